/*
 * Stand-in for the Umeng update SDK (not served by any registry). The update server is the system
 * property "lofriend.update", "<versionCode>;<versionName>;<notes>", standing for the newest
 * version it publishes: newer than the installed versionCode answers Yes, otherwise No; without
 * the property no server answers, so the check times out. The answer goes to the last listener
 * set, on the main thread.
 */
package com.umeng.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UmengUpdateAgent {
    public static final String SETTING = "lofriend.update";
    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /**
     * The flag is ignored: here no dialog appears by itself, while the Umeng agent shows one on
     * its own when auto popup is on; only showUpdateDialog shows one.
     */
    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    /**
     * Ignored here, so a check runs on any network, while the Umeng agent limits checks to Wi-Fi
     * when this is set.
     */
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setDeltaUpdate(boolean delta) {
    }

    public static void forceUpdate(Context context) {
        final UmengUpdateListener target = listener;
        int status = UpdateStatus.Timeout;
        UpdateResponse response = null;
        String published = System.getProperty(SETTING);
        if (published != null) {
            String[] parts = published.split(";", 3);
            response = new UpdateResponse(Integer.parseInt(parts[0].trim()), parts.length > 1 ? parts[1] : "",
                    parts.length > 2 ? parts[2] : "");
            int installed = 0;
            try {
                installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            status = response.versionCode > installed ? UpdateStatus.Yes : UpdateStatus.No;
        }
        final int answer = status;
        final UpdateResponse info = status == UpdateStatus.Yes ? response : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onUpdateReturned(answer, info);
                }
            }
        });
    }

    /**
     * Shows the version and its notes in a plain dialog, in a window of its own, since the app
     * passes its application context.
     */
    public static void showUpdateDialog(Context context, UpdateResponse info) {
        Log.i("UmengUpdateAgent", "update offered: " + info.version);
        Intent intent = new Intent(context, DialogActivity.class).putExtra("info", info);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static class DialogActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            UpdateResponse info = (UpdateResponse) getIntent().getSerializableExtra("info");
            new AlertDialog.Builder(this).setTitle(info.version).setMessage(info.updateLog)
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(android.content.DialogInterface dialog) {
                            finish();
                        }
                    }).show();
        }
    }
}
