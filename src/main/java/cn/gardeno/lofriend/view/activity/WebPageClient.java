/*
 * WebView client for the web screen that loads each ordinary link into the same WebView itself.
 */
package cn.gardeno.lofriend.view.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {

    final WebActivity activity;

    WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean ret = true;
        // app schemes are not loaded inside the WebView: true tells it the link is handled
        if (url.startsWith("taobao://") || url.startsWith("tmall://")) {
            ret = true;
        } else {
            // Other URLs load in this WebView, and the method still returns true, so the WebView
            // does not start a second load of its own.
            view.loadUrl(url);
        }
        return ret;
    }
}
