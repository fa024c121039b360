/*
 * Passes debounced clicks from an image in the detail screen's image adapter to that row's view
 * holder through onImageViewClick, handing over the clicked view. Clicks arriving before the
 * previous one is processed are ignored.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageViewClickListener extends DebouncingOnClickListener {
      final DetailActivity$ImageAdapter$ViewHolder$$ViewBinder binder;
      final DetailActivity.ImageAdapter.ViewHolder holder;

      ImageViewClickListener(DetailActivity$ImageAdapter$ViewHolder$$ViewBinder binder, DetailActivity.ImageAdapter.ViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
      }

      @Override
      public void doClick(View view) {
        holder.onImageViewClick(view);
      }
    }
