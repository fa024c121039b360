/*
 * Applies AnimateRunnable's steps on the handler's thread, sliding head toward tail and then
 * snapping the shape onto the target page.
 */
package com.dalsaro.pagecontrol;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
	final PageControl control;
	final float offset;
	final int target;

	ScrollHandler(PageControl control, float offset, int target) {
		this.control = control;
		this.offset = offset;
		this.target = target;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			// arg1 falls from about 90 to 0. Dividing by 120 instead of 100 means the first step
			// already moves head a quarter of the gap: head lands at tail minus 0.75*offset.
			float fraction = (float) (msg.arg1 / 120.0);
			float distance = fraction * offset;
			PageControl.Point center = control.head.getCenter();
			center.setX(control.tail.getCenter().getX() - distance);
			control.head.setCenter(center);
			// Reuses the last fromPage and toPage so the outline bends the same way as during the
			// drag.
			control.buildPath(control.fromPage, control.toPage);
			control.invalidate();
		} else if (1 == msg.what) {
			control.placeIndicators(target);
			control.buildPath(target, target);// same page
			control.invalidate();
		}
	}
}
