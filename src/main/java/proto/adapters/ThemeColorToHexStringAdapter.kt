/*
 * Translates ThemeColorToHexString messages to and from protobuf bytes with the Wire library. The
 * message has an input color at tag 1, two output targets at tags 2 and 3, and a hex-string format
 * enum at tag 4 whose default is RGB. Decoding starts each field at its default and overwrites it
 * as tags arrive. Both encoders and encodedSize skip null messages and an RGB enum in the same
 * way, so sizes match the written bytes. Unknown tags and unrecognized enum numbers are carried
 * through as unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ThemeColorToHexString
import com.zoho.desk.platform.proto.type.ZPColor
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPOutput
import kotlin.reflect.KClass
import okio.ByteString

class ThemeColorToHexStringAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String,
    syntax: Syntax,
    identity: ThemeColorToHexString?,
    sourceFile: String,
) : ProtoAdapter<ThemeColorToHexString>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile
) {
    override fun decode(reader: ProtoReader): ThemeColorToHexString {
        var color: ZPInputParam? = null
        var lightColorHexString: ZPOutput? = null
        var darkColorHexString: ZPOutput? = null
        // Starts at RGB because an absent tag 4 means the proto3 default; a later tag 4 overwrites
        // it.
        var hexStringType: ZPColor.HexStringType = ZPColor.HexStringType.RGB
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> color = ZPInputParam.ADAPTER.decode(reader)
                2 -> lightColorHexString = ZPOutput.ADAPTER.decode(reader)
                3 -> darkColorHexString = ZPOutput.ADAPTER.decode(reader)
                // On an unrecognized number, hexStringType keeps its prior value (RGB unless an
                // earlier tag 4 set it), while the raw number is preserved.
                4 -> try {
                    hexStringType = ZPColor.HexStringType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    // Unrecognized enum values are kept as unknown varint fields
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }

                else -> reader.readUnknownField(tag)
            }
        }
        return ThemeColorToHexString(
            color,
            lightColorHexString,
            darkColorHexString,
            hexStringType,
            reader.endMessageAndGetUnknownFields(token)
        )
    }

    override fun encode(writer: ProtoWriter, value: ThemeColorToHexString) {
        if(value.color != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
        if(value.lightColorHexString != null)
            ZPOutput.ADAPTER.encodeWithTag(writer, 2, value.lightColorHexString)
        if(value.darkColorHexString != null)
            ZPOutput.ADAPTER.encodeWithTag(writer, 3, value.darkColorHexString)
        // RGB is never written, because proto3 omits default values, and decoding restores it from
        // the initial value. The unindented next line is still the body of this if.
        if(value.hexStringType != ZPColor.HexStringType.RGB)
        ZPColor.HexStringType.ADAPTER.encodeWithTag(writer, 4, value.hexStringType)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: ThemeColorToHexString): Int {
        var size = value.unknownFields.size
        if(value.color != null)
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.color)
        if(value.lightColorHexString != null)
            size += ZPOutput.ADAPTER.encodedSizeWithTag(2, value.lightColorHexString)
        if(value.darkColorHexString != null)
            size += ZPOutput.ADAPTER.encodedSizeWithTag(3, value.darkColorHexString)
        // This must use the same RGB test as both encoders, or the reported size would differ from
        // the bytes actually written.
        if(value.hexStringType != ZPColor.HexStringType.RGB)
            size += ZPColor.HexStringType.ADAPTER.encodedSizeWithTag(4, value.hexStringType)
        return size
    }

    /**
     * hexStringType is kept as it is, since an enum has nothing to redact. Only the nested
     * messages are redacted, and unknown fields are dropped.
     */
    override fun redact(value: ThemeColorToHexString) = value.copy(
        color = value.color?.let(ZPInputParam.ADAPTER::redact),
        lightColorHexString = value.lightColorHexString?.let(ZPOutput.ADAPTER::redact),
        darkColorHexString = value.darkColorHexString?.let(ZPOutput.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )

    /**
     * Fields are written from the highest tag to the lowest, with unknown fields first, because
     * the reverse writer prepends. The final bytes match the forward encoder: tags 1, 2, 3, 4,
     * then unknown fields.
     */
    override fun encode(writer: ReverseProtoWriter, value: ThemeColorToHexString) {
        writer.writeBytes(value.unknownFields)
        if(value.hexStringType != ZPColor.HexStringType.RGB)
        ZPColor.HexStringType.ADAPTER.encodeWithTag(writer, 4, value.hexStringType)
        if(value.darkColorHexString != null)
            ZPOutput.ADAPTER.encodeWithTag(writer, 3, value.darkColorHexString)
        if(value.lightColorHexString != null)
            ZPOutput.ADAPTER.encodeWithTag(writer, 2, value.lightColorHexString)
        if(value.color != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.color)
    }
}
