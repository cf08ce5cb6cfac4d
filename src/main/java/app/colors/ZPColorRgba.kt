package app.colors

import androidx.compose.ui.graphics.Color
import com.zoho.desk.platform.proto.type.ZPColor

/**
 * Reads hexString by its hexStringType (RGB "#RRGGBB", RGBA "#RRGGBBAA", ARGB "#AARRGGBB").
 * first is the packed Compose Color value, second its alpha; null when the string does not parse.
 */
fun ZPColor.getRgba(): Pair<Long, Float>? {
    val hex = hexString.removePrefix("#")
    val bits = hex.toLongOrNull(16) ?: return null
    val argb = when (hexStringType) {
        ZPColor.HexStringType.RGB -> if (hex.length == 6) 0xFF000000L or bits else return null
        ZPColor.HexStringType.RGBA -> if (hex.length == 8) ((bits and 0xFF) shl 24) or (bits shr 8) else return null
        ZPColor.HexStringType.ARGB -> if (hex.length == 8) bits else return null
    }
    val color = Color(argb.toInt())
    return Pair(color.value.toLong(), color.alpha)
}
