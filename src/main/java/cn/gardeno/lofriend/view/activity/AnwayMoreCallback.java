/*
 * Inherits everything, since the accumulated list makes first and later pages display alike.
 */
package cn.gardeno.lofriend.view.activity;

/**
 * Shows the grid once the next page is appended. AnwayRequest has already appended it to anwayResult.
 */
class AnwayMoreCallback extends AnwayLoadCallback {

    AnwayMoreCallback(MySubmitAnwayActivity activity) {
        super(activity);
    }
}
