/*
 * Binds the five views of one list row into a MyPieceActivity.ViewHolder and clears them again on
 * unbind. It has no base binder to call and sets no listeners.
 */
package cn.gardeno.lofriend.view.activity;

import butterknife.ButterKnife;

import cn.gardeno.lofriend.R;

public class MyPieceActivity$ViewHolder$$ViewBinder<T extends MyPieceActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // Every lookup is required, so a row layout lacking any of these ids fails at bind time
    // instead of leaving a field null.
    target.checkbox = finder.castView(finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'");
    target.checkbox_layout = finder.castView(finder.findRequiredView(source, R.id.checkbox_layout, "field 'checkbox_layout'"), R.id.checkbox_layout, "field 'checkbox_layout'");
    target.itemImage = finder.castView(finder.findRequiredView(source, R.id.item_image, "field 'itemImage'"), R.id.item_image, "field 'itemImage'");
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.item_title, "field 'titleView'"), R.id.item_title, "field 'titleView'");
    target.priceView = finder.castView(finder.findRequiredView(source, R.id.item_price, "field 'priceView'"), R.id.item_price, "field 'priceView'");
  }

  @Override public void unbind(T target) {

    // Only the view fields are cleared here; the holder's piece field is left as it is.
    target.checkbox = null;
    target.checkbox_layout = null;
    target.itemImage = null;
    target.titleView = null;
    target.priceView = null;
  }
}
