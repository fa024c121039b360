/*
 * Shows a swipeable gallery of the image URLs passed in the "pictures" intent extra, with one
 * PhotoView per page loaded through Picasso. The top and bottom control bars start hidden and are
 * switched together through setControlsVisible, and each page gets a tap listener built on its
 * adapter. The action button loads the current page's URL again into a save target held on the
 * activity.
 */
package cn.gardeno.lofriend.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity;
import cn.gardeno.lofriend.base.HackyViewPager;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PictureActivity extends BaseActivity {

    @Bind(R.id.view_pager)
    public ViewPager mViewPager;

    @Bind(R.id.top_layout)
    public RelativeLayout topLayout;

    @Bind(R.id.bottom_layout)
    public LinearLayout bottomLayout;

    /**
     * Pages are PhotoViews created on demand. The page view itself is the key object the ViewPager
     * tracks.
     */
    class PictureAdapter extends PagerAdapter {

        boolean locked = false;
        private List<String> urls = null;
        PictureActivity activity = null;
        private LayoutInflater inflater = null;

        public PictureAdapter(PictureActivity activity, List<String> urls) {
            this.urls = urls;
            this.activity = activity;
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            // Requires a non-null URL list; the activity passes the intent extra straight through.
            return urls.size();
        }

        public View createPhotoView(ViewGroup container, int position) {
            final PhotoView view = new PhotoView(container.getContext());
            view.setTag(position);
            String url = urls.get(position);
            Picasso.with(activity).load(url).placeholder
                    (R.drawable.placeholder).error(R.drawable.placeholder).into(view);
            // The page is attached to the container here, because the ViewPager expects
            // instantiateItem to add the page view itself.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            view.setOnPhotoTapListener(new PictureTapListener(this));
            return view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPhotoView(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page view that createPhotoView added.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity works because instantiateItem returns the very view it added.
            return view == object;
        }

    }

    Handler handler = new PictureSaveHandler(this);
    /** Picasso holds its targets weakly: this keeps the one saving until it is done. */
    PictureSaveTarget saveTarget;

    @OnClick(R.id.action)
    public void onClickActionBtn() {
        ArrayList<String> urls = this.getIntent().getStringArrayListExtra
                ("pictures");
        // The extra is read again rather than kept from onCreate. The pager index picks the URL,
        // and it matches the adapter's list because both come from the same extra.
        String url = urls.get(mViewPager.getCurrentItem());
        Picasso.with(this).load(url).placeholder
                (R.drawable.placeholder).error(R.drawable.placeholder).into(saveTarget = new
                PictureSaveTarget(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        ArrayList<String> urls = this.getIntent().getStringArrayListExtra
                ("pictures");
        // The controls start hidden whatever state was saved.
        topLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        mViewPager.setAdapter(new PictureAdapter(this, urls));
    }

    public void setControlsVisible(boolean visible) {
        if (visible) {
            topLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    private boolean isPagerHacky() {
        // Only a HackyViewPager has a lock state to save; a plain ViewPager adds nothing to the
        // bundle.
        return mViewPager instanceof HackyViewPager;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        if (isPagerHacky()) {
            outState.putBoolean("isLocked", ((HackyViewPager) mViewPager).isLocked());
        }

        super.onSaveInstanceState(outState);
    }
}
