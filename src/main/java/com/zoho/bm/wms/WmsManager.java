package com.zoho.bm.wms;

/**
 * The WMS socket manager: holds the user whose WMS client WmsTokenHook connects (named WmsSingleton in the first
 * commit, where nothing read it; its caller names it WmsManager and its field userId).
 */
public final class WmsManager {
    public static final WmsManager INSTANCE;
    public String userId;

    static {
        WmsManager wmsManager = new WmsManager();
        // Set to an empty string, not null, before INSTANCE is published.
        wmsManager.userId = "";
        INSTANCE = wmsManager;
    }
}
