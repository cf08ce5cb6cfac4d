/*
 * Serialises ZPOsAction.OpenFileWithDefaultApp, which holds two ZPInputParam fields, file_ at tag
 * 1 and mimeType at tag 2, plus unknown fields. The forward encoder writes the tags in ascending
 * order and then the unknown bytes. The reverse encoder writes the same pieces in the opposite
 * order. decode fills each field only when its tag is seen and leaves the other null.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.OpenFileWithDefaultApp
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class OpenFileWithDefaultAppAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<OpenFileWithDefaultApp>(
  fieldEncoding = fieldEncoding, 
  type = type, 
  typeUrl = "type.googleapis.com/ZPOsAction.OpenFileWithDefaultApp",
  syntax = syntax,
  identity = null,
  sourceFile = "BusinessLogic.proto",
) {
  override fun encodedSize(`value`: OpenFileWithDefaultApp): Int {
    var size = value.unknownFields.size
    if (value.file_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.file_)
    // Unlike file_, mimeType is passed without a null check, so what a null contributes here is
    // left to ZPInputParam.ADAPTER's encodedSizeWithTag. Both encode methods make the same
    // unguarded call, which keeps size and output in step.
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.mimeType)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: OpenFileWithDefaultApp) {
    if (value.file_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.file_)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.mimeType)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: OpenFileWithDefaultApp) {
    writer.writeBytes(value.unknownFields)
    // This is written before file_ because the reverse writer prepends, which puts tag 2 after tag
    // 1 in the finished message.
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.mimeType)
    if (value.file_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.file_)
  }

  override fun decode(reader: ProtoReader): OpenFileWithDefaultApp {
    var file_: ZPInputParam? = null
    var mime_type: ZPInputParam? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> file_ = ZPInputParam.ADAPTER.decode(reader)
        2 -> mime_type = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return OpenFileWithDefaultApp(
      file_ = file_,
      mimeType = mime_type,
      unknownFields = unknownFields
    )
  }

  override fun redact(`value`: OpenFileWithDefaultApp): OpenFileWithDefaultApp = value.copy(
    file_ = value.file_?.let { ZPInputParam.ADAPTER.redact(it) },
    mimeType = value.mimeType?.let { ZPInputParam.ADAPTER.redact(it) },
    unknownFields = ByteString.EMPTY
  )
}
