/*
 * Resolves a text style into a FontStyle. The resolver looks the style up by fontStyleId in
 * fontStyles and takes the typeface for its weight from a map filled once at construction. That
 * map is built by asking the supplied callback for each listed weight type. An empty weight list
 * leaves an empty EnumMap, so a lookup then gives a null typeface.
 */
package com.zoho.desk.platform.sdk.provider

import android.graphics.Typeface
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPFontStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPTextStyle
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPFontWeightType
import java.util.EnumMap

class FontStyleResolver(
    val fontStyles: HashMap<String, ZPFontStyle>,
    fontWeightTypes: ArrayList<ZPFontWeightType>,

    doCustomizeFont: (ZPFontWeightType) -> Typeface?
) {
    internal val fontsByWeight = buildTypefaceMap(fontWeightTypes, doCustomizeFont)
        ?: EnumMap(ZPFontWeightType::class.java)

    fun resolve(textStyle: ZPTextStyle): FontStyle? {

        // An unknown id gives no ZPFontStyle, and resolve then returns null.
        val fontStyle =
            textStyle.fontStyleId.takeIf { it != null }?.let { fontStyles[it] }

        return fontStyle?.let {
            FontStyle(
                fontsByWeight[fontStyle.fontWeight],
                fontStyle.fontSize.takeIf { it != 0 },
                when (fontStyle.fontWeight) {
                    ZPFontWeightType.regular -> Typeface.NORMAL
                    ZPFontWeightType.bold -> Typeface.BOLD
                    else -> {
                        null
                    }
                }
            )
        }
    }

    companion object {
        fun buildTypefaceMap(
            list: ArrayList<ZPFontWeightType>?,
            doCustomizeFont: (ZPFontWeightType) -> Typeface?
        ): EnumMap<ZPFontWeightType, Typeface?>? {
            val typefaceMap = EnumMap<ZPFontWeightType, Typeface?>(ZPFontWeightType::class.java)
            list?.forEach {
                typefaceMap[it] = doCustomizeFont(it)
            }
            // Entries may hold null when the callback returns null. An empty map is returned as
            // null so the caller falls back to its own empty EnumMap.
            return if (typefaceMap.isNotEmpty()) typefaceMap else null

        }
    }
}
