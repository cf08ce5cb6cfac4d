/*
 * Converts ZPMediaPicker messages to and from protobuf bytes, using tag 1 for mediaType and tag 3
 * for selectionLimit in encodedSize, both encode methods and decode. Each encoder leaves out
 * mediaType when it equals MediaType.all and selectionLimit when it is null. Decoding keeps any
 * tags it does not know as unknown fields, which the encoders write back. redact strips those
 * unknown fields and redacts the nested selectionLimit.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPSystemPickerConfig.MediaType
import com.zoho.desk.platform.proto.businessLogic.ZPSystemPickerConfig.ZPMediaPicker
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

public class ZPMediaPickerAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPMediaPicker>(
  encoding, 
  type, 
  "type.googleapis.com/ZPSystemPickerConfig.ZPMediaPicker", 
  syntax, 
  null, 
  "BusinessLogic.proto"
) {
  override fun encodedSize(`value`: ZPMediaPicker): kotlin.Int {
    // Must equal the byte count the encoders emit, since the size frames this message inside its
    // parent; starting from the unknown fields' length covers their raw copy.
    var size = value.unknownFields.size
    if (value.mediaType != MediaType.all) size += MediaType.ADAPTER.encodedSizeWithTag(1,
        value.mediaType)
    if (value.selectionLimit != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3,
        value.selectionLimit)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ZPMediaPicker) {
    if (value.mediaType != MediaType.all) MediaType.ADAPTER.encodeWithTag(writer, 1,
        value.mediaType)
    if (value.selectionLimit != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3,
        value.selectionLimit)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: ZPMediaPicker) {
    // The reverse writer builds output from the end backwards, so fields go in the opposite order
    // to the forward encode, which yields the same bytes: tag 1, tag 3, then unknown fields.
    writer.writeBytes(value.unknownFields)
    if (value.selectionLimit != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3,
        value.selectionLimit)
    if (value.mediaType != MediaType.all) MediaType.ADAPTER.encodeWithTag(writer, 1,
        value.mediaType)
  }

  override fun decode(reader: ProtoReader): ZPMediaPicker {
    var mediaType: MediaType = MediaType.all
    var selectionLimit: ZPInputParam? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // A MediaType number the adapter does not recognise is stored as a varint unknown field
        // under tag 1, so encoding the result writes it back unchanged; mediaType then stays all
        // unless another tag 1 decodes.
        1 -> try {
          mediaType = MediaType.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          // Unrecognised enum values are kept as unknown fields.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        // A repeated tag overwrites the earlier value, so the last occurrence wins.
        3 -> selectionLimit = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPMediaPicker(
      mediaType = mediaType,
      selectionLimit = selectionLimit,
      unknownFields = unknownFields
    )
  }

  /**
   * mediaType is kept as it is; only the nested parameter is redacted, and unknown fields are
   * dropped.
   */
  override fun redact(`value`: ZPMediaPicker): ZPMediaPicker = value.copy(
    selectionLimit = value.selectionLimit?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
