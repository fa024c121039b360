/*
 * Tests the request layer in two ways. A server that answers 200 with an HTML page must make the
 * feed load fail with the app's generic error message. The Authorization header must carry the
 * session token only on requests marked authorized.
 */
package cn.gardeno.lofriend.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.gardeno.lofriend.AppTestBase;
import cn.gardeno.lofriend.api.AnwayListApi;
import cn.gardeno.lofriend.model.paging.OutfitPage;
import cn.gardeno.lofriend.network.ApiRequest;
import cn.gardeno.lofriend.network.ResponseListener;
import cn.gardeno.lofriend.util.UserSession;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;

public class NetworkClientTest extends AppTestBase {
    @Test
    public void aBodyThatIsNotJsonIsReportedAsTheGenericError() throws Exception {
        // Port 0 lets the JDK server pick a free port, which is read back through getAddress.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes("UTF-8");
            // Status 200 with an HTML body means the failure can only come from reading the body,
            // not from the HTTP status.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        proxy.start();
        try {
            // Points the app at this local server instead of the one started by the shared setup.
            ApiRequest.baseUrl = "http://127.0.0.1:" + proxy.getAddress().getPort() + "/";
            final VolleyError[] error = new VolleyError[1];
            new AnwayListApi(RuntimeEnvironment.getApplication()).loadList(new ArrayList<String>(), new ArrayList<String>(),
                    new ResponseListener<OutfitPage>() {
                        @Override public void onResponse(OutfitPage page, String code, String msg) { }
                        @Override public void onError(VolleyError e) { error[0] = e; }
                    });
            waitFor(() -> error[0] != null);
            // The message is compared with the app's generic data-error text.
            assertEquals("返回数据错误", error[0].getMessage());
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave the port
            // bound.
            proxy.stop(0);
        }
    }

    @Test
    public void theTokenRidesOnlyOnAuthorizedRequests() {
        UserSession.getInstance().token = "t1";
        // The request is only built and never sent, so its headers are read without any server.
        ApiRequest mine = new ApiRequest(Request.Method.POST, "mycenter/related/", new HashMap<String, String>(), null);
        mine.authorized = true;
        // The header value is the word token, a space, then the session token.
        assertEquals("token t1", mine.getHeaders().get("Authorization"));
        // A request left unauthorized has no Authorization header even though a token is set.
        assertNull(new ApiRequest(Request.Method.GET, "index/", new HashMap<String, String>(), null).getHeaders().get("Authorization"));
    }
}
