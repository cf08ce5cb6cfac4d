package com.zoho.platform.appstart.notification

import payload.PayloadMessage

/**
 * Converts a notification message into a [PayloadMessage].
 */
interface NotificationPayloadAdapter<T: Any> {
    /**
     * A null result means the message yields no payload.
     */
    fun toPayload(message: T): PayloadMessage?
}
