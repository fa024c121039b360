/*
 * Reacts to any broadcast it receives by calling MainActivity.checkLoginAndLoad. The intent's
 * action and extras are not read, so filtering depends on how the receiver is registered.
 */
package cn.gardeno.lofriend.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.checkLoginAndLoad();
    }
}
