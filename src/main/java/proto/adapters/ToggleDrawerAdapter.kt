/*
 * Encodes and decodes a ToggleDrawer, a single boolean showDrawer at tag 1. False is the default,
 * so the encoders never write it and decode starts from false, which lets both values survive a
 * round trip. Other tags are kept as unknown bytes.
 */
package proto.adapters

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.zoho.desk.platform.proto.businessLogic.ToggleDrawer
import okio.ByteString

/**
 * The adapter is typed Any?, so each method casts to ToggleDrawer, and that cast throws for null
 * or any other type.
 */
class ToggleDrawerAdapter(
    fieldEncoding: com.squareup.wire.FieldEncoding,
    type: kotlin.reflect.KClass<*>,
    typeUrl: kotlin.String?,
    syntax: com.squareup.wire.Syntax,
    identity: kotlin.Any?,
    sourceFile: kotlin.String?,
) : ProtoAdapter<Any?>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  public override fun decode(reader_: ProtoReader): Any {
    // Stays false when tag 1 is missing, matching the encoders that leave false out.
    var showDrawer: Boolean = false
    val unknownFields_ = reader_.forEachTag { tag ->
      when (tag) {
        1 -> showDrawer = ProtoAdapter.BOOL.decode(reader_)
        else -> reader_.readUnknownField(tag)
      }
    }
    return ToggleDrawer(
      showDrawer = showDrawer,
      unknownFields = unknownFields_
    )
  }

  public override fun encode(writer_: ProtoWriter, value_: Any?) {
    val value_1: ToggleDrawer = value_ as ToggleDrawer
    // Only true is written; false produces no bytes for this field.
    if (value_1.showDrawer) ProtoAdapter.BOOL.encodeWithTag(writer_, 1, value_1.showDrawer)
    writer_.writeBytes(value_1.unknownFields)
  }

  public override fun encodedSize(value_: Any?): Int {
    val value_1: ToggleDrawer = value_ as ToggleDrawer
    var size_ = value_1.unknownFields.size
    // For true this adds 2 bytes, one tag byte and one varint byte, so a value with no unknown
    // bytes sizes to 2 when true and 0 when false.
    if (value_1.showDrawer) size_ += ProtoAdapter.BOOL.encodedSizeWithTag(1, value_1.showDrawer)
    return size_
  }

  public override fun redact(value_: Any?): Any {
    val value_1: ToggleDrawer = value_ as ToggleDrawer
    // showDrawer has nothing to redact, so redact only drops the unknown bytes.
    return value_1.copy(
      unknownFields = ByteString.EMPTY
    )
  }

  public override fun encode(writer_: ReverseProtoWriter, value_: Any?) {
    val value_1: ToggleDrawer = value_ as ToggleDrawer
    // Written before the flag because the reverse writer prepends, so the unknown bytes end up
    // after it, as in the forward encode.
    writer_.writeBytes(value_1.unknownFields)
    if (value_1.showDrawer) ProtoAdapter.BOOL.encodeWithTag(writer_, 1, value_1.showDrawer)
  }
}
