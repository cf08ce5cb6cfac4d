/*
 * Encodes and decodes ZPColor messages in protobuf wire format through Wire's ProtoAdapter API,
 * with field 1 as the hex string and field 2 as its HexStringType. A field left at its proto3
 * default (empty string, RGB) is skipped on write and restored as that default on read. For that
 * reason encodedSize must skip exactly the fields both encode methods skip. Unrecognized tags and
 * enum numbers are kept in unknownFields and written back out, so a round trip keeps data this
 * schema does not describe.
 */
package com.zoho.desk.platform.proto.type

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

class ZPColorAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<ZPColor>,
  syntax: Syntax,
) : ProtoAdapter<ZPColor>(
  fieldEncoding,
  type,
  "type.googleapis.com/ZPColor",
  syntax,
  null,
  "Type.proto"
) {
  /**
   * The size must match the bytes encode writes, because Wire uses it to write the length prefix
   * when a ZPColor is nested in another message.
   */
  public override fun encodedSize(`value`: ZPColor): Int {
    var size = value.unknownFields.size
    if (value.hexString != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hexString)
    if (value.hexStringType != ZPColor.HexStringType.RGB) size +=
        ZPColor.HexStringType.ADAPTER.encodedSizeWithTag(2, value.hexStringType)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: ZPColor) {
    if (value.hexString != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hexString)
    if (value.hexStringType != ZPColor.HexStringType.RGB)
        ZPColor.HexStringType.ADAPTER.encodeWithTag(writer, 2, value.hexStringType)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so the fields go in reverse order: unknown
   * fields, then tag 2, then tag 1. This yields the same byte order as the forward encode.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: ZPColor) {
    writer.writeBytes(value.unknownFields)
    if (value.hexStringType != ZPColor.HexStringType.RGB)
        ZPColor.HexStringType.ADAPTER.encodeWithTag(writer, 2, value.hexStringType)
    if (value.hexString != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hexString)
  }

  public override fun decode(reader: ProtoReader): ZPColor {
    var hexString: String = ""
    var hexStringType: ZPColor.HexStringType = ZPColor.HexStringType.RGB
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> hexString = ProtoAdapter.STRING.decode(reader)
        // An enum number this schema lacks, for example 7, throws here. It is then stored as a
        // varint unknown field rather than failing the decode, and hexStringType stays RGB.
        2 -> try {
          hexStringType = ZPColor.HexStringType.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPColor(
      hexString = hexString,
      hexStringType = hexStringType,
      unknownFields = unknownFields
    )
  }

  /**
   * Only unknownFields is cleared; hexString and hexStringType are kept as they are.
   */
  public override fun redact(`value`: ZPColor): ZPColor = value.copy(unknownFields =
      ByteString.EMPTY)
}
