/*
 * Restores the saved look: a stored color and font-family name are read from DataStore and pushed
 * into ZDPortalConfiguration as theme and font builders. loadThemeSettings reads both values
 * before setting anything, then sets the theme type, both theme variants and the font through
 * applyFontFamily, which can also be called on its own to map a family name to bundled asset
 * fonts.
 */
package com.zoho.desk.asap.platform

import android.content.Context
import android.graphics.Typeface
import com.zoho.desk.asap.common.ZDPortalConfiguration
import com.zoho.desk.asap.common.utils.ZDPFont
import com.zoho.desk.asap.common.utils.ZDPTheme
import com.zoho.desk.asap.common.utils.ZDPThemeType
import com.zoho.desk.asap.data.AppPreferencesRepository
import com.zoho.desk.asap.data.dataStore
import com.zoho.desk.asap.data.FontFamilyNames
import kotlinx.coroutines.flow.first

internal class ThemeConfigurator {

    /**
     * Applies the saved theme color and font family to ZDPortalConfiguration.
     * Failures while reading or applying them are ignored.
     */
    suspend fun loadThemeSettings(context: Context) {
        val appContext = context.applicationContext
        try {
            val dataStore = appContext.dataStore
            val repo = AppPreferencesRepository(dataStore)
            // Both reads and casts happen before anything is set, so a missing, null or
            // wrong-typed value throws into the catch and leaves the configuration untouched.
            val themeColor = (repo.secondaryFlow.first() as Number).toLong()
            val fontFamily = repo.primaryFlow.first() as String

            // toInt keeps the low 32 bits, where an ARGB color sits: 4280391411L (0xFF2196F3)
            // becomes -14575885.
            val colorInt = themeColor.toInt()
            ZDPortalConfiguration.setThemeType(ZDPThemeType.SYSTEM)
            // Two builders are set, one made with false and one with true, each using the single
            // stored color for primary, primary-dark and accent.
            ZDPortalConfiguration.setThemeBuilder(
                ZDPTheme.Builder(false)
                    .setColorPrimary(colorInt)
                    .setColorPrimaryDark(colorInt)
                    .setColorAccent(colorInt)
                    .build()
            )
            ZDPortalConfiguration.setThemeBuilder(
                ZDPTheme.Builder(true)
                    .setColorPrimary(colorInt)
                    .setColorPrimaryDark(colorInt)
                    .setColorAccent(colorInt)
                    .build()
            )
            applyFontFamily(appContext, fontFamily)
        } catch (e: Exception) {
        }
    }

    companion object {
        @JvmStatic
        internal fun applyFontFamily(context: Context, fontFamily: String) {
            // createFromAsset throws if an asset file is missing; the catch then skips
            // setFontBuilder, so the previously configured font stays.
            try {
                val puviFonts = FontFamilyNames.fontNames
                val regular: Typeface
                var medium: Typeface? = null
                var semiBold: Typeface? = null
                val bold: Typeface
                // Only entries 1 and 2 of fontNames select other families; entry 0, an unknown
                // name or an empty string fall through to the Puvi set.
                when (fontFamily) {
                    // Roboto ships no semibold file here, so semiBold stays null.
                    puviFonts[1] -> {
                        regular = Typeface.createFromAsset(context.assets, "fonts/roboto_regular.ttf")
                        medium = Typeface.createFromAsset(context.assets, "fonts/roboto_medium.ttf")
                        bold = Typeface.createFromAsset(context.assets, "fonts/roboto_bold.ttf")
                    }
                    // Lato supplies only regular and bold; medium and semiBold reach the builder
                    // as null.
                    puviFonts[2] -> {
                        regular = Typeface.createFromAsset(context.assets, "fonts/lato_regular.ttf")
                        bold = Typeface.createFromAsset(context.assets, "fonts/lato_bold.ttf")
                    }
                    else -> {
                        regular = Typeface.createFromAsset(context.assets, "fonts/zoho_puvi_regular.ttf")
                        medium = Typeface.createFromAsset(context.assets, "fonts/zoho_puvi_medium.ttf")
                        semiBold = Typeface.createFromAsset(context.assets, "fonts/zoho_puvi_semibold.ttf")
                        bold = Typeface.createFromAsset(context.assets, "fonts/zoho_puvi_bold.ttf")
                    }
                }
                ZDPortalConfiguration.setFontBuilder(
                    ZDPFont.Builder()
                        .setRegular(regular)
                        .setMedium(medium)
                        .setSemiBold(semiBold)
                        .setBold(bold)
                        .build()
                )
            } catch (e: Exception) {
            }
        }
    }
}
