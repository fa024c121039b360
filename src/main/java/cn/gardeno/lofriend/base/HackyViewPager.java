/*
 * Makes paging switchable and keeps a touch the pager cannot handle from crashing. Both touch
 * methods check the locked flag first, and setLocked may change it at any time.
 */
package cn.gardeno.lofriend.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager for zoomable pictures. PhotoView's multi-touch zoom can make the pager's touch
 * handling throw IllegalArgumentException, which is swallowed here. A locked pager does not page.
 */
public class HackyViewPager extends ViewPager {
    /**
     * False by default, so a new pager pages normally.
     */
    private boolean locked;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuits, so a locked pager never hands the event to ViewPager and reports it
        // unhandled.
        return !locked && super.onTouchEvent(ev);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
