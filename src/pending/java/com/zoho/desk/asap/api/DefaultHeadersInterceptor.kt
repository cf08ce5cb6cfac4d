package com.zoho.desk.asap.api

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Sends the HTTP log lines to the SDK logger.
 */
class DefaultHeadersInterceptor : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage(message)
    }
}
