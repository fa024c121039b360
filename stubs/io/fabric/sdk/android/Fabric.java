/*
 * Stand-in for the Fabric SDK's entry point (not served by any registry). Inert: no crash
 * reporting starts.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
