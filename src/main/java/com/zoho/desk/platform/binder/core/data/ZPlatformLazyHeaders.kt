/*
 * Holds a string-to-string map exactly as it is passed in, with no checks.
 */
package com.zoho.desk.platform.binder.core.data

class ZPlatformLazyHeaders(val map: Map<String, String>)
