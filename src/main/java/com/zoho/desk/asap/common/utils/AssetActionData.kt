/*
 * Holds an action's name with its drawable and string resource ids.
 */
package com.zoho.desk.asap.common.utils

internal data class AssetActionData(
    val name: String,
    val drawableRes: Int,
    val stringRes: Int
)
