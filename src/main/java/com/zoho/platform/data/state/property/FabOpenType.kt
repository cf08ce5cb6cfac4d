/*
 * This enum has one constant, Vertical, so any non-null value of it is Vertical.
 */
package com.zoho.platform.data.state.property

enum class FabOpenType {
    Vertical
}
