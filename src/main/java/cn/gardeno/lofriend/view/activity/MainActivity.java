/*
 * Hosts a two-tab main screen, switching a HomeFragment and a MyCenterFragment inside R.id.content
 * and restyling the tab bar to match. onCreate selects the home tab, creates a CollectionService
 * and, for a logged-in user, loads related ids. It also prepares a receiver and a filter for the
 * LOGIN_STATE_CHANGED action. selectTab resets both tab styles, hides whatever fragments exist,
 * then shows or adds the chosen one in a single transaction. The back key has to be pressed twice
 * to leave.
 */
package cn.gardeno.lofriend.view.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.api.CollectionService;
import cn.gardeno.lofriend.base.BaseActivity;
import cn.gardeno.lofriend.util.UserSession;
import cn.gardeno.lofriend.view.fragment.HomeFragment;
import cn.gardeno.lofriend.view.fragment.MyCenterFragment;

import java.util.Timer;

public class MainActivity extends BaseActivity {
    @Bind(R.id.tabbar_item_home_layout)
    public RelativeLayout mTabbarItem1;
    @Bind(R.id.tabbar_item_mycenter_layout)
    public RelativeLayout mTabbarItem2;

    /**
     * Static, so it is shared by every MainActivity instance while the process lives. It is set to
     * 1 on a real tab switch and goes up by one for each tap on the tab already showing.
     */
    static int refreshCount = 0;

    private FragmentManager fragmentManager;
    private HomeFragment homeFragment;
    private MyCenterFragment myCenterFragment;

    private CollectionService collectionService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must be set before selectTab(0), which begins a transaction on it.
        fragmentManager = getFragmentManager();

        selectTab(0);

        collectionService = new CollectionService(getAppContext());

        // Must come after collectionService is created, since it loads through it.
        checkLoginAndLoad();

        receiverFilter = new IntentFilter("LOGIN_STATE_CHANGED");
        receiver = new MainReceiver(this);
    }

    /**
     * Sends a request only when UserSession reports a logged-in user; otherwise it does nothing.
     */
    final void checkLoginAndLoad() {
        if (UserSession.getInstance().isLoggedIn()) {
            // load-related ids
            collectionService.loadRelatedIds(new MainUserIdCallback(this));
        }
    }

    /**
     * Static and shared across instances; the first back press sets it and onDestroy clears it.
     */
    static Boolean exitPending = false;
    /**
     * One timer per activity; after the cancel in onDestroy it can no longer schedule tasks.
     */
    Timer exitTimer = new Timer();

    @OnClick(R.id.tabbar_item_home_layout)
    public void onHomeClick(View v) {
        selectTab(0);
    }

    @OnClick(R.id.tabbar_item_mycenter_layout)
    public void onMyCenterClick(View v) {
        selectTab(1);
    }

    /**
     * Example: with home showing, tapping home raises refreshCount from 1 to 2 and calls
     * homeFragment.onPageChanged(2). Tapping my-center next, while it is hidden or not yet
     * created, takes the else branch and resets refreshCount to 1 without calling onPageChanged.
     */
    private void selectTab(int position) {
        resetTabStyles();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // increase refresh-count if same tab
        if (position == 0 && homeFragment != null && homeFragment.isVisible()) {
            refreshCount ++;
            homeFragment.onPageChanged(refreshCount);
        } else if (position == 1 && myCenterFragment != null && myCenterFragment.isVisible()) {
            refreshCount ++;
            myCenterFragment.onPageChanged(refreshCount);
        } else {
            refreshCount = 1;
        }

        // Both existing fragments are hidden, so only the one shown or added below stays visible
        // once the transaction commits.
        hideFragments(fragmentTransaction);

        switch (position) {
            case 0:
                ((ImageView)mTabbarItem1.findViewById(R.id.tabbar_item_image)).
                        setImageResource(R.drawable.tabbar0_selected);
                ((TextView)mTabbarItem1.findViewById(R.id.tabbar_item_text)).
                        setTextColor(getResources().getColor(R.color.tabbar_item_text_selected));

                // The first visit adds the fragment; later visits show the same instance, so its
                // state survives tab switches.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.content, homeFragment);
                } else {
                    fragmentTransaction.show(homeFragment);
                }
                break;
            case 1:
                ((ImageView)mTabbarItem2.findViewById(R.id.tabbar_item_image)).
                        setImageResource(R.drawable.tabbar1_selected);
                ((TextView)mTabbarItem2.findViewById(R.id.tabbar_item_text)).
                        setTextColor(getResources().getColor(R.color.tabbar_item_text_selected));

                if (myCenterFragment == null) {
                    myCenterFragment = new MyCenterFragment();
                    fragmentTransaction.add(R.id.content, myCenterFragment);
                } else {
                    fragmentTransaction.show(myCenterFragment);
                }
                break;
            // Any other position leaves both tabs in their normal style and commits a transaction
            // that only hides fragments.
            default:
                break;
        }

        fragmentTransaction.commit();
    }

    /**
     * Both tabs go back to the normal image and text color, so selectTab only has to highlight the
     * chosen one.
     */
    private void resetTabStyles() {
        ((ImageView)mTabbarItem1.findViewById(R.id.tabbar_item_image)).
                setImageResource(R.drawable.tabbar0_normal);
        ((TextView)mTabbarItem1.findViewById(R.id.tabbar_item_text)).
                setTextColor(getResources().getColor(R.color.tabbar_item_text));

        ((ImageView)mTabbarItem2.findViewById(R.id.tabbar_item_image)).
                setImageResource(R.drawable.tabbar1_normal);
        ((TextView)mTabbarItem2.findViewById(R.id.tabbar_item_text)).
                setTextColor(getResources().getColor(R.color.tabbar_item_text));
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (myCenterFragment != null) {
            fragmentTransaction.hide(myCenterFragment);
        }
    }

    /**
     * Back is consumed here; every other key goes on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press sets exitPending, shows a short toast and schedules a ResetFlagTask
            // 2000 ms later. A further press while exitPending is still true finishes the activity
            // and ends the process with System.exit(0).
            if (!exitPending) {
                exitPending = true;

                Toast.makeText(getBaseContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                ResetFlagTask task = new ResetFlagTask(this);
                exitTimer.schedule(task, 2000);
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending reset dies with the timer, so the flag is reset here.
        exitTimer.cancel();
        exitPending = false;
    }
}
