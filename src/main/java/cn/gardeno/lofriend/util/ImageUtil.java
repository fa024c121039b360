/*
 * Static helpers for pixel sizes and image addresses. The size helpers read the display metrics of
 * the given context, and all three URL methods share one rule that ignores both context and size.
 */
package cn.gardeno.lofriend.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * @Description: 屏幕尺寸与图片地址工具类
 */
public class ImageUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Same as dpToPx; the int is widened to float.
     */
    public static int dip2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus
        // 0.5 gives 5, where plain truncation would give 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The server sends complete image URLs and serves them at any size, so the size is not sent.
     * An empty value gives null, which Picasso shows as its placeholder.
     */
    public static String getImageUrl(Context context, String url, int size) {
        return TextUtils.isEmpty(url) ? null : url;
    }

    public static String getThumbnailUrl(Context context, String url, int size) {
        return getImageUrl(context, url, size);
    }

    public static String getAvatarUrl(Context context, String url, int size) {
        return getImageUrl(context, url, size);
    }
}
