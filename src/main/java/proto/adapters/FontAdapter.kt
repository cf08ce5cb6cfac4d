/*
 * Converts a ZPFont between its Kotlin form and protobuf bytes with Wire: tag 1 holds the font
 * name as a string, tag 2 the size as int32 and tag 3 the weight as a ZPFontWeightType enum.
 * Fields left at their defaults (empty name, size 0, weight ultraLight) are neither written nor
 * counted. decode starts from those same defaults, so an omitted field reads back unchanged.
 * encodedSize applies the same skip rules as both encode methods, which keeps a parent's length
 * prefix in line with the bytes written.
 */
package proto.adapters

import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPFont
import com.zoho.desk.platform.proto.ui.constant.ZPFontWeightType
import kotlin.reflect.KClass
import okio.ByteString

class FontAdapter(
    encoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String,
    syntax: Syntax,
    identity: Any?,
    name: String
) : ProtoAdapter<Any>(encoding, type, typeUrl, syntax, identity, name) {

    override fun decode(reader: ProtoReader): Any {
        // ultraLight is the weight assumed when tag 3 is missing or holds a number the enum does
        // not know.
        var fontWeight: ZPFontWeightType = ZPFontWeightType.ultraLight
        val token: Long = reader.beginMessage()
        var fontName: String = ""
        var fontSize: Int = 0
        loop@while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break@loop
                1 -> fontName = ProtoAdapter.STRING.decode(reader)
                2 -> fontSize = ProtoAdapter.INT32.decode(reader)
                // On an unrecognised number, fontWeight keeps its current value and the raw number
                // is re-emitted later through writeBytes with the other unknown fields.
                3 -> {
                    try {
                        fontWeight = ZPFontWeightType.ADAPTER.decode(reader)
                    } catch (e: EnumConstantNotFoundException) {
                        // Keep an unrecognised enum value as an unknown varint field
                        reader.addUnknownField(
                            tag,
                            FieldEncoding.VARINT,
                            e.value.toLong()
                        )
                    }
                }

                else -> {
                    reader.readUnknownField(tag)
                }
            }
        }
        val unknownFields: ByteString = reader.endMessageAndGetUnknownFields(token)
        return ZPFont(fontName, fontSize, fontWeight, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: Any) {
        value as ZPFont
        if (value.fontName != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, (value.fontName))
        }
        if (value.fontSize != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 2, (value.fontSize))
        }
        if (value.fontWeight != ZPFontWeightType.ultraLight) {
            ZPFontWeightType.ADAPTER.encodeWithTag(writer, 3, (value.fontWeight))
        }
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: Any): Int {
        value as ZPFont
        var size = value.unknownFields.size
        if (value.fontName != "") {
            // Example: the name "Arial" counts 1 tag byte, 1 length byte and 5 UTF-8 bytes, 7 in
            // all.
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.fontName)
        }
        if (value.fontSize != 0) {
            // A size of 12 adds 2 bytes, one for the tag and one for the varint. A negative int32
            // takes a ten-byte varint.
            size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.fontSize)
        }
        if (value.fontWeight != ZPFontWeightType.ultraLight) {
            size += ZPFontWeightType.ADAPTER.encodedSizeWithTag(3, value.fontWeight)
        }
        return size
    }

    override fun redact(value: Any): Any {
        value as ZPFont
        // Only the unknown fields are cleared; name, size and weight are copied unchanged.
        return value.copy(
            unknownFields = ByteString.EMPTY
        )
    }

    /**
     * Writing back to front puts the weight before the size and the name, so the result reads in
     * tag order 1, 2, 3 and then the unknown fields, the same as the forward encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: Any) {
        value as ZPFont
        writer.writeBytes(value.unknownFields)
        if (value.fontWeight != ZPFontWeightType.ultraLight) {
            ZPFontWeightType.ADAPTER.encodeWithTag(writer, 3, value.fontWeight)
        }
        if (value.fontSize != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.fontSize)
        }
        if (value.fontName != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fontName)
        }
    }

}
