/*
 * Sets up the whole process. On start it stores itself and a single Volley request queue in static
 * fields, and creates a data directory on external storage. It then turns on crash reporting and
 * channel statistics for release builds only, and asks the update service for a newer version.
 * NetworkClient adds every request to this queue through getRequestQueue. Static helpers report
 * whether the build is debuggable and whether a given package is installed and enabled.
 */
package cn.gardeno.lofriend.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.mobstat.StatService;
import com.crashlytics.android.Crashlytics;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

import io.fabric.sdk.android.Fabric;

import java.io.File;

public class BaseApplication extends Application {
    protected final String tag = this.getClass().getName();

    /**
     * Assigned in onCreate, so getInstance returns null until the Application has been created.
     */
    private static BaseApplication instance;
    public static RequestQueue requestQueue;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BaseApplication.instance = this;
        // Must exist before any call to NetworkClient.request, which adds to the queue without
        // checking for null.
        BaseApplication.requestQueue = Volley.newRequestQueue(this);
        createDataDir();
        initChannel();
        initUpdate();
    }

    private void initUpdate() {
        UmengUpdateAgent.setUpdateListener(new UpdateResponseListener());
        // With auto-popup off, a dialog appears only through UpdateResponseListener.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setDeltaUpdate(false);
        UmengUpdateAgent.forceUpdate(getApplicationContext());
    }

    private class UpdateResponseListener implements UmengUpdateListener {
        @Override
        public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
            switch (updateStatus) {
                // Only an available update shows the dialog; any other status is ignored.
                case UpdateStatus.Yes:
                    UmengUpdateAgent.showUpdateDialog(getApplicationContext(), updateInfo);
                    break;
            }
        }
    }

    private void createDataDir() {
        File dataDir = new File(Environment.getExternalStorageDirectory() + "/lofriend/data");
        if (!dataDir.exists()) {
            // Creates missing parent folders as well; an existing directory is left as it is.
            dataDir.mkdirs();
        }
    }

    private void initChannel() {
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("UMENG_CHANNEL");
            // A missing or empty channel entry falls back to the default channel name.
            if (TextUtils.isEmpty(channel)) {
                channel = "portal";
            }
            // Crash reporting and statistics only run in release builds
            if (!BaseApplication.isDebuggable(this)) {
                Fabric.with(this, new Crashlytics());
                StatService.setAppChannel(this, channel, true);
                Log.e(tag, "app channel:" + channel);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static boolean isDebuggable(Context ctx) {
        boolean debuggable = false;

        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            // FLAG_DEBUGGABLE mirrors the manifest's android:debuggable attribute, which debug
            // builds turn on.
            debuggable = (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));

        } catch (Exception e) {
        }

        // Any exception leaves the value false, so a failed lookup counts as a release build.
        return debuggable;
    }

    /**
     * True only when the Taobao app is installed and enabled. Any lookup failure yields false.
     */
    public static boolean checkTaobaoEnabled(Context ctx) {
        try {
            return ctx.getPackageManager().getApplicationInfo("com.taobao.taobao", 0).enabled;
        } catch (Exception e) {
            return false;
        }
    }
}
