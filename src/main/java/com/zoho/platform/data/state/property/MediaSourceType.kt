/*
 * Two media source kinds, URL and FILE, as constants that carry no data.
 */
package com.zoho.platform.data.state.property

enum class MediaSourceType {
    URL,
    FILE
}
