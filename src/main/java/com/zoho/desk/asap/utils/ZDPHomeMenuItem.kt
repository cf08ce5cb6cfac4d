/*
 * Immutable value holding an icon id, nullable title, description id and optional submit-button
 * id.
 */
package com.zoho.desk.asap.utils

data class ZDPHomeMenuItem(val iconId:Int,val titleRes :String?,val descRes :Int, val submitBtnRes:Int? = null)
