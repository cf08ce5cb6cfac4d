/*
 * Serialises ZPOsAction.OpenCaller, whose only known field is an optional ZPInputParam phone
 * number at tag 1. Unrecognised tags are kept as raw bytes, so they survive a decode-then-encode
 * round trip. Size, forward encode and reverse encode all skip the field when phoneNumber is null,
 * and decode leaves it null when tag 1 is absent.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.OpenCaller
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class OpenCallerAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<OpenCaller>(
  fieldEncoding = fieldEncoding, 
  type = type, 
  typeUrl = "type.googleapis.com/ZPOsAction.OpenCaller",
  syntax = syntax,
  identity = null,
  sourceFile = "BusinessLogic.proto",
) {
  override fun encodedSize(`value`: OpenCaller): Int {
    var size = value.unknownFields.size
    if (value.phoneNumber != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.phoneNumber)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: OpenCaller) {
    if (value.phoneNumber != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.phoneNumber)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: OpenCaller) {
    writer.writeBytes(value.unknownFields)
    if (value.phoneNumber != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.phoneNumber)
  }

  override fun decode(reader: ProtoReader): OpenCaller {
    var phone_number: ZPInputParam? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // Each occurrence of tag 1 replaces the previous one, so if the input holds two copies,
        // only the last is kept.
        1 -> phone_number = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return OpenCaller(
      phoneNumber = phone_number,
      unknownFields = unknownFields
    )
  }

  /**
   * The nested value is handed to ZPInputParam's own redact and unknownFields is cleared, so no
   * uninterpreted bytes carry over into the copy.
   */
  override fun redact(`value`: OpenCaller): OpenCaller = value.copy(
    phoneNumber = value.phoneNumber?.let { ZPInputParam.ADAPTER.redact(it) },
    unknownFields = ByteString.EMPTY
  )
}
