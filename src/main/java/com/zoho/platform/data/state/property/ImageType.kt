/*
 * Three image kinds, URL, ASSET and RAW_DATA, as constants that have no fields.
 */
package com.zoho.platform.data.state.property

enum class ImageType {
    URL,
    ASSET,
    RAW_DATA
}
