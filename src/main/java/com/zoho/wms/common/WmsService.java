package com.zoho.wms.common;

/**
 * The WMS service a connection joins, which WmsTokenHook builds for the IM service.
 */
public class WmsService {
    public final int type;

    public WmsService(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type == 20 ? "IM" : super.toString();
    }
}
