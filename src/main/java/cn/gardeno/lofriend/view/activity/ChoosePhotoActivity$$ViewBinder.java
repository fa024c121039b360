/*
 * Connects ChoosePhotoActivity's views and click handlers to the layout on bind and clears the
 * view fields on unbind. bind runs the base binder first and then looks up each id in source. When
 * a view needs both a field and a listener, it is looked up once and used for both.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity$$ViewBinder;

public class ChoosePhotoActivity$$ViewBinder<T extends ChoosePhotoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // Binds the base activity's fields before this screen's own, so a missing base view fails
        // first.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with this description text if the inflated layout has no view
        // with this id. As a result, every id listed here must exist in activity_choose_photo.
        view = finder.findRequiredView(source, R.id.photo_name, "field 'photo_name' and method 'onClickPhotoName'");
        target.photo_name = finder.castView(view, R.id.photo_name, "field 'photo_name'");
        view.setOnClickListener(v -> target.onClickPhotoName());
        target.gridView = finder.castView(finder.findRequiredView(source, R.id.grid_view, "field 'gridView'"), R.id.grid_view, "field 'gridView'");
        target.selected_gridView = finder.castView(finder.findRequiredView(source, R.id.selected_gridview, "field 'selected_gridView'"), R.id.selected_gridview, "field 'selected_gridView'");
        target.bucketListView = finder.castView(finder.findRequiredView(source, R.id.bucket_list_view, "field 'bucketListView'"), R.id.bucket_list_view, "field 'bucketListView'");
        view = finder.findRequiredView(source, R.id.bucket_layout, "field 'bucketLayout' and method 'onClickBucketLayout'");
        target.bucketLayout = finder.castView(view, R.id.bucket_layout, "field 'bucketLayout'");
        view.setOnClickListener(v -> target.onClickBucketLayout());
        target.bucketImage = finder.castView(finder.findRequiredView(source, R.id.bucket_image, "field 'bucketImage'"), R.id.bucket_image, "field 'bucketImage'");
        // The next button gets only a listener and no field, which is why unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.next, "method 'onClickNext'");
        view.setOnClickListener(v -> target.onClickNext());
    }

    /**
     * Runs the base clearing first, then nulls the activity's view fields. The click listeners
     * stay on their views.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.photo_name = null;
        target.gridView = null;
        target.selected_gridView = null;
        target.bucketListView = null;
        target.bucketLayout = null;
        target.bucketImage = null;
    }
}
