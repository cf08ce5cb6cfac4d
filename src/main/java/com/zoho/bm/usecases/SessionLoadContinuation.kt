/*
 * Resuming calls the owner's fetchAppConfig and returns its result.
 */
package com.zoho.bm.usecases

class SessionLoadContinuation(
    val owner: LabelRepository
) {
    suspend fun resume() = owner.fetchAppConfig()
}
