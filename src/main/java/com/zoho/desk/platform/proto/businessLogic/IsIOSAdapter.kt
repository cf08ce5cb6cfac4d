/*
 * Converts ZPOsAction.IsIOS messages to and from protobuf bytes with the Wire library. The message
 * has one optional nested ZPOutput at tag 1, plus any unrecognised fields. encodedSize, both
 * encode overloads and decode must agree on that one field and its tag. redact returns a copy with
 * the nested output redacted and the unknown bytes dropped.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.IsIOS
import com.zoho.desk.platform.proto.type.ZPOutput
import kotlin.reflect.KClass
import okio.ByteString

class IsIOSAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<IsIOS>(
  fieldEncoding = fieldEncoding, 
  type = type, 
  typeUrl = "type.googleapis.com/ZPOsAction.IsIOS",
  syntax = syntax,
  identity = null,
  sourceFile = "BusinessLogic.proto",
) {
  override fun encodedSize(`value`: IsIOS): Int {
    var size = value.unknownFields.size
    // This null check must match the one in both encode methods, or the reported size will differ
    // from the bytes actually written.
    if (value.value_ != null) size += ZPOutput.ADAPTER.encodedSizeWithTag(1, value.value_)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: IsIOS) {
    if (value.value_ != null) ZPOutput.ADAPTER.encodeWithTag(writer, 1, value.value_)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: IsIOS) {
    // ReverseProtoWriter builds output from the end backwards, so writing unknown fields first
    // places them after tag 1 in the final bytes.
    writer.writeBytes(value.unknownFields)
    if (value.value_ != null) ZPOutput.ADAPTER.encodeWithTag(writer, 1, value.value_)
  }

  override fun decode(reader: ProtoReader): IsIOS {
    var value_: ZPOutput? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> value_ = ZPOutput.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return IsIOS(
      value_ = value_,
      unknownFields = unknownFields
    )
  }

  override fun redact(`value`: IsIOS): IsIOS = value.copy(
    value_ = value.value_?.let { ZPOutput.ADAPTER.redact(it) },
    unknownFields = ByteString.EMPTY
  )
}
