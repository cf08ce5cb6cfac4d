/*
 * Connection failure exception that keeps an explicit underlying cause.
 */
package net.lormerio

import java.net.ConnectException

class WrappedConnectException(message: String, override val cause: Throwable?) : ConnectException(message)
