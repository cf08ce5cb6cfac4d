/*
 * Declares a single result callback that receives a ZPValueBuilder. Its companion object is empty.
 */
package com.zoho.platform.ui.components.core.builder

interface ZPResultResolver {

    companion object

    fun result(builder: ZPValueBuilder)
}
