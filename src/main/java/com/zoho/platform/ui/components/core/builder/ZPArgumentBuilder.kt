/*
 * Keyed argument writer used as the receiver in ZPActionResolver.perform. Its typed put methods
 * cover primitives, Compose colors, Android typefaces, lists and string-keyed maps.
 */
package com.zoho.platform.ui.components.core.builder

import android.graphics.Typeface
import androidx.compose.ui.graphics.Color

interface ZPArgumentBuilder {
    // --- primitives ---
    fun putBoolean(key: String, value: Boolean): ZPArgumentBuilder
    fun putString(key: String, value: String): ZPArgumentBuilder
    fun putInt(key: String, value: Int): ZPArgumentBuilder
    fun putLong(key: String, value: Long): ZPArgumentBuilder
    fun putFloat(key: String, value: Float): ZPArgumentBuilder
    fun putDouble(key: String, value: Double): ZPArgumentBuilder

    // --- compose-specific helpers --- colors, fonts, etc.
    fun putColor(key: String, value: Color): ZPArgumentBuilder
    fun putFont(key: String, value: Typeface): ZPArgumentBuilder

    // --- structured data ---
    fun <T> putList(key: String, value: List<T>): ZPArgumentBuilder
    fun <T> putStruct(key: String, value: Map<String, T>): ZPArgumentBuilder

    /**
     * Generic entry for types without a dedicated method. Every put returns a ZPArgumentBuilder,
     * so calls chain, for example putString("id", "a").putValue("extra", obj).
     */
    fun <T> putValue(key: String, value: T): ZPArgumentBuilder
}
