/*
 * Routes debounced clicks from its bound view to MainActivity.onMyCenterClick along with that
 * view. Quick repeat clicks are dropped by the base class.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCenterClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  MyCenterClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onMyCenterClick(view);
  }
}
