/*
 * Two callback contracts, each taking an Android Context: one clears data, one follows sign-in.
 */
package com.zoho.desk.asap.api.util;

import android.content.Context;

public interface APIProviderContract {

    interface ClearDataContract {
        void clearData(Context context);
    }

    interface AuthenticationContract {
        void signInSuccess(Context context);
    }
}
