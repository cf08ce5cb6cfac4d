/*
 * An id, an optional display label and a field type string.
 */
package com.zoho.desk.asap.common.utils

class ZDPContentData(val id: String, val displayLabel: String?, val fieldType: String)
