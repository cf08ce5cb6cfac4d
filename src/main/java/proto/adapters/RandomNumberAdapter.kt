/*
 * Converts a RandomNumber, which holds an optional min and an optional max input-parameter
 * message, to and from protobuf bytes. decode fills tag 1 as min and tag 2 as max and keeps other
 * tags as unknown bytes. encode writes only non-null bounds, and encodedSize counts exactly those.
 * The bounds pass through as they are, with no comparison between them.
 */
package proto.adapters

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.zoho.desk.platform.proto.systemMethod.RandomNumber
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * The adapter is typed Any?, so each method casts to RandomNumber, and that cast throws for null
 * or any other type.
 */
class RandomNumberAdapter(
    fieldEncoding: com.squareup.wire.FieldEncoding,
    type: kotlin.reflect.KClass<*>,
    typeUrl: kotlin.String?,
    syntax: com.squareup.wire.Syntax,
    identity: kotlin.Any?,
    sourceFile: kotlin.String?,
) : ProtoAdapter<Any?>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  public override fun decode(reader: ProtoReader): Any {
    var min: ZPInputParam? = null
    var max: ZPInputParam? = null
    // A message with only tag 2 gives a null min and a set max, and the opposite case is just as
    // possible.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> min = ZPInputParam.ADAPTER.decode(reader)
        2 -> max = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return RandomNumber(
      min = min,
      max = max,
      unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, value_: Any?) {
    val value: RandomNumber = value_ as RandomNumber
    // Fields go out in ascending tag order, followed by the unknown bytes.
    if (value.min != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.min)
    if (value.max != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.max)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(value_: Any?): Int {
    val value: RandomNumber = value_ as RandomNumber
    var size = value.unknownFields.size
    if (value.min != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.min)
    if (value.max != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.max)
    return size
  }

  public override fun redact(value_: Any?): Any {
    val value: RandomNumber = value_ as RandomNumber
    // The unknown bytes are dropped, and each present bound is redacted by the input-parameter
    // adapter.
    return value.copy(
      min = value.min?.let(ZPInputParam.ADAPTER::redact),
      max = value.max?.let(ZPInputParam.ADAPTER::redact),
      unknownFields = okio.ByteString.EMPTY
    )
  }

  // The reverse writer emits fields from the highest tag down.
  public override fun encode(writer: ReverseProtoWriter, value_: Any?) {
    val value: RandomNumber = value_ as RandomNumber
    // Written first because the reverse writer prepends, so the unknown bytes land after both
    // bounds.
    writer.writeBytes(value.unknownFields)
    if (value.max != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.max)
    if (value.min != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.min)
  }
}
