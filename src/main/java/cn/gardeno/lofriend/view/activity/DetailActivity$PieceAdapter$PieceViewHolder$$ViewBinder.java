/*
 * Binds a piece row's image, title, price and collection button into a PieceViewHolder. A
 * debounced tap on the button calls onClickPieceCollectionBtn. unbind clears the same four fields.
 */
package cn.gardeno.lofriend.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardeno.lofriend.R;

public class DetailActivity$PieceAdapter$PieceViewHolder$$ViewBinder<T extends DetailActivity.PieceAdapter.PieceViewHolder> implements ButterKnife.ViewBinder<T> {

    public DetailActivity$PieceAdapter$PieceViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.imageView = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.item_image, "field 'imageView'"), R.id.item_image, "field 'imageView'");
        target.titleView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_title, "field 'titleView'"), R.id.item_title, "field 'titleView'");
        target.priceView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_price, "field 'priceView'"), R.id.item_price, "field 'priceView'");
        // The collection_btn id name also appears in the activity's binder. Because this search is
        // limited to the piece row, it finds the row's own button.
        View view = (View)finder.findRequiredView(source, R.id.collection_btn, "field 'collectionBtn' and method 'onClickPieceCollectionBtn'");
        target.collectionBtn = (ImageView)finder.castView(view, R.id.collection_btn, "field 'collectionBtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

            public void doClick(View v) {
                target.onClickPieceCollectionBtn();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.titleView = null;
        target.priceView = null;
        target.collectionBtn = null;
    }
}
