/*
 * Switches the fragment's one grid view between two presentations by swapping the adapter it uses
 * and then telling that adapter which item layout to use. Both paths set the adapter before the
 * layout call.
 */
package cn.gardeno.lofriend.view.fragment;

/**
 * Swaps the feed grid between the list and the grid adapter; both already hold the page.
 */
class HeadModeSwitcher implements HomeFragment.ViewModeListener {

    final HomeFragment fragment;

    HeadModeSwitcher(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showList() {
        fragment.gridView.setAdapter(fragment.listAdapter);
        fragment.listAdapter.setListLayout();
    }

    @Override
    public void showGrid() {
        fragment.gridView.setAdapter(fragment.gridAdapter);
        fragment.gridAdapter.setGridLayout();
    }
}
