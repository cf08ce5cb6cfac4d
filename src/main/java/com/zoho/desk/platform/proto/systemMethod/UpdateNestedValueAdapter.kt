/*
 * Converts UpdateNestedValue messages to and from protobuf wire bytes. It reads and writes three
 * fields: an object parameter on tag 1, an array parameter on tag 2 and a list of path/value
 * updates on tag 5. Nested ZPInputParam and PathValuePair values go through their own adapters, so
 * this class only routes tags to the right adapter. decode, both encode methods, encodedSize and
 * redact must all cover the same set of fields.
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
import com.squareup.wire.internal.redactElements

class UpdateNestedValueAdapter(
  fieldEncoding: FieldEncoding,
  kotlinClass: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<UpdateNestedValue>(
  fieldEncoding,
  kotlinClass,
  "type.googleapis.com/UpdateNestedValue",
  syntax,
  null,
  "SystemMethods.proto"
) {
  public override fun decode(reader: ProtoReader): UpdateNestedValue {
    var jsonObject: ZPInputParam? = null
    var jsonArray: ZPInputParam? = null
    // Every tag-5 occurrence appends to this list, so updates keep their wire order; for example,
    // tags 5, 1, 5 yield two pairs.
    val updates = mutableListOf<UpdateNestedValue.PathValuePair>()
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // A repeated tag 1 or 2 overwrites the earlier value, so the last occurrence wins.
        1 -> jsonObject = ZPInputParam.ADAPTER.decode(reader)
        2 -> jsonArray = ZPInputParam.ADAPTER.decode(reader)
        5 -> updates.add(UpdateNestedValue.PathValuePair.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    // Unrecognised tags were buffered by readUnknownField and are returned by
    // endMessageAndGetUnknownFields, which runs only after nextTag has reported -1.
    return UpdateNestedValue(
      jsonObject = jsonObject,
      jsonArray = jsonArray,
      updates = updates,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  public override fun encode(writer: ProtoWriter, `value`: UpdateNestedValue): Unit {
    // Writes tag 5 first, then tags 1 and 2, then the raw unknown bytes; decode accepts fields in
    // any order.
    UpdateNestedValue.PathValuePair.ADAPTER.asRepeated().encodeWithTag(writer, 5,
        value.updates)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.jsonObject)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.jsonArray)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Sums the same four parts that encode writes, so the result matches the bytes encode produces.
   */
  public override fun encodedSize(`value`: UpdateNestedValue): Int {
    var size = value.unknownFields.size
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.jsonObject)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.jsonArray)
    size += UpdateNestedValue.PathValuePair.ADAPTER.asRepeated().encodedSizeWithTag(5,
        value.updates)
    return size
  }

  /**
   * Returns a copy in which both parameters and each update are redacted by their own adapters,
   * and unknownFields are dropped.
   */
  public override fun redact(`value`: UpdateNestedValue): UpdateNestedValue = value.copy(
    jsonObject = value.jsonObject?.let(ZPInputParam.ADAPTER::redact),
    jsonArray = value.jsonArray?.let(ZPInputParam.ADAPTER::redact),
    updates = value.updates.redactElements(UpdateNestedValue.PathValuePair.ADAPTER),
    unknownFields = ByteString.EMPTY
  )

  /**
   * ReverseProtoWriter builds output back to front, so writing unknown, 2, 1, 5 gives the byte
   * order 5, 1, 2, unknown, which is the same as the forward encode.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: UpdateNestedValue): Unit {
    writer.writeBytes(value.unknownFields)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.jsonArray)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.jsonObject)
    UpdateNestedValue.PathValuePair.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.updates)
  }
}
