package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.InitTask;

/**
 * Both hooks are empty, so init success and failure are both ignored.
 */
public final class NoOpPortalTask extends InitTask {
    @Override
    public final void proceed() {
    }

    @Override
    public final void onFailure2(ZDPortalException e) {
    }

    public NoOpPortalTask(Context context) {
        super(context);
    }
}
