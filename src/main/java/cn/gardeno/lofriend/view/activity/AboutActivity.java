/*
 * Shows the about screen with the installed version and lets the user run an update check.
 * initData writes the version name into checkUpdateText through a format string. A tap on the
 * update row shows the loading indicator and forces a check through UmengUpdateAgent.
 * UpdateHandler then hides the indicator and either opens the update dialog or shows a toast for
 * "no update" or "timeout".
 */
package cn.gardeno.lofriend.view.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity;
import cn.gardeno.lofriend.util.ToastUtil;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

public class AboutActivity extends BaseActivity  {

    @Bind(R.id.check_update_text) TextView checkUpdateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // If the package lookup fails this stays empty, and the label is still formatted, just
        // without a version.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        checkUpdateText.setText(getString(R.string.activity_setting_check_update, version));
    }

    @OnClick(R.id.check_update_layout)
    public void onCheckUpdateClick(View v) {
        showLoading();

        UmengUpdateAgent.setUpdateListener(new UpdateHandler());
        // Auto popup is off so that UpdateHandler alone decides what the user sees, and the
        // wifi-only limit is off so the check runs on any network.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setDeltaUpdate(false);
        // The listener must be set before forceUpdate so that this screen's handler receives the
        // result.
        UmengUpdateAgent.forceUpdate(getAppContext());
    }

    private class UpdateHandler implements UmengUpdateListener {
        @Override
        public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
            hideLoading();

            // Any other status only hides the loading indicator and shows no message.
            switch (updateStatus) {
                case UpdateStatus.Yes: // has update
                    UmengUpdateAgent.showUpdateDialog(getAppContext(), updateInfo);
                    break;
                case UpdateStatus.No: // has no update
                    ToastUtil.toast(getApplicationContext(), R.string.umeng_update_no);
                    break;
                case UpdateStatus.Timeout: // time out
                    ToastUtil.toast(getApplicationContext(), R.string.umeng_update_timeout);
                    break;
            }
        }
    }
}
