/*
 * Pairs a request key with a MultiLambda callback, compared by value.
 */
package app.screen2

import app.ui.binding.MultiLambda

data class SubscribeForResult(
    val requestKey: String, val callback: MultiLambda
)
