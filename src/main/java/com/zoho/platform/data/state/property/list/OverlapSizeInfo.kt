/*
 * Two constants, OVERLAP_SIZE and OVERLAP_PERCENT, choose how an overlap amount is expressed.
 */
package com.zoho.platform.data.state.property.list

enum class OverlapSizeInfo {
    OVERLAP_SIZE,
    OVERLAP_PERCENT
}
