/*
 * Timer task that, when run, sets the static MainActivity.exitPending flag back to false.
 */
package cn.gardeno.lofriend.view.activity;

import java.util.TimerTask;

class ResetFlagTask extends TimerTask {

    final MainActivity activity;

    ResetFlagTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.exitPending = false;
    }
}
