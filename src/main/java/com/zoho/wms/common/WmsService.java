package com.zoho.wms.common;

/**
 * The WMS service a connection joins (the type WMSPEXAdapter.connect takes): kind 20 of the R8-merged
 * app.ui.util.CompatUtils, which WmsTokenHook built for the IM service, cut out beside its caller.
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
