/*
 * Two constants, RESOURCE and URL, name two background image kinds and carry no data.
 */
package com.zoho.platform.data.state.property

enum class BGImageType {
    RESOURCE,
    URL
}
