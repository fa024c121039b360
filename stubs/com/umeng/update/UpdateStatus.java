/*
 * Stand-in for the Umeng update SDK (not served by any registry): the answers of a check.
 */
package com.umeng.update;

public class UpdateStatus {
    public static final int Yes = 0;
    public static final int No = 1;
    public static final int Timeout = 3;
}
