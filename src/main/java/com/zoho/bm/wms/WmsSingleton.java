package com.zoho.bm.wms;

public final class WmsSingleton {
    public static final WmsSingleton INSTANCE;
    public String cachedValue;

    static {
        WmsSingleton wmsSingleton = new WmsSingleton();
        // Set to an empty string, not null, before INSTANCE is published.
        wmsSingleton.cachedValue = "";
        INSTANCE = wmsSingleton;
    }
}
