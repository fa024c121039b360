/*
 * A BaseFragment with one extra hook, onPageChanged, which takes a page index and does nothing by
 * default.
 */
package cn.gardeno.lofriend.base;

public class PageFragment extends BaseFragment {

    public void onPageChanged(int page) {

    }
}
