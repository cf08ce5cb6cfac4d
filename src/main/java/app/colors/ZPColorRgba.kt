package app.colors

import androidx.compose.ui.graphics.Color
import app.ui.binding.ColorHexSwitchMap
import com.zoho.desk.platform.proto.type.ZPColor

/**
 * Reads hexString by its hexStringType (RGB "#RRGGBB", RGBA "#RRGGBBAA", ARGB "#AARRGGBB").
 * first is the packed Compose Color value, second its alpha; null when the string does not parse.
 */
fun ZPColor.getRgba(): Pair<Long, Float>? {
    val hex = hexString.removePrefix("#")
    val bits = hex.toLongOrNull(16) ?: return null
    // the switch map over the hex string types: RGB 1, RGBA 2, ARGB 3
    val argb = when (ColorHexSwitchMap.`$SwitchMap$com$zoho$desk$platform$proto$type$ZPColor$HexStringType`[hexStringType.ordinal]) {
        1 -> if (hex.length == 6) 0xFF000000L or bits else return null
        2 -> if (hex.length == 8) ((bits and 0xFF) shl 24) or (bits shr 8) else return null
        3 -> if (hex.length == 8) bits else return null
        else -> return null
    }
    val color = Color(argb.toInt())
    return Pair(color.value.toLong(), color.alpha)
}
