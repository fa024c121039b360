/*
 * Displays a page inside the app. onCreate sets the layout, installs a page client on the web view
 * and loads the address from the intent. The button handler reads back whatever page the view
 * shows at that moment and starts a VIEW intent for it, so the browser gets the page the user
 * navigated to, not the starting address.
 */
package cn.gardeno.lofriend.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseActivity;

/**
 * Shows the web page whose address comes in the "url" extra. Links open in the same view.
 */
public class WebActivity extends BaseActivity {

    @Bind(R.id.web_view)
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        webView.setWebViewClient(new WebPageClient(this));
        String url = getIntent().getStringExtra("url");
        // A missing extra leaves the view blank instead of loading a null address.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Hands the page shown now to the browser. Nothing happens before a page has loaded.
     */
    public void onClickOpenUrlInBrowserBtn() {
        String url = webView.getUrl();
        if (url != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
