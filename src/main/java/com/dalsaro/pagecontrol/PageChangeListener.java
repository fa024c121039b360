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
		// Only live drags are forwarded, and loop true halts running animations.
		if (control.dragging) {
			targetControl.updateScroll(control.currentPage, control.targetPage,
					positionOffset, true);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// idle
		if (state == 0) {
			control.currentPage = pager.getCurrentItem();
		}
		// settling
		if (state == 2) {
			// Ends the drag so scroll callbacks during settling are ignored. currentPage changes
			// after animateBetween, so the call still sees the old page.
			control.dragging = false;
			targetControl.animateBetween(control.currentPage, pager.getCurrentItem());
			control.currentPage = pager.getCurrentItem();
		}
	}
}
