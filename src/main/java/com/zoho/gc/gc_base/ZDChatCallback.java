/*
 * Groups the callback interfaces the chat uses to report clear-data results, receive a token, pass
 * generic values, and reach host features such as articles and tickets.
 */
package com.zoho.gc.gc_base;

import android.app.Activity;

public interface ZDChatCallback {

    interface ZDClearDataCallback {
        void onSuccess();

        void onFailed(Exception exception);
    }

    interface ZDTokenHook {
        void onTokenReceived(String token);

        /**
         * Both defaults do nothing, so an implementer only has to supply onTokenReceived.
         */
        default void goAsGuest() {
        }

        default void onFailed(Exception exception) {
        }
    }

    interface ZDHook<T> {
        void invoke(T hook);
    }

    interface ZDAsapHook {
        void showSaleIqChat(Activity activity);

        boolean isSaleIqEnabled();

        void getArticleDetails(String articleLink, ZDArticleSuccess onSuccess);

        void showSubmitTicket(Activity activity, String subject, String description, ZDTicketSuccess ticketSuccessCallback);

        void showKbDetails(Activity activity, String permaLink);

        interface ZDArticleSuccess {
            void onSuccess(String articleUrl, String title, String description);
        }

        interface ZDTicketSuccess {
            void onSuccess();
        }
    }
}
