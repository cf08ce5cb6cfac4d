/*
 * Converts ZPSystemPickerConfig messages to and from the protobuf wire format. The message has
 * three nested picker messages under tags 1 to 3 and two ZPAction callbacks under tags 5 and 6,
 * each handled by its own adapter. decode accepts the fields in any order. Both encoders emit tags
 * 5 and 6 first, then 1 to 3, then the unknown bytes. encodedSize adds up the same pieces, so a
 * length prefix matches what encode writes.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.item.ZPAction
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter for [ZPSystemPickerConfig] messages.
 */
internal class SystemPickerConfigAdapter(
  encoding: FieldEncoding,
  kotlinType: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPSystemPickerConfig>(
  encoding,
  kotlinType,
  "type.googleapis.com/ZPSystemPickerConfig",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  override fun decode(reader: ProtoReader): ZPSystemPickerConfig {
    val token = reader.beginMessage()
    var filePicker: ZPSystemPickerConfig.ZPFilePicker? = null
    var mediaPicker: ZPSystemPickerConfig.ZPMediaPicker? = null
    var cameraPicker: ZPSystemPickerConfig.ZPCameraPicker? = null
    var onSuccess: ZPAction? = null
    var onFailure: ZPAction? = null
    while (true) {
      // Tag 4 has no case here, so, like any other unlisted tag, it is kept as raw bytes in
      // unknownFields and survives a re-encode. A repeated tag keeps its last value.
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> filePicker = ZPSystemPickerConfig.ZPFilePicker.ADAPTER.decode(reader)
        2 -> mediaPicker = ZPSystemPickerConfig.ZPMediaPicker.ADAPTER.decode(reader)
        3 -> cameraPicker = ZPSystemPickerConfig.ZPCameraPicker.ADAPTER.decode(reader)
        5 -> onSuccess = ZPAction.ADAPTER.decode(reader)
        6 -> onFailure = ZPAction.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // The token from beginMessage closes this message. Any of the five fields whose tag never
    // appeared stays null.
    return ZPSystemPickerConfig(
      filePicker = filePicker,
      mediaPicker = mediaPicker,
      cameraPicker = cameraPicker,
      onSuccess = onSuccess,
      onFailure = onFailure,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, value: ZPSystemPickerConfig) {
    // The callbacks are written only when set, and they go ahead of the picker fields. decode
    // matches by tag, so this order does not change what it returns.
    if (value.onSuccess != null) ZPAction.ADAPTER.encodeWithTag(writer, 5, value.onSuccess)
    if (value.onFailure != null) ZPAction.ADAPTER.encodeWithTag(writer, 6, value.onFailure)
    ZPSystemPickerConfig.ZPFilePicker.ADAPTER.encodeWithTag(writer, 1, value.filePicker)
    ZPSystemPickerConfig.ZPMediaPicker.ADAPTER.encodeWithTag(writer, 2, value.mediaPicker)
    ZPSystemPickerConfig.ZPCameraPicker.ADAPTER.encodeWithTag(writer, 3, value.cameraPicker)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: ZPSystemPickerConfig): Int {
    var size = value.unknownFields.size
    size += ZPSystemPickerConfig.ZPFilePicker.ADAPTER.encodedSizeWithTag(1, value.filePicker)
    size += ZPSystemPickerConfig.ZPMediaPicker.ADAPTER.encodedSizeWithTag(2, value.mediaPicker)
    size += ZPSystemPickerConfig.ZPCameraPicker.ADAPTER.encodedSizeWithTag(3, value.cameraPicker)
    // Each null field adds 0, so a config that holds only unknown bytes sizes to exactly their
    // length.
    if (value.onSuccess != null) size += ZPAction.ADAPTER.encodedSizeWithTag(5, value.onSuccess)
    if (value.onFailure != null) size += ZPAction.ADAPTER.encodedSizeWithTag(6, value.onFailure)
    return size
  }

  override fun redact(value: ZPSystemPickerConfig): ZPSystemPickerConfig = value.copy(
    filePicker = value.filePicker?.let(ZPSystemPickerConfig.ZPFilePicker.ADAPTER::redact),
    mediaPicker = value.mediaPicker?.let(ZPSystemPickerConfig.ZPMediaPicker.ADAPTER::redact),
    cameraPicker = value.cameraPicker?.let(ZPSystemPickerConfig.ZPCameraPicker.ADAPTER::redact),
    onSuccess = value.onSuccess?.let(ZPAction.ADAPTER::redact),
    onFailure = value.onFailure?.let(ZPAction.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  /**
   * Writing from the end means the calls run in reverse order. Afterwards the buffer reads 5, 6,
   * 1, 2, 3, then the unknown bytes, the same layout as the forward encode, so both writers give
   * the same bytes.
   */
  override fun encode(writer: ReverseProtoWriter, value: ZPSystemPickerConfig) {
    writer.writeBytes(value.unknownFields)
    ZPSystemPickerConfig.ZPCameraPicker.ADAPTER.encodeWithTag(writer, 3, value.cameraPicker)
    ZPSystemPickerConfig.ZPMediaPicker.ADAPTER.encodeWithTag(writer, 2, value.mediaPicker)
    ZPSystemPickerConfig.ZPFilePicker.ADAPTER.encodeWithTag(writer, 1, value.filePicker)
    if (value.onFailure != null) ZPAction.ADAPTER.encodeWithTag(writer, 6, value.onFailure)
    if (value.onSuccess != null) ZPAction.ADAPTER.encodeWithTag(writer, 5, value.onSuccess)
  }
}
