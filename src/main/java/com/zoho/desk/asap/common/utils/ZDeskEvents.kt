/*
 * Namespace object holding the ScreenName enum used by the language callback.
 */
package com.zoho.desk.asap.common.utils

object ZDeskEvents {
    enum class ScreenName
}
