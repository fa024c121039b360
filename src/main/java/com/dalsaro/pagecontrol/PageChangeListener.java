/*
 * Passes ViewPager scroll events to a target PageControl, using the page state kept on another
 * PageControl. While a touch drag is flagged, each scroll offset goes to
 * targetControl.updateScroll. When the pager starts settling, dragging is cleared and the target
 * animates from the old page to the pager's current item.
 */
package com.dalsaro.pagecontrol;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final PageControl control;
	final PageControl targetControl;
	final ViewPager pager;

	PageChangeListener(PageControl control, PageControl targetControl, ViewPager pager) {
		this.control = control;
		this.targetControl = targetControl;
		this.pager = pager;
	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Only live drags are forwarded, and stop true halts running animations.
		if (control.dragging) {
			targetControl.updateScroll(control.currentPage, control.targetPage,
					positionOffset, true);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			control.currentPage = pager.getCurrentItem();
		}
		if (state == ViewPager.SCROLL_STATE_SETTLING) {
			control.dragging = false;
			targetControl.animateBetween(control.currentPage, pager.getCurrentItem());
			// Written after animateBetween so that the call still receives the page being left.
			control.currentPage = pager.getCurrentItem();
		}
	}
}
