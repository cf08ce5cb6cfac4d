/*
 * Resuming calls the fetcher's retrieveWmsToken with null and returns its result.
 */
package com.zoho.bm.usecases

import chat.session.SessionTokenFetcher

class UserTokenContinuation(
    val tokenHolder: SessionTokenFetcher
) {
    suspend fun resume() =
        tokenHolder.retrieveWmsToken(null)
}
