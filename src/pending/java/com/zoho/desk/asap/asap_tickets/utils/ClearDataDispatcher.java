package com.zoho.desk.asap.asap_tickets.utils;

import android.content.Context;

import com.zoho.desk.asap.api.util.APIProviderContract;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;

public final class ClearDataDispatcher implements APIProviderContract.ClearDataContract {
    public final Object target;
    public final int kind;

    public ClearDataDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 needs a TicketsManager target. Every other kind casts target to DeskCommonUtil, so a
     * mismatched pair throws ClassCastException.
     */
    @Override
    public final void clearData(Context context) {
        switch (kind) {
            case 0:
                ((TicketsManager) target).clearTicketData(context);
                break;
            default:
                DeskCommonUtil.clearSDKDataOf((DeskCommonUtil) target, context);
                break;
        }
    }

}
