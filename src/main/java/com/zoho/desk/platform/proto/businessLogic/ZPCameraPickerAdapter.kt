/*
 * Converts ZPSystemPickerConfig.ZPCameraPicker to and from the protobuf wire format, with field 1
 * as a MediaType enum and field 2 as a ZPInputParam file name. encodedSize, the forward encode and
 * the reverse encode must agree on which fields get written. All three skip mediaType when it
 * equals MediaType.all, the same value decode falls back to when field 1 is absent. decode keeps
 * unrecognised enum numbers as unknown fields, and redact redacts the file name and drops
 * unknownFields.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ZPCameraPickerAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<ZPSystemPickerConfig.ZPCameraPicker>,
  syntax: Syntax
) : ProtoAdapter<ZPSystemPickerConfig.ZPCameraPicker>(fieldEncoding, type, "type.googleapis.com/ZPSystemPickerConfig.ZPCameraPicker", syntax, null, "BusinessLogic.proto") {
  override fun encodedSize(value: ZPSystemPickerConfig.ZPCameraPicker): Int {
    // Starts from the byte length of the unknown fields, since both encode methods write them back
    // out.
    var size = value.unknownFields.size
    if (value.mediaType != ZPSystemPickerConfig.MediaType.all) size += ZPSystemPickerConfig.MediaType.ADAPTER.encodedSizeWithTag(1, value.mediaType)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.fileName)
    return size
  }

  override fun encode(writer: ProtoWriter, value: ZPSystemPickerConfig.ZPCameraPicker) {
    if (value.mediaType != ZPSystemPickerConfig.MediaType.all) ZPSystemPickerConfig.MediaType.ADAPTER.encodeWithTag(writer, 1, value.mediaType)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.fileName)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: ZPSystemPickerConfig.ZPCameraPicker) {
    // ReverseProtoWriter builds its output from the end backwards. Fields are therefore written in
    // reverse, unknown fields first and tag 1 last, so they come out in tag order.
    writer.writeBytes(value.unknownFields)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.fileName)
    if (value.mediaType != ZPSystemPickerConfig.MediaType.all) ZPSystemPickerConfig.MediaType.ADAPTER.encodeWithTag(writer, 1, value.mediaType)
  }

  override fun decode(reader: ProtoReader): ZPSystemPickerConfig.ZPCameraPicker {
    var mediaType: ZPSystemPickerConfig.MediaType = ZPSystemPickerConfig.MediaType.all
    var fileName: ZPInputParam? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // An enum number with no MediaType constant throws EnumConstantNotFoundException. It is
        // then stored as an unknown varint under tag 1, so it survives a re-encode, and mediaType
        // stays at all.
        1 -> try {
          mediaType = ZPSystemPickerConfig.MediaType.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        2 -> fileName = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPSystemPickerConfig.ZPCameraPicker(
      mediaType = mediaType,
      fileName = fileName,
      unknownFields = unknownFields
    )
  }

  /**
   * mediaType is kept unchanged, and only fileName, when present, is redacted by its own adapter.
   */
  override fun redact(value: ZPSystemPickerConfig.ZPCameraPicker): ZPSystemPickerConfig.ZPCameraPicker = value.copy(
    fileName = value.fileName?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
