/*
 * Maps the avatar dialog's choice to an action: item 0 takes a photo and item 1 picks one. Any
 * other index does nothing, and the dialog is dismissed either way.
 */
package cn.gardeno.lofriend.view.activity;

import android.content.DialogInterface;

class UserActionDialogListener implements DialogInterface.OnClickListener {
    final UserActivity.AvatarPickerDialog holder;
    UserActionDialogListener(UserActivity.AvatarPickerDialog holder){
        this.holder=holder;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (which){
            case 0:
                holder.activity.takePhoto();
                break;
            case 1:
                holder.activity.pickPhoto();
                break;
        }
        holder.dismiss();
    }
}
