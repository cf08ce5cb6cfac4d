package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

public final class PortalRepository extends DeskBaseAPIRepository {

    /**
     * This static slot starts as null, and the constructor never assigns it.
     */
    public static PortalRepository instance = null;
    public PortalRepository(Context context) {
        super(context);
    }
}
