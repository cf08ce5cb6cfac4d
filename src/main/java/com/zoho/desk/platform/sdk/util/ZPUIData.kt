/*
 * Sealed type with two cases, a list of streams or a raw byte array, so a when over it needs only
 * those two branches.
 */
package com.zoho.desk.platform.sdk.util

sealed class ZPUIData {
    class InputStream(val data: List<java.io.InputStream>) : ZPUIData()
    class ByteArray(val data: kotlin.ByteArray) : ZPUIData()
}
