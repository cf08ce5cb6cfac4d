/*
 * Serialises SetOrientation, whose single field 1 is a ScreenOrientation enum, following proto3
 * rules. UNSPECIFIED is the value when the field is missing, and it is never written. Enum numbers
 * this build does not recognise are kept as unknown fields instead of failing the decode.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

public class SetOrientationAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<SetOrientation>(
  fieldEncoding,
  type,
  "type.googleapis.com/SetOrientation",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  public override fun decode(reader: ProtoReader): SetOrientation {
    var orientation: SetOrientation.ScreenOrientation =
        SetOrientation.ScreenOrientation.UNSPECIFIED
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> try {
          orientation = SetOrientation.ScreenOrientation.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          // An unrecognised enum number is stored again as a varint unknown field under the same
          // tag, so re-encoding still carries it. Meanwhile orientation keeps its previous value.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    return SetOrientation(
      orientation = orientation,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: SetOrientation): Unit {
    // Skipping the default keeps the output minimal, and a decoder that finds no tag 1 gets
    // UNSPECIFIED back anyway.
    if (value.orientation != SetOrientation.ScreenOrientation.UNSPECIFIED)
        SetOrientation.ScreenOrientation.ADAPTER.encodeWithTag(writer, 1, value.orientation)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: SetOrientation): Int {
    var size = value.unknownFields.size
    if (value.orientation != SetOrientation.ScreenOrientation.UNSPECIFIED)
        // This must use the same test as encode. For example, an enum number below 128 costs one
        // key byte plus one varint byte, adding 2.
        size += SetOrientation.ScreenOrientation.ADAPTER.encodedSizeWithTag(1, value.orientation)
    return size
  }

  /**
   * The enum is copied unchanged; only the unknown fields are dropped.
   */
  public override fun redact(`value`: SetOrientation): SetOrientation = value.copy(
    unknownFields = ByteString.EMPTY
  )

  public override fun encode(writer: ReverseProtoWriter, `value`: SetOrientation): Unit {
    writer.writeBytes(value.unknownFields)
    if (value.orientation != SetOrientation.ScreenOrientation.UNSPECIFIED)
        SetOrientation.ScreenOrientation.ADAPTER.encodeWithTag(writer, 1, value.orientation)
  }
}
