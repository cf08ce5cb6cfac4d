/*
 * Chat-specific subclass of ZohoNetworkProvider that adds no behaviour of its own.
 */
package com.zoho.answerbot.chat.network;

import com.zoho.gc.gc_base.ZohoNetworkProvider;

public final class ChatNetworkProvider extends ZohoNetworkProvider {

}
