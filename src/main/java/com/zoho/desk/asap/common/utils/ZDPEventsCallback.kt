/*
 * Receives a named event with string key-value data.
 */
package com.zoho.desk.asap.common.utils

interface ZDPEventsCallback {
    fun onEvent(eventName: String, data: HashMap<String, String>)
}
