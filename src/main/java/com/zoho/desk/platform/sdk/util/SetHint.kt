/*
 * Event object holding only a hint string, which cannot be null.
 */
package com.zoho.desk.platform.sdk.util

data class SetHint(val hint: String): ZoomEventBase()
