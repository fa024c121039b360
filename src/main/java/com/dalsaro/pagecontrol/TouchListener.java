/*
 * Records touches on the pager for its control. A press sets dragging and the start x, and each
 * move sets targetPage one page left or right of currentPage by drag direction. Returning false
 * leaves the event to the pager.
 */
package com.dalsaro.pagecontrol;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener{
	float startX;
	final PageControl control;
	
	TouchListener(PageControl control) {
		this.control = control;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startX = event.getX();
			control.dragging = true;
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getX() > startX) {// dragging to the right
				if(control.currentPage > 0){
					control.targetPage = control.currentPage - 1;
				}else{
					// On page 0 there is no page to the left, so a rightward drag still targets
					// page 1.
					control.targetPage = control.currentPage + 1;
				}
			} else {
				control.targetPage = control.currentPage + 1;
			}
			break;
		default:
			break;
		}
		return false;
	}
}
