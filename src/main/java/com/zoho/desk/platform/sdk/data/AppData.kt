/*
 * Indexes a ZPApp's repeated definitions into lookup tables keyed by each entry's uid, all built
 * once while the constructor runs. Screens, UI states, patterns, navigations, conditional styles
 * and animations become null when their source list is empty. Colours, font styles and font
 * weights are never null, only possibly empty. Colours are turned from RGBA parts into packed
 * Android colour ints, with the light and dark palettes in separate maps. Linked maps keep
 * source-list order, and a repeated key keeps its first position but takes the last entry's value.
 */
package com.zoho.desk.platform.sdk.data

import android.graphics.Color
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimationPattern
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPColorRGB
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPConditionalStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPFontStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNavigation
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPPattern
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPFontWeightType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import androidx.core.graphics.ColorUtils

class AppData(
    app: ZPApp
) {
    /**
     * Callers must null-check these tables, because an empty section in the proto yields null
     * rather than an empty map.
     */
    val screens: LinkedHashMap<String, ZPScreen>? = buildScreens(app)
    val uiStates: LinkedHashMap<ZPUIStateType, ZPSegment>? = buildUiStates(app)
    val uiPatterns: LinkedHashMap<String, ZPPattern>? = buildUiPatterns(app)
    val navigations: LinkedHashMap<String, ZPNavigation>? = buildNavigations(app)
    val conditionalStyles: HashMap<String, ZPConditionalStyle>? = buildConditionalStyles(app)
    val animations: HashMap<String, ZPAnimationPattern>? = buildAnimations(app)
    /**
     * Both palettes go through the same conversion, so one colour uid can resolve to different
     * ints in light and dark themes.
     */
    val lightColors: HashMap<String, PlatformColor> = buildColors(app.lightColorsList)
    val darkColors: HashMap<String, PlatformColor> = buildColors(app.darkColorsList)
    val fontStyles: HashMap<String, ZPFontStyle> = buildFontStyles(app)
    /**
     * Weights are derived from the font styles list rather than read from a list of their own.
     */
    val fontWeights: ArrayList<ZPFontWeightType> = buildFontWeights(app)
    private fun buildAnimations(app: ZPApp): HashMap<String, ZPAnimationPattern>? {
        val map = HashMap<String, ZPAnimationPattern>()
        app.animationsList.forEach {
            map[it.animationUid] = it
        }
        // Returning null lets callers tell an absent section apart from a populated one with a
        // single null check.
        return map.ifEmpty {
            null
        }
    }

    private fun buildConditionalStyles(app: ZPApp): HashMap<String, ZPConditionalStyle>? {
        val map = HashMap<String, ZPConditionalStyle>()
        app.conditionalStylesList.forEach {
            map[it.uid] = it
        }
        return map.ifEmpty {
            null
        }
    }

    private fun buildScreens(app: ZPApp): LinkedHashMap<String, ZPScreen>? {
        val map = LinkedHashMap<String, ZPScreen>()
        app.screensList.forEach {
            map[it.uid] = it
        }
        return map.ifEmpty {
            null
        }
    }

    /**
     * Unlike the other builders, an empty list here gives an empty map, not null.
     */
    private fun buildFontStyles(app: ZPApp): HashMap<String, ZPFontStyle> {
        val map = HashMap<String, ZPFontStyle>()
        app.fontStylesList.forEach {
            map[it.fontStyleUid] = it
        }
        return map
    }

    /**
     * Keyed by colorUid, so a uid repeated in the list keeps only its last colour.
     */
    private fun buildColors(list: List<ZPColorRGB>): HashMap<String, PlatformColor> {
        val map = HashMap<String, PlatformColor>()
        list.forEach {
            map.put(
                it.colorUid,
                PlatformColor(
                    rUid = it.rUid,
                    // Fully opaque colours are used as is; otherwise the alpha (0..1) is scaled to 0..255
                    rgbColorInt = if (it.a == 1.0f) Color.rgb(it.r, it.g, it.b) else ColorUtils.setAlphaComponent(
                        Color.rgb(it.r, it.g, it.b),
                        (it.a * 255).toInt()
                    )
                )
            )
        }
        return map
    }

    private fun buildFontWeights(app: ZPApp): ArrayList<ZPFontWeightType> {
        val list = ArrayList<ZPFontWeightType>()
        app.fontStylesList.forEach {
                // A linear contains check keeps the distinct weights in first-use order, so styles
                // with weights A, B, A give [A, B].
                if(!list.contains(it.fontWeight)) {
                    list.add(it.fontWeight)
                }
        }
        return list
    }

    private fun buildNavigations(app: ZPApp): LinkedHashMap<String, ZPNavigation>? {
        val map = LinkedHashMap<String, ZPNavigation>()
        app.navigationsList.forEach {
            map[it.navigationUid] = it
        }
        return map.ifEmpty {
            null
        }
    }

    private fun buildUiPatterns(app: ZPApp): LinkedHashMap<String, ZPPattern>? {
        val map = LinkedHashMap<String, ZPPattern>()
        app.uiPatternsList.forEach {
            map[it.patternUid] = it
        }
        return map.ifEmpty {
            null
        }
    }

    private fun buildUiStates(app: ZPApp): LinkedHashMap<ZPUIStateType, ZPSegment>? {
        val map = LinkedHashMap<ZPUIStateType, ZPSegment>()
        app.uiStatesList.forEach {
            // Only the container segment is kept, keyed by state type, and a state listed twice
            // keeps its last segment.
            map[it.uiState] = it.containerSegment
        }
        return map.ifEmpty {
            null
        }
    }
}
