/*
 * Converts a ShowToast message to and from protobuf bytes, with an optional ZPInputParam text
 * under tag 1 and a ZPToastDuration enum under tag 2. Short serves as the default duration. It is
 * never written, and a decode that finds no usable tag 2 falls back to it, so Short round-trips as
 * an absent field. Enum numbers the adapter cannot map are kept as unknown varints, and the decode
 * does not fail on them.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

public class ShowToastAdapter(
  fieldEncoding: FieldEncoding,
  kclass: KClass<ShowToast>,
  syntax: Syntax,
) : ProtoAdapter<ShowToast>(
  fieldEncoding,
  kclass,
  "type.googleapis.com/ShowToast",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  public override fun encodedSize(value: ShowToast): Int {
    var size = value.unknownFields.size
    if (value.text != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.text)
    // Short adds nothing to the size, which matches both encoders skipping it. Any other duration
    // adds its key plus a varint.
    if (value.duration != ShowToast.ZPToastDuration.Short) size +=
        ShowToast.ZPToastDuration.ADAPTER.encodedSizeWithTag(2, value.duration)
    return size
  }

  public override fun encode(writer: ProtoWriter, value: ShowToast) {
    if (value.text != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.text)
    if (value.duration != ShowToast.ZPToastDuration.Short) ShowToast.ZPToastDuration.ADAPTER.encodeWithTag(writer, 2,
        value.duration)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, value: ShowToast) {
    writer.writeBytes(value.unknownFields)
    // Duration is written before text because the reverse writer fills from the end. The output
    // then reads tag 1, tag 2, then the unknown bytes.
    if (value.duration != ShowToast.ZPToastDuration.Short) ShowToast.ZPToastDuration.ADAPTER.encodeWithTag(writer, 2,
        value.duration)
    if (value.text != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.text)
  }

  public override fun decode(reader: ProtoReader): ShowToast {
    var text: ZPInputParam? = null
    // Starting at Short means a message with no recognised tag 2 value decodes to Short.
    var duration: ShowToast.ZPToastDuration = ShowToast.ZPToastDuration.Short
    val unknownFields = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> text = ZPInputParam.ADAPTER.decode(reader)
        2 ->
            try {
              // A later tag 2 overwrites an earlier one. An unmappable value leaves the previously
              // decoded duration in place.
              duration = ShowToast.ZPToastDuration.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised duration is kept as an unknown field.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
        else -> reader.readUnknownField(tag)
      }
    }
    return ShowToast(
      text = text,
      duration = duration,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  /**
   * Duration is copied unchanged, text is redacted through its own adapter, and the unknown bytes
   * are dropped.
   */
  public override fun redact(`value`: ShowToast): ShowToast = value.copy(
    text = value.text?.let{ZPInputParam.ADAPTER.redact(it)},
    unknownFields = ByteString.EMPTY
  )
}
