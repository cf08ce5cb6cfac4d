/*
 * Converts a floating-button group setting between protobuf bytes and a
 * ZPContainerFABGroupProperty through Wire's ProtoAdapter. The setting is a horizontal position
 * plus three optional input-parameter messages. decode reads tags 1 to 4 and keeps every other tag
 * as unknown bytes. The two encode methods and encodedSize skip a field whenever it holds its
 * default, so all three must keep the same conditions, or the length written ahead of an enclosing
 * message would not match the bytes that follow it.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.ZPContainerFABGroupProperty
import com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment
import okio.ByteString

/**
 * The adapter is typed Any?, so each method casts its argument to ZPContainerFABGroupProperty, and
 * that cast throws for null or any other type.
 */
class FabGroupPropertyAdapter(
    fieldEncoding: com.squareup.wire.FieldEncoding,
    type: kotlin.reflect.KClass<*>,
    typeUrl: kotlin.String?,
    syntax: com.squareup.wire.Syntax,
    identity: kotlin.Any?,
    sourceFile: kotlin.String?,
) : ProtoAdapter<Any?>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  public override fun decode(reader_: ProtoReader): Any {
    // Starting at start means a message with no tag 1 decodes to the same value that encode leaves
    // out; an enum number this build does not know also leaves position at start.
    var position: ZPHorizontalAlignment = ZPHorizontalAlignment.start
    var anchorDistance: ZPInputParam? = null
    var fabMargin: ZPInputParam? = null
    var fabSpacing: ZPInputParam? = null
    // forEachTag loops until the message ends and returns the bytes gathered by readUnknownField
    // and addUnknownField, which become unknownFields of the result.
    val unknownFields_ = reader_.forEachTag { tag ->
      when (tag) {
        1 -> try {
          position = ZPHorizontalAlignment.ADAPTER.decode(reader_)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          // Unrecognised enum values are kept as unknown fields.
          reader_.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        // If a tag occurs twice, the later value replaces the earlier one; the nested messages are
        // not merged.
        2 -> anchorDistance = ZPInputParam.ADAPTER.decode(reader_)
        3 -> fabMargin = ZPInputParam.ADAPTER.decode(reader_)
        4 -> fabSpacing = ZPInputParam.ADAPTER.decode(reader_)
        else -> reader_.readUnknownField(tag)
      }
    }
    return ZPContainerFABGroupProperty(
      position = position,
      anchorDistance = anchorDistance,
      fabMargin = fabMargin,
      fabSpacing = fabSpacing,
      unknownFields = unknownFields_
    )
  }

  public override fun encode(writer_: ProtoWriter, value_: Any?) {
    val value_1: ZPContainerFABGroupProperty = value_ as ZPContainerFABGroupProperty
    // A position equal to start is never written, so decoding the output gives start back through
    // the default in decode.
    if (value_1.position != ZPHorizontalAlignment.start)
        ZPHorizontalAlignment.ADAPTER.encodeWithTag(writer_, 1, value_1.position)
    if (value_1.anchorDistance != null)
        ZPInputParam.ADAPTER.encodeWithTag(writer_, 2, value_1.anchorDistance)
    if (value_1.fabMargin != null) ZPInputParam.ADAPTER.encodeWithTag(writer_, 3, value_1.fabMargin)
    if (value_1.fabSpacing != null)
        ZPInputParam.ADAPTER.encodeWithTag(writer_, 4, value_1.fabSpacing)
    // Unknown bytes go after the known fields, in the order they were read.
    writer_.writeBytes(value_1.unknownFields)
  }

  public override fun encodedSize(value_: Any?): Int {
    val value_1: ZPContainerFABGroupProperty = value_ as ZPContainerFABGroupProperty
    // Starts from the length of the unknown bytes; each added term is the tag, length prefix and
    // payload as sized by the nested adapter, so a value with only fabMargin set costs its unknown
    // bytes plus that one term.
    var size_ = value_1.unknownFields.size
    if (value_1.position != ZPHorizontalAlignment.start)
        size_ += ZPHorizontalAlignment.ADAPTER.encodedSizeWithTag(1, value_1.position)
    if (value_1.anchorDistance != null)
        size_ += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value_1.anchorDistance)
    if (value_1.fabMargin != null) size_ +=
        ZPInputParam.ADAPTER.encodedSizeWithTag(3, value_1.fabMargin)
    if (value_1.fabSpacing != null) size_ +=
        ZPInputParam.ADAPTER.encodedSizeWithTag(4, value_1.fabSpacing)
    return size_
  }

  public override fun redact(value_: Any?): Any {
    val value_1: ZPContainerFABGroupProperty = value_ as ZPContainerFABGroupProperty
    // position is kept unchanged because an enum has nothing to redact; each present nested value
    // is redacted by its own adapter, nulls stay null, and unknown bytes are dropped.
    return value_1.copy(
      anchorDistance = value_1.anchorDistance?.let(ZPInputParam.ADAPTER::redact),
      fabMargin = value_1.fabMargin?.let(ZPInputParam.ADAPTER::redact),
      fabSpacing = value_1.fabSpacing?.let(ZPInputParam.ADAPTER::redact),
      unknownFields = ByteString.EMPTY
    )
  }

  // The reverse writer emits fields from the highest tag down.
  public override fun encode(writer_: ReverseProtoWriter, value_: Any?) {
    val value_1: ZPContainerFABGroupProperty = value_ as ZPContainerFABGroupProperty
    // Written first because the reverse writer prepends, so these bytes end up last in the output,
    // matching the forward encode.
    writer_.writeBytes(value_1.unknownFields)
    if (value_1.fabSpacing != null)
        ZPInputParam.ADAPTER.encodeWithTag(writer_, 4, value_1.fabSpacing)
    if (value_1.fabMargin != null) ZPInputParam.ADAPTER.encodeWithTag(writer_, 3, value_1.fabMargin)
    if (value_1.anchorDistance != null)
        ZPInputParam.ADAPTER.encodeWithTag(writer_, 2, value_1.anchorDistance)
    if (value_1.position != ZPHorizontalAlignment.start)
        ZPHorizontalAlignment.ADAPTER.encodeWithTag(writer_, 1, value_1.position)
  }
}
