/*
 * Reads and writes ZPScreenConfig.ZPSafeDrawingProperty messages in protobuf wire format, where
 * each of the four fields is an optional ZPInputParam handled by ZPInputParam.ADAPTER. Every
 * method uses the same tags: 1 preferSystemBarHidden, 2 isLightAppearance, 3 color, 4 visibility.
 * Null fields are not written and add nothing to the size. Unknown fields found while decoding are
 * kept on the message and written back after the known fields, and redact is the only method here
 * that discards them.
 */
package com.zoho.desk.platform.proto.screen

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

internal class ZPSafeDrawingPropertyAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<ZPScreenConfig.ZPSafeDrawingProperty>(
  encoding, 
  type, 
  "type.googleapis.com/ZPScreenConfig.ZPSafeDrawingProperty", 
  syntax, 
  null, 
  "Screen.proto"
) {
  override fun encodedSize(value: ZPScreenConfig.ZPSafeDrawingProperty): Int {
    // Adds the tagged size of each set field to the size of the preserved unknown bytes; this must
    // match what encode writes, field for field.
    var size = value.unknownFields.size
    if (value.preferSystemBarHidden != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.preferSystemBarHidden)
    if (value.isLightAppearance != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.isLightAppearance)
    if (value.color != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.color)
    if (value.visibility != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.visibility)
    return size
  }

  override fun encode(writer: ProtoWriter, value: ZPScreenConfig.ZPSafeDrawingProperty) {
    if (value.preferSystemBarHidden != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.preferSystemBarHidden)
    if (value.isLightAppearance != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.isLightAppearance)
    if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.color)
    if (value.visibility != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.visibility)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Writes in reverse because the reverse writer prepends: unknown fields, then tags 4, 3, 2 and
   * 1. The finished bytes read 1, 2, 3, 4, then unknown fields, as in the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, value: ZPScreenConfig.ZPSafeDrawingProperty) {
    writer.writeBytes(value.unknownFields)
    if (value.visibility != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.visibility)
    if (value.color != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.color)
    if (value.isLightAppearance != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.isLightAppearance)
    if (value.preferSystemBarHidden != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.preferSystemBarHidden)
  }

  override fun decode(reader: ProtoReader): ZPScreenConfig.ZPSafeDrawingProperty {
    var preferSystemBarHidden: ZPInputParam? = null
    // This local is named lightAppearance, but it is passed as isLightAppearance when the message
    // is built below; it holds tag 2.
    var lightAppearance: ZPInputParam? = null
    var color: ZPInputParam? = null
    var visibility: ZPInputParam? = null
    val unknownFields = reader.beginMessage()
    while (true) {
      // a tag of -1 marks the end of the message
      when (val tag = reader.nextTag()) {
        -1 -> break
        // A repeated tag overwrites the earlier value, so the last occurrence wins; any tag other
        // than 1 to 4 is stored as an unknown field.
        1 -> preferSystemBarHidden = ZPInputParam.ADAPTER.decode(reader)
        2 -> lightAppearance = ZPInputParam.ADAPTER.decode(reader)
        3 -> color = ZPInputParam.ADAPTER.decode(reader)
        4 -> visibility = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPScreenConfig.ZPSafeDrawingProperty(
      preferSystemBarHidden = preferSystemBarHidden,
      isLightAppearance = lightAppearance,
      color = color,
      visibility = visibility,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  /**
   * Each present field is run through ZPInputParam.ADAPTER.redact, null fields stay null, and
   * unknown fields become empty.
   */
  override fun redact(`value`: ZPScreenConfig.ZPSafeDrawingProperty): ZPScreenConfig.ZPSafeDrawingProperty =
      value.copy(
    preferSystemBarHidden = value.preferSystemBarHidden?.let(ZPInputParam.ADAPTER::redact),
    isLightAppearance = value.isLightAppearance?.let(ZPInputParam.ADAPTER::redact),
    color = value.color?.let(ZPInputParam.ADAPTER::redact),
    visibility = value.visibility?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
