/*
 * Sends the chosen item's index from the sex picker as the "sex" field, so the second item sends
 * 1. It shows loading and dismisses the dialog at once, without waiting for the reply.
 */
package cn.gardeno.lofriend.view.activity;

import android.content.DialogInterface;

class SexChoiceListener implements DialogInterface.OnClickListener {
    final UserActivity.SexPickerDialog holder;
    SexChoiceListener(UserActivity.SexPickerDialog holder){
        this.holder=holder;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.activity.showLoading();
        holder.activity.profileService.updateUserInfo(which,"sex",new SexUpdateCallback(this));
        holder.dismiss();
    }
}
