/*
 * Reads and writes one UpdateNestedValue.PathValuePair, which holds a path on tag 1 and a value on
 * tag 2, both ZPInputParam. decode collects the two fields and keeps any unknown tags. The encode
 * methods and encodedSize skip whichever field is null, and redact delegates to ZPInputParam's
 * adapter.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class UpdateNestedValuePathValuePairAdapter(
  fieldEncoding: FieldEncoding,
  kotlinClass: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<UpdateNestedValue.PathValuePair>(
  fieldEncoding,
  kotlinClass,
  "type.googleapis.com/UpdateNestedValue.PathValuePair",
  syntax,
  null,
  "SystemMethods.proto"
) {
  public override fun decode(reader: ProtoReader): UpdateNestedValue.PathValuePair {
    var path: ZPInputParam? = null
    // The local is named value but is passed to the value_ property when the pair is built.
    var value: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // If a tag appears twice, the later decode replaces the earlier one.
        1 -> path = ZPInputParam.ADAPTER.decode(reader)
        2 -> value = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // A field stays null when its tag is absent; for example, a message with only tag 2 gives path
    // = null.
    return UpdateNestedValue.PathValuePair(
      path = path,
      value_ = value,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: UpdateNestedValue.PathValuePair): Unit {
    // The null checks keep absent fields off the wire, and encodedSize applies the same checks so
    // the size agrees with the bytes written.
    if (value.path != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.path)
    if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(`value`: UpdateNestedValue.PathValuePair): Int {
    var size = value.unknownFields.size
    if (value.path != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.path)
    if (value.value_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.value_)
    return size
  }

  /**
   * Returns a copy with both parameters redacted through ZPInputParam's adapter and no unknown
   * fields.
   */
  public override fun redact(`value`: UpdateNestedValue.PathValuePair): UpdateNestedValue.PathValuePair = value.copy(
    path = value.path?.let(ZPInputParam.ADAPTER::redact),
    value_ = value.value_?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  public override fun encode(writer: ReverseProtoWriter,
      `value`: UpdateNestedValue.PathValuePair): Unit {
    // The reverse writer prepends, so writing unknown, 2, 1 yields bytes ordered 1, 2, unknown,
    // matching the forward encode.
    writer.writeBytes(value.unknownFields)
    if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
    if (value.path != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.path)
  }
}
