/*
 * Stand-in for Baidu Mobile Statistics' StatService (the served mtj-sdk lacks the Fragment calls).
 * Only the members the app calls; it records nothing and sends nothing.
 */
package com.baidu.mobstat;

import android.app.Fragment;
import android.content.Context;

public class StatService {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Fragment fragment) {
    }

    public static void onPause(Fragment fragment) {
    }

    public static void setAppChannel(Context context, String channel, boolean saveChannel) {
    }
}
