/*
 * Worker loop that asks the handler to step progress every 20 ms: message 0 when start and end
 * pages match, message 1 otherwise. It runs while stopped is false and progress stays strictly
 * between 0 and 1, then sends message 2.
 */
package com.dalsaro.pagecontrol;

import android.os.Handler;

class TickRunnable implements Runnable {
		final PageControl control;
		final int startPage;
		final int endPage;
		final Handler handler;

		TickRunnable(PageControl control, int startPage, int endPage,
				Handler handler) {
			this.control = control;
			this.startPage = startPage;
			this.endPage = endPage;
			this.handler = handler;
		}

		@Override
		public void run() {
			while (!control.stopped
					&& control.progress > 0 && control.progress < 1) {
				if (startPage == endPage) {
					handler.sendEmptyMessage(0);
				} else {
					handler.sendEmptyMessage(1);
				}

				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			handler.sendEmptyMessage(2); // we should animate to the right page
		}
}
