/*
 * Maps string ids to integer colours; a Builder collects the entries, and build() copies them into
 * the new palette's own HashMap.
 */
package com.zoho.desk.platform.binder.core.data

class ZPlatformThemeColorPalette private constructor(){
    val colors = HashMap<String, Int>()
    class Builder{
        private val colors = HashMap<String, Int>()

        fun add(colorRUId : String, rgbColorInt : Int) : Builder {
            // Adding the same id twice keeps only the later colour.
            colors[colorRUId] = rgbColorInt
            return this
        }

        fun build() : ZPlatformThemeColorPalette {
            return ZPlatformThemeColorPalette().also {
                it.colors.putAll(colors)
            }
        }

    }
}
