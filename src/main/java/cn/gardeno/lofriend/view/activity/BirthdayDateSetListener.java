/*
 * Turns a date picked in the birthday dialog into a profile update, sent as the "birthday" field
 * in Unix seconds; BirthdayUpdateCallback handles the reply.
 */
package cn.gardeno.lofriend.view.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {

    final UserActivity.BirthdayPickerDialog holder;
    BirthdayDateSetListener(UserActivity.BirthdayPickerDialog holder){
        this.holder=holder;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        // Nothing is sent unless the picker view is on screen.
        if(view.isShown()){
            Calendar calendar = Calendar.getInstance();
            // Hour, minute and second stay at the current time, since only year, month and day are
            // set.
            calendar.set(year,monthOfYear,dayOfMonth);
            holder.activity.showLoading();
            holder.activity.profileService.updateUserInfo(calendar.getTimeInMillis()/1000,"birthday",new BirthdayUpdateCallback(this));
        }
    }
}
