/*
 * Binds the twelve views of the detail header row into a DetailViewHolder: the square slider with
 * its pager and page indicator, the intro and style text, the nested piece list, and the liker
 * count with four avatar slots. No click listeners are set here. Each view is required and cast to
 * its field type, so the header layout has to provide every id with a matching class. unbind
 * clears all twelve fields.
 */
package cn.gardeno.lofriend.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardeno.lofriend.R;

import com.dalsaro.pagecontrol.PageControl;

public class DetailActivity$DetailViewHolder$$ViewBinder<T extends DetailActivity.DetailViewHolder> implements ButterKnife.ViewBinder<T> {

    public DetailActivity$DetailViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.sliderLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.slider_layout, "field 'sliderLayout'"), R.id.slider_layout, "field 'sliderLayout'");
        // The cast fails with a message naming pageControl if the layout puts a different view
        // class under page_control.
        target.pageControl = (PageControl)finder.castView((View)finder.findRequiredView(source, R.id.page_control, "field 'pageControl'"), R.id.page_control, "field 'pageControl'");
        target.sliderView = (ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.slider_view, "field 'sliderView'"), R.id.slider_view, "field 'sliderView'");
        target.introView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_intro, "field 'introView'"), R.id.item_intro, "field 'introView'");
        // The activity's binder also uses the list_view id name. This lookup searches only within
        // source, the header row, so it returns the row's own nested list.
        target.pieceView = (ListView)finder.castView((View)finder.findRequiredView(source, R.id.list_view, "field 'pieceView'"), R.id.list_view, "field 'pieceView'");
        target.styleView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_style, "field 'styleView'"), R.id.item_style, "field 'styleView'");
        target.likeUserLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.like_user_layout, "field 'likeUserLayout'"), R.id.like_user_layout, "field 'likeUserLayout'");
        target.likeUserCount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.like_user_count, "field 'likeUserCount'"), R.id.like_user_count, "field 'likeUserCount'");
        // The four avatar slots are bound one by one. The detail holder shows or hides each slot
        // separately, depending on how many users liked the outfit.
        target.itemImage1 = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.item_image1, "field 'itemImage1'"), R.id.item_image1, "field 'itemImage1'");
        target.itemImage2 = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.item_image2, "field 'itemImage2'"), R.id.item_image2, "field 'itemImage2'");
        target.itemImage3 = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.item_image3, "field 'itemImage3'"), R.id.item_image3, "field 'itemImage3'");
        target.itemImage4 = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.item_image4, "field 'itemImage4'"), R.id.item_image4, "field 'itemImage4'");
    }

    @Override
    public void unbind(T target) {
        target.sliderLayout = null;
        target.pageControl = null;
        target.sliderView = null;
        target.introView = null;
        target.pieceView = null;
        target.styleView = null;
        target.likeUserLayout = null;
        target.likeUserCount = null;
        target.itemImage1 = null;
        target.itemImage2 = null;
        target.itemImage3 = null;
        target.itemImage4 = null;
    }
}
