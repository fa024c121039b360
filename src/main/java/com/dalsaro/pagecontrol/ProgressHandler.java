/*
 * Applies TickRunnable's ticks on the handler's thread. Each tick moves the shared
 * control.progress by 0.05, clamps it to [0,1] and redraws through updateScroll with stop false.
 * Message 2 hands off to animateTo.
 */
package com.dalsaro.pagecontrol;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
	final PageControl control;
	final int fromPage;
	final int toPage;

	ProgressHandler(PageControl control, int fromPage, int toPage) {
		this.control = control;
		this.fromPage = fromPage;
		this.toPage = toPage;
	}

	@Override
	public void handleMessage(Message msg) {
		// Message 0 (same page) always lowers progress; message 1 raises it toward 1 when moving
		// right and lowers it toward 0 otherwise.
		if (msg.what == 0) {
			control.progress -= 0.05;
			if (control.progress < 0) {
				control.progress = 0;
			}
			control.updateScroll(fromPage, toPage, control.progress, false);
		} else if (1 == msg.what) {
			if (fromPage < toPage) {
				control.progress += 0.05;
				if (control.progress > 1) {
					control.progress = 1;
				}
			} else {
				control.progress -= 0.05;
				if (control.progress < 0) {
					control.progress = 0;
				}
			}
			control.updateScroll(fromPage, toPage, control.progress, false);
		} else if (2 == msg.what) {
			control.animateTo(toPage);
		}
	}
}
