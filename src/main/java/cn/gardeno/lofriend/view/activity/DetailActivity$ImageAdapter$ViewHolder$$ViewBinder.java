/*
 * Binds the single image of one slider page and routes debounced taps on it to onImageViewClick,
 * passing the tapped view along.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.gardeno.lofriend.R;

public class DetailActivity$ImageAdapter$ViewHolder$$ViewBinder<T extends DetailActivity.ImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    public DetailActivity$ImageAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The same lookup gives both the imageView field and the view that receives the click
        // listener.
        View view = (View)finder.findRequiredView(source, R.id.item_image, "field 'imageView' and method 'onImageViewClick'");
        target.imageView = (ImageView)finder.castView(view, R.id.item_image, "field 'imageView'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

            public void doClick(View v) {
                target.onImageViewClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
    }
}
