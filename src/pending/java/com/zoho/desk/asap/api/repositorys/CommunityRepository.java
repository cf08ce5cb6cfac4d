package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

public final class CommunityRepository extends DeskBaseAPIRepository {
    /**
     * A single static slot shared by all users of this class.
     */
    public static CommunityRepository instance;

    public CommunityRepository(Context context) {
        super(context);
    }
}
