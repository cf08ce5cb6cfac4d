/*
 * Supplies a default value on demand: each instance, invoked with no arguments, returns either the
 * font default or the theme default.
 */
package app.viewaction

import com.zoho.platform.data.data.ZPlatformFont
import com.zoho.platform.data.data.ZPlatformTheme

internal class DefaultValueProvider private constructor(private val kind: Int) : Function0<Any?> {

    companion object {
        val FONT_DEFAULT: DefaultValueProvider = DefaultValueProvider(0)
        val THEME_DEFAULT: DefaultValueProvider = DefaultValueProvider(1)

    }

    override fun invoke(): Any? {
        // Kind 0 yields the font default, and any other kind, including 1, yields the theme
        // default.
        return when (kind) {
            0 -> ZPlatformFont.default
            else -> ZPlatformTheme.default
        }
    }

}
