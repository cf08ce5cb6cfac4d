/*
 * Serializes, parses and redacts IsAndroid messages with the Wire runtime. Their single field,
 * value_ at tag 1, is a ZPOutput message delegated to ZPOutput's adapter, and everything else
 * travels as unknown fields. The size, the two encoders and decode must all agree on tag 1.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.IsAndroid
import com.zoho.desk.platform.proto.type.ZPOutput
import kotlin.reflect.KClass
import okio.ByteString

class IsAndroidAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<IsAndroid>(
  fieldEncoding = fieldEncoding,
  type = type,
  typeUrl = "type.googleapis.com/ZPOsAction.IsAndroid",
  syntax = syntax,
  identity = null,
  sourceFile = "BusinessLogic.proto"
) {
  /**
   * With value_ null, the size is only the unknown bytes. When value_ is set, it adds 1 tag byte,
   * a length prefix and the ZPOutput body, for example 1 + 1 + 8 = 10 for an 8-byte body.
   */
  public override fun encodedSize(`value`: IsAndroid): Int {
    var size = value.unknownFields.size
    if (value.value_ != null) size += ZPOutput.ADAPTER.encodedSizeWithTag(1, value.value_)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: IsAndroid): Unit {
    if (value.value_ != null) ZPOutput.ADAPTER.encodeWithTag(writer, 1, value.value_)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Unknown bytes are written first because ReverseProtoWriter fills from the end, which leaves
   * them last in the output.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: IsAndroid): Unit {
    writer.writeBytes(value.unknownFields)
    if (value.value_ != null) ZPOutput.ADAPTER.encodeWithTag(writer, 1, value.value_)
  }

  public override fun decode(reader: ProtoReader): IsAndroid {
    var value_: ZPOutput? = null
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      when (tag) {
        1 -> value_ = ZPOutput.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return IsAndroid(
      value_ = value_,
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction recurses into value_ and empties the unknown bytes.
   */
  public override fun redact(`value`: IsAndroid): IsAndroid = value.copy(
    value_ = value.value_?.let(ZPOutput.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
