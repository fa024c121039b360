/*
 * Stand-in for the Umeng update SDK (not served by any registry): what the update server publishes.
 */
package com.umeng.update;

import java.io.Serializable;

public class UpdateResponse implements Serializable {
    public final int versionCode;
    public final String version;
    public final String updateLog;

    public UpdateResponse(int versionCode, String version, String updateLog) {
        this.versionCode = versionCode;
        this.version = version;
        this.updateLog = updateLog;
    }
}
