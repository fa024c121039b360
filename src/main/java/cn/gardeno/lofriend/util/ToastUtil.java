/*
 * Shows a short toast for a string resource; the method is synchronized on the class.
 */
package cn.gardeno.lofriend.util;

import android.content.Context;
import android.widget.Toast;

/**
 * @Description: Toast工具类
 */
public class ToastUtil {
    public static synchronized void toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
