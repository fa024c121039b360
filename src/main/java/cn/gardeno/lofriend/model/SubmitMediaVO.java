/*
 * Tracks one media item during submission, pairing a local ImageVO with a MediaVO and holding its
 * state in type.
 */
package cn.gardeno.lofriend.model;

import java.io.Serializable;
import java.util.Random;

public class SubmitMediaVO implements Serializable {
    public ImageVO image;
    public MediaVO media;
    /**
     * Starts at loading (0); the other states are loaded (1) and failed (2).
     */
    public int type = loading;
    public int id = 0;
    public static final int loading = 0;
    public static final int loaded = 1;
    public static final int failed = 2;

    public SubmitMediaVO() {
        // Random id from 0 to 9999, by the same scheme as ImageVO.
        id = new Random().nextInt(10000)%(10000+1);
    }
}
