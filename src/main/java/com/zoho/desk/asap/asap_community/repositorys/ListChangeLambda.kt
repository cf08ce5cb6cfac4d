package com.zoho.desk.asap.asap_community.repositorys

import androidx.compose.ui.text.input.TextFieldValue

class ListChangeLambda internal constructor(
    val action: ((Any?, Boolean) -> Unit),
    val type: Int
) : (Any?) -> Unit {
    /**
     * Type 0 forwards only non-empty lists, flagged true. Other types cast p1 to TextFieldValue, flagged
     * false; null or mismatched values throw.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val value = p1 as List<*>?
                if (value?.isNotEmpty() == true) {
                    action.invoke(value, true)
                }
            }
            else -> {
                action.invoke(p1 as TextFieldValue, false)
            }
        }
    }
}
