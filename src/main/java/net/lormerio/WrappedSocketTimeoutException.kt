/*
 * Socket timeout exception that keeps an explicit underlying cause.
 */
package net.lormerio

import java.net.SocketTimeoutException

class WrappedSocketTimeoutException(message: String, override val cause: Throwable?) : SocketTimeoutException(message)
