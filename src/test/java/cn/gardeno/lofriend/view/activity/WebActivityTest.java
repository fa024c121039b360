/*
 * Checks WebActivity against the local server: it loads its "url" extra, keeps web links inside
 * its own WebView, refuses to load a non-web scheme there, and its open_in_browser button hands
 * the current link to a VIEW intent.
 */
package cn.gardeno.lofriend.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class WebActivityTest extends AppTestBase {
    @Test
    public void loadsTheGivenUrlFollowsLinksInPlaceAndOpensInBrowser() throws Exception {
        // ApiServer serves any name under files/ as image bytes, so both URLs load with no outside
        // network.
        String page = server.baseUrl() + "files/rose.png";
        String link = server.baseUrl() + "files/sky.png";
        WebActivity activity = start(WebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", page));
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals(page, web.getLastLoadedUrl());

        // the WebView asks its client about a tapped link: it loads in the same view
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, link));
        assertEquals(link, web.getLastLoadedUrl());
        // an app's link is not loaded in the view
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "taobao://item.example/1"));
        assertEquals(link, web.getLastLoadedUrl());

        activity.findViewById(R.id.open_in_browser).performClick();
        // The VIEW intent carries the link followed last, not the page the activity was started
        // with.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(link), browser.getData());
    }
}
