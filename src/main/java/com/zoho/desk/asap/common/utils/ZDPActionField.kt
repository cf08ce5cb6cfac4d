/*
 * Value type for an action entry: id, icon, label and an optional icon message.
 */
package com.zoho.desk.asap.common.utils

data class ZDPActionField(val id: String?, val icon: Int?, val label: String?, val iconMessage: String? = null)
