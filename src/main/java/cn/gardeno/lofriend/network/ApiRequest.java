/*
 * Describes one backend call: the HTTP method, the full URL, form parameters or a multipart body,
 * the listener to notify, and whether the session token is needed. The constructors differ in how
 * they form the URL. getHeaders supplies device headers built once per process, plus the token
 * when authorized is set.
 */
package cn.gardeno.lofriend.network;

import android.content.pm.PackageInfo;
import android.os.Build;

import cn.gardeno.lofriend.base.BaseApplication;
import cn.gardeno.lofriend.util.UserSession;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ApiRequest {
    /** The backend's base URL; the start and the tests point it at the server in stubs/. */
    public static String baseUrl = "https://api.service.example/";

    public int method;
    public String url = "";
    public Map<String, String> params;
    public ResponseListener listener;
    public boolean authorized = false;
    public MultipartEntity multipart;

    /**
     * Uses url exactly as given, with no baseUrl prefix, so it suits the absolute next-page URLs
     * that RequestFactory passes in.
     */
    public ApiRequest(int method, String url, ResponseListener listener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
    }

    public ApiRequest(int method, String url, Map<String, String> params, ResponseListener listener) {
        this.method = method;
        // Relative paths get baseUrl in front and a trailing "?", e.g. "user/info/" becomes
        // baseUrl + "user/info/?".
        this.url = baseUrl + url + "?";
        this.params = params;
        this.listener = listener;
    }

    public ApiRequest(int method, String url, String file, ResponseListener listener) {
        this.method = method;
        this.url = baseUrl + url + "?";
        MultipartEntity me = new MultipartEntity();
        // The file is read into the multipart buffer right here in the constructor and is always
        // labelled image/png; params stays null.
        me.addFilePart("file", new File(file), true);
        this.multipart = me;
        this.listener = listener;
    }

    public Map<String, String> getHeaders() {
        // Built only on the first call and shared by every request. If the package lookup throws,
        // the map keeps whatever entries were added before the failure and is never rebuilt.
        if (commonHeaders == null) {
            commonHeaders = new HashMap<String, String>();
            try {
                PackageInfo packageInfo = BaseApplication.getInstance().getPackageManager().getPackageInfo(BaseApplication.getInstance().getPackageName(), 0);
                commonHeaders.put("appversion", packageInfo.versionName);
                commonHeaders.put("clienttype", "android");
                commonHeaders.put("version", "0");
                commonHeaders.put("systemversion", Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE);
                commonHeaders.put("guid", Build.SERIAL);
                commonHeaders.put("build", String.valueOf(packageInfo.versionCode));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The token goes on a copy, so it rides only on this authorized request.
        Map<String, String> headers = new HashMap<String, String>(commonHeaders);
        if (authorized)
            headers.put("Authorization", String.format("token %s", UserSession.getInstance().token));
        return headers;
    }

    private static Map<String, String> commonHeaders;
}
