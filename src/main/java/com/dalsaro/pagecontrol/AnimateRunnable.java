/*
 * Runs on a worker thread and counts a progress value down from 1 in steps of 0.1. Every 20 ms it
 * posts message 0 with the percentage in arg1, for example 90 after the first step. It sends
 * message 1 once progress runs out or control.stopped becomes true.
 */
package com.dalsaro.pagecontrol;

import android.os.Handler;
import android.os.Message;

class AnimateRunnable implements Runnable {
		final PageControl control;
		final Handler handler;

		AnimateRunnable(PageControl control, Handler handler) {
			this.control = control;
			this.handler = handler;
		}

		@Override
		public void run() {

			float progress = 1.00f;
			while (!control.stopped && progress > 0) {
				progress -= 0.1;
				Message msg = Message.obtain();
				msg.what = 0;
				msg.arg1 = (int) (progress * 100);
				handler.sendMessage(msg);
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			handler.sendEmptyMessage(1);
		}
	}
