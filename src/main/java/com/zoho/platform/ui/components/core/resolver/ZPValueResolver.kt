/*
 * Keyless reader returned by ZPActionResolver.perform. Its scalar, color and font getters are
 * nullable, while its list and struct getters are not.
 */
package com.zoho.platform.ui.components.core.resolver

import android.graphics.Typeface
import androidx.compose.ui.graphics.Color

interface ZPValueResolver {
    fun getBoolean(): Boolean?
    fun getString(): String?
    fun getInt(): Int?
    fun getLong(): Long?
    fun getFloat(): Float?
    fun getDouble(): Double?

    // --- compose-specific helpers --- colors, fonts, etc.
    fun getColor(): Color?
    fun getFont(): Typeface?

    // --- structured data ---
    fun getList(): List<Any?>
    fun getStruct(): Map<String, Any?>
}
