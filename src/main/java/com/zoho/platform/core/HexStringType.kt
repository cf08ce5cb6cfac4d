/*
 * Channel orders a hex colour string may use: RGB, RGBA or ARGB.
 */
package com.zoho.platform.core

enum class HexStringType {
    RGB,
    RGBA,
    ARGB
}
