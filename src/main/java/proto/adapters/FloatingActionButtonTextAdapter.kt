/*
 * Serializes ZPFloatingActionButtonText messages to and from the protobuf wire format through
 * Wire's ProtoAdapter. Field 1 holds a ZPInputParam and field 2 a
 * ZPFloatingActionButtonTextProperty, and each is delegated to its own ADAPTER. Bytes for tags
 * this code does not handle travel alongside in unknownFields. encodedSize must agree byte for
 * byte with both encode overloads, so a field added to one needs the same tag and null check in
 * all three, and in decode and redact as well.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonText
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonTextProperty
import kotlin.reflect.KClass
import okio.ByteString

class FloatingActionButtonTextAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: ZPFloatingActionButtonText?,
  sourceFileName: String?,
) : ProtoAdapter<ZPFloatingActionButtonText>(encoding, type, typeUrl, syntax, identity,
    sourceFileName) {
  override fun encodedSize(`value`: ZPFloatingActionButtonText): Int {
    // Unknown bytes are written back verbatim, so their raw length counts toward the total before
    // any known field is added.
    var size = value.unknownFields.size
    if (value.text != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.text)
    if (value.property_ != null) size += ZPFloatingActionButtonTextProperty.ADAPTER.encodedSizeWithTag(2, value.property_)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ZPFloatingActionButtonText) {
    if (value.text != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.text)
    if (value.property_ != null) ZPFloatingActionButtonTextProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so the steps run in the reverse of the
   * forward encode: unknown bytes first, then tag 2, then tag 1. The finished bytes therefore read
   * in the same order as the ProtoWriter path: tag 1, tag 2, then unknown.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ZPFloatingActionButtonText) {
    writer.writeBytes(value.unknownFields)
    if (value.property_ != null) ZPFloatingActionButtonTextProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
    if (value.text != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.text)
  }

  override fun decode(reader: ProtoReader): ZPFloatingActionButtonText {
    var text: ZPInputParam? = null
    var property_: ZPFloatingActionButtonTextProperty? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> text = ZPInputParam.ADAPTER.decode(reader)
        2 -> property_ = ZPFloatingActionButtonTextProperty.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPFloatingActionButtonText(
      text = text,
      property_ = property_,
      unknownFields = unknownFields
    )
  }

  override fun redact(`value`: ZPFloatingActionButtonText): ZPFloatingActionButtonText =
      value.copy(
    text = value.text?.let(ZPInputParam.ADAPTER::redact),
    property_ = value.property_?.let(ZPFloatingActionButtonTextProperty.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
