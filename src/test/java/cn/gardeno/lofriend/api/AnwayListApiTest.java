/*
 * Checks that AnwayListApi loads the feed from the server in pages and that a second call appends
 * the next page to the same list instead of replacing it. Both calls pass two empty filter lists,
 * and a counting listener lets waitFor tell the first reply from the second.
 */
package cn.gardeno.lofriend.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.model.paging.OutfitPage;
import cn.gardeno.lofriend.network.ResponseListener;

import com.android.volley.VolleyError;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class AnwayListApiTest extends AppTestBase {
    @Test
    public void feedPagesArriveFromTheServerAndAccumulate() throws Exception {
        final AnwayListApi loader = new AnwayListApi(RuntimeEnvironment.getApplication());
        final AtomicInteger replies = new AtomicInteger();
        ResponseListener<OutfitPage> counter = new ResponseListener<OutfitPage>() {
            @Override
            public void onResponse(OutfitPage page, String code, String msg) {
                replies.incrementAndGet();
            }

            @Override
            public void onError(VolleyError error) {
                throw new AssertionError(error);
            }
        };
        loader.loadList(new ArrayList<String>(), new ArrayList<String>(), counter);
        waitFor(() -> replies.get() == 1);
        // After the first reply, the list holds ten results, the total count is larger, and next
        // points to a further index page on this server.
        assertEquals(10, loader.list.results.size());
        assertTrue(loader.list.count > 10);
        assertTrue(loader.list.next.startsWith(server.baseUrl() + "index/"));
        String first = loader.list.results.get(0).title;

        loader.loadList(new ArrayList<String>(), new ArrayList<String>(), counter);
        waitFor(() -> replies.get() == 2);
        // The second load reaches the end: results equal the count and next is empty. The first
        // item is unchanged, which shows the page was appended.
        assertEquals(loader.list.count, loader.list.results.size());
        assertEquals("", loader.list.next);
        assertEquals(first, loader.list.results.get(0).title);
    }
}
