/*
 * Wraps the app's private "lofriend" SharedPreferences file. It stores an int home list type and
 * arbitrary Serializable objects. Objects are Java-serialized to bytes, written as uppercase hex
 * strings, and read back by decoding the hex and deserializing. UserSession relies on putObject
 * and getObject to persist login state.
 */
package cn.gardeno.lofriend.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import cn.gardeno.lofriend.base.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * @Description: LoFriend的配置参数帮助类。功能包括：1.读取、设置 HomeListType; 2.读取、设置 对象数据
 */
public class PrefsUtil {
    /**
     * 获取应用列表类型
     *
     * @return 应用列表类型
     */
    public static int getHomeListType() {
        // Returns 0 when no list type has been saved.
        return BaseApplication
                .getInstance()
                .getSharedPreferences("lofriend", Context.MODE_PRIVATE)
                .getInt("home_list_type", 0);
    }

    /**
     * 设置应用列表类型
     *
     * @param listType 应用列表类型
     */
    public static void setHomeListType(int listType) {
        // commit writes synchronously and blocks the calling thread until the value is on disk.
        SharedPreferences.Editor editor = BaseApplication
                .getInstance()
                .getSharedPreferences("lofriend", Context.MODE_PRIVATE)
                .edit();
        editor.putInt("home_list_type", listType);
        editor.commit();
    }

    /**
     * 保存对象
     *
     * @param key 保存使用的key
     * @param object 要保存的对象
     */
    public static void putObject(String key, Object object) {
        // A non-Serializable object makes writeObject throw NotSerializableException, an
        // IOException, so the error is only logged and the key keeps its previous value.
        try {
            SharedPreferences.Editor editor = BaseApplication
                    .getInstance()
                    .getSharedPreferences("lofriend", Context.MODE_PRIVATE)
                    .edit();

            // 将对象序列化为byte数组，并通过16进制字符串方式保存进SharedPreferences
            ObjectOutputStream objectOutputStream;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            byte[] data = byteArrayOutputStream.toByteArray();
            // SharedPreferences cannot store raw bytes, so the serialized form is kept as a hex
            // string of twice the byte length.
            editor.putString(key, bytesToHex(data));
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("", "保存obj失败");
        }
    }

    /**
     * Encodes bytes as two uppercase hex digits each, returning null for null input and an empty
     * string for an empty array.
     */
    public static String bytesToHex(byte[] bytes) {
        String ret;
        if (bytes == null) {
            ret = null;
        } else if (bytes.length == 0) {
            ret = "";
        } else {
            // The initial capacity is only a hint; the buffer grows to the two characters each
            // byte needs.
            StringBuffer bf = new StringBuffer(bytes.length);

            for (int i = 0; i < bytes.length; i++) {
                // Masking turns byte -1 into 255, which gives "ff" instead of a sign-extended
                // value; byte 10 gives "a", which the check below pads to "0A".
                String bt = Integer.toHexString(bytes[i] & 0xFF);// 解决或运算时高位为1被视为负数的问题
                if (bt.length() < 2) {
                    bf.append(0);
                }
                bf.append(bt.toUpperCase());
            }
            ret = bf.toString();
        }
        return ret;
    }

    /**
     * 取出对象
     *
     * @param key 保存使用的key
     * @return 取出的对象，不存在或读取失败时为null
     */
    public static Object getObject(String key) {
        Object object = null;
        try {
            SharedPreferences prefs = BaseApplication
                    .getInstance()
                    .getSharedPreferences("lofriend", Context.MODE_PRIVATE);

            // A missing key or an empty stored string leaves object null, which getObject returns
            // as "nothing saved".
            if (prefs.contains(key)) {
                String string = prefs.getString(key, "");
                if (TextUtils.isEmpty(string)) {

                } else {
                    byte[] stringToBytes = PrefsUtil.hexToBytes(string);
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(stringToBytes);
                    ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                    object = objectInputStream.readObject();
                }
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return object;
    }

    /**
     * Decodes a hex string back into bytes, the inverse of bytesToHex. Uppercasing and trimming
     * let lowercase input and surrounding whitespace through.
     */
    public static byte[] hexToBytes(String hexString) {
        hexString = hexString.toUpperCase().trim();
        byte[] bytes;
        // An odd number of characters cannot form whole bytes, so the result is null.
        if (hexString.length() % 2 != 0) {
            bytes = null;
        } else {

            bytes = new byte[hexString.length() / 2];

            int j = 0;
            for (int i = 0; i < hexString.length(); i++) {
                int high;
                if (hexString.charAt(i) >= '0' && hexString.charAt(i) <= '9') {
                    high = (hexString.charAt(i) - '0') * 16;
                } else if (hexString.charAt(i) >= 'A' && hexString.charAt(i) <= 'F') {
                    high = (hexString.charAt(i) - 'A' + 10) * 16;
                } else {
                    // Any character outside 0-9 and A-F aborts decoding with null rather than a
                    // partial array.
                    return null;
                }

                // The index moves to the low digit inside the loop body, and the loop's own
                // increment then steps to the next pair.
                i++;

                int low;
                if (hexString.charAt(i) >= '0' && hexString.charAt(i) <= '9') {
                    low = hexString.charAt(i) - '0';
                } else if (hexString.charAt(i) >= 'A' && hexString.charAt(i) <= 'F') {
                    low = hexString.charAt(i) - 'A' + 10;
                } else {
                    return null;
                }
                // For "FF", high is 240 and low is 15, giving 255, which the cast stores as byte
                // -1, matching the masked encoding.
                bytes[j++] = (byte) (high + low);
            }

        }
        return bytes;
    }
}
