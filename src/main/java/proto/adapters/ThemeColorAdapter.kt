/*
 * Serialises a theme colour with Wire: a colour name string under field 1 and optional light and
 * dark colour messages under fields 2 and 3. Decode fills each slot from whichever tags arrive and
 * keeps the rest as unknown bytes. Both encoders write those bytes back, so they survive a round
 * trip. A new field needs matching changes in encodedSize, both encode methods, decode and redact.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPColor
import com.zoho.desk.platform.proto.type.ZPThemeColor
import kotlin.reflect.KClass
import okio.ByteString

class ZPThemeColorAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: ZPThemeColor?,
    sourceFile: String?
) : ProtoAdapter<ZPThemeColor>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile
) {
    override fun encodedSize(value: ZPThemeColor): Int {
        var size = value.unknownFields.size
        // colorName has no presence check here, unlike the two colour fields. Both encode methods
        // write it the same way, so the size and the bytes stay consistent.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.colorName)
        if (value.lightColor != null) {
            size += ZPColor.ADAPTER.encodedSizeWithTag(2, value.lightColor)
        }
        if (value.darkColor != null) {
            size += ZPColor.ADAPTER.encodedSizeWithTag(3, value.darkColor)
        }
        return size
    }

    override fun encode(writer: ProtoWriter, value: ZPThemeColor) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.colorName)
        if (value.lightColor != null) {
            ZPColor.ADAPTER.encodeWithTag(writer, 2, value.lightColor)
        }
        if (value.darkColor != null) {
            ZPColor.ADAPTER.encodeWithTag(writer, 3, value.darkColor)
        }
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: ZPThemeColor) {
        // Reverse order (unknown bytes first, then tags 3, 2, 1) gives the same final layout as
        // the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.darkColor != null) {
            ZPColor.ADAPTER.encodeWithTag(writer, 3, value.darkColor)
        }
        if (value.lightColor != null) {
            ZPColor.ADAPTER.encodeWithTag(writer, 2, value.lightColor)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.colorName)
    }

    override fun decode(reader: ProtoReader): ZPThemeColor {
        // Nullable and starting at null, so input without tag 1 produces a colour with no name.
        var colorName: String? = null
        var lightColor: ZPColor? = null
        var darkColor: ZPColor? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> colorName = ProtoAdapter.STRING.decode(reader)
                2 -> lightColor = ZPColor.ADAPTER.decode(reader)
                3 -> darkColor = ZPColor.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPThemeColor(
            colorName = colorName,
            lightColor = lightColor,
            darkColor = darkColor,
            unknownFields = unknownFields
        )
    }

    /**
     * The name is kept as is. Only the nested colours are redacted, and the unknown bytes are
     * dropped.
     */
    override fun redact(value: ZPThemeColor): ZPThemeColor = value.copy(
        colorName = value.colorName,
        lightColor = value.lightColor?.let(ZPColor.ADAPTER::redact),
        darkColor = value.darkColor?.let(ZPColor.ADAPTER::redact),
        unknownFields = okio.ByteString.EMPTY
    )
}
