/*
 * Reads and writes a ZPFloatingActionButtonProperty holding two optional input-parameter messages,
 * isEnabled at tag 1 and hideFab at tag 2, in protobuf form. Any other tag is carried through as
 * unknown bytes. An absent value is null after decode and is left out on encode, and encodedSize
 * adds only what the encoders write.
 */
package proto.adapters

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonProperty
import okio.ByteString

/**
 * The adapter is typed Any?, so each method casts to ZPFloatingActionButtonProperty, and that cast
 * throws for null or any other type.
 */
class FloatingActionButtonPropertyAdapter(
    fieldEncoding: com.squareup.wire.FieldEncoding,
    type: kotlin.reflect.KClass<*>,
    typeUrl: kotlin.String?,
    syntax: com.squareup.wire.Syntax,
    identity: kotlin.Any?,
    sourceFile: kotlin.String?,
) : ProtoAdapter<Any?>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  public override fun decode(reader_: ProtoReader): Any {
    var isEnabled: ZPInputParam? = null
    var hideFab: ZPInputParam? = null
    // When neither tag appears, both fields stay null and the result holds only the unknown bytes,
    // which may be empty.
    val unknownFields_ = reader_.forEachTag { tag ->
      when (tag) {
        1 -> isEnabled = ZPInputParam.ADAPTER.decode(reader_)
        2 -> hideFab = ZPInputParam.ADAPTER.decode(reader_)
        else -> reader_.readUnknownField(tag)
      }
    }
    return ZPFloatingActionButtonProperty(
      isEnabled = isEnabled,
      hideFab = hideFab,
      unknownFields = unknownFields_
    )
  }

  public override fun encode(writer_: ProtoWriter, value_: Any?) {
    val value_1: ZPFloatingActionButtonProperty = value_ as ZPFloatingActionButtonProperty
    // A null field emits nothing, so it comes back as null after a round trip.
    if (value_1.isEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer_, 1,
        value_1.isEnabled)
    if (value_1.hideFab != null) ZPInputParam.ADAPTER.encodeWithTag(writer_, 2, value_1.hideFab)
    writer_.writeBytes(value_1.unknownFields)
  }

  public override fun encodedSize(value_: Any?): Int {
    val value_1: ZPFloatingActionButtonProperty = value_ as ZPFloatingActionButtonProperty
    // Must use the same null checks as both encode methods; otherwise the length prefix written
    // for an enclosing message would not match the encoded bytes.
    var size_ = value_1.unknownFields.size
    if (value_1.isEnabled != null) size_ += ZPInputParam.ADAPTER.encodedSizeWithTag(1,
        value_1.isEnabled)
    if (value_1.hideFab != null) size_ += ZPInputParam.ADAPTER.encodedSizeWithTag(2,
        value_1.hideFab)
    return size_
  }

  public override fun redact(value_: Any?): Any {
    val value_1: ZPFloatingActionButtonProperty = value_ as ZPFloatingActionButtonProperty
    // copy keeps the value's other contents; only the two nested messages are redacted, and the
    // unknown bytes are replaced by an empty ByteString.
    return value_1.copy(
      isEnabled = value_1.isEnabled?.let(ZPInputParam.ADAPTER::redact),
      hideFab = value_1.hideFab?.let(ZPInputParam.ADAPTER::redact),
      unknownFields = ByteString.EMPTY
    )
  }

  // The reverse writer emits fields from the highest tag down.
  public override fun encode(writer_: ReverseProtoWriter, value_: Any?) {
    val value_1: ZPFloatingActionButtonProperty = value_ as ZPFloatingActionButtonProperty
    // Written first because the reverse writer prepends, so these bytes land after both fields, as
    // in the forward encode.
    writer_.writeBytes(value_1.unknownFields)
    if (value_1.hideFab != null) ZPInputParam.ADAPTER.encodeWithTag(writer_, 2, value_1.hideFab)
    if (value_1.isEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer_, 1, value_1.isEnabled)
  }
}
