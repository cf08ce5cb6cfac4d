/*
 * Holds an optional name, phone and email, each null until set.
 */
package com.zoho.bm.util

data class ZDContactInfo(
    var name: String? = null,
    var phone: String? = null,
    var email: String? = null
)
