/*
 * Serializes, parses and redacts GetLocation messages with the Wire runtime. Fields 1 and 2 hold
 * latitude and longitude as ZPOutput messages, handled by ZPOutput's adapter. A null field is left
 * out of size, output and redaction alike, and decode leaves a missing field null, so null
 * round-trips as absence.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.GetLocation
import com.zoho.desk.platform.proto.type.ZPOutput
import kotlin.reflect.KClass
import okio.ByteString

class GetLocationAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<GetLocation>(
  fieldEncoding = fieldEncoding,
  type = type,
  typeUrl = "type.googleapis.com/ZPOsAction.GetLocation",
  syntax = syntax,
  identity = null,
  sourceFile = "BusinessLogic.proto"
) {
  /**
   * Adds the tag, length prefix and body of each present field. A latitude with a 5-byte body
   * costs 1 tag byte (key 10 for field 1, length-delimited), 1 length byte and 5 body bytes, so 7
   * in all.
   */
  public override fun encodedSize(`value`: GetLocation): Int {
    var size = value.unknownFields.size
    if (value.latitude != null) size += ZPOutput.ADAPTER.encodedSizeWithTag(1, value.latitude)
    if (value.longitude != null) size += ZPOutput.ADAPTER.encodedSizeWithTag(2, value.longitude)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: GetLocation): Unit {
    if (value.latitude != null) ZPOutput.ADAPTER.encodeWithTag(writer, 1, value.latitude)
    if (value.longitude != null) ZPOutput.ADAPTER.encodeWithTag(writer, 2, value.longitude)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Runs in reverse order to the forward encode, because ReverseProtoWriter fills its output from
   * the end.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: GetLocation): Unit {
    writer.writeBytes(value.unknownFields)
    if (value.longitude != null) ZPOutput.ADAPTER.encodeWithTag(writer, 2, value.longitude)
    if (value.latitude != null) ZPOutput.ADAPTER.encodeWithTag(writer, 1, value.latitude)
  }

  /**
   * A repeated tag overwrites the earlier value, and any other tag becomes an unknown field.
   */
  public override fun decode(reader: ProtoReader): GetLocation {
    var latitude: ZPOutput? = null
    var longitude: ZPOutput? = null
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      when (tag) {
        1 -> latitude = ZPOutput.ADAPTER.decode(reader)
        2 -> longitude = ZPOutput.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return GetLocation(
      latitude = latitude,
      longitude = longitude,
      unknownFields = unknownFields
    )
  }

  /**
   * Redacts each coordinate through ZPOutput's adapter and clears the unknown bytes.
   */
  public override fun redact(`value`: GetLocation): GetLocation = value.copy(
    latitude = value.latitude?.let(ZPOutput.ADAPTER::redact),
    longitude = value.longitude?.let(ZPOutput.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
