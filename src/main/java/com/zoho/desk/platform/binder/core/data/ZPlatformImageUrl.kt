/*
 * Wraps an image location given as either a String or a java.net.URL, with optional lazy headers
 * and an optional signature.
 */
package com.zoho.desk.platform.binder.core.data

import java.net.URL

class ZPlatformImageUrl {

    /**
     * Exactly one of stringUrl and url is non-null, depending on which constructor ran.
     */
    val stringUrl: String?

    val url: URL?

    val headers: ZPlatformLazyHeaders?

    val signature: String?

    constructor(url: String) : this(url, null)

    constructor(url: String, headers: ZPlatformLazyHeaders?): this(url, headers, null)

    /**
     * The shorter String constructors chain here, passing null for omitted values.
     */
    constructor(url: String, headers: ZPlatformLazyHeaders?, signature: String?) {
        stringUrl = url
        this.url = null
        this.headers = headers
        this.signature = signature
    }

    constructor(url: URL): this(url, null)

    constructor(url: URL, headers: ZPlatformLazyHeaders?): this(url, headers, null)

    constructor(url: URL, headers: ZPlatformLazyHeaders?, signature: String?) {
        stringUrl = null
        this.url = url
        this.headers = headers
        this.signature = signature
    }
}
