/*
 * Converts ContainsInList messages to and from the protobuf wire format. The message has two
 * optional ZPInputParam fields: list under tag 1 and value_ under tag 2. decode loops over tags
 * until the reader reports -1, passes each known field to ZPInputParam.ADAPTER and keeps any other
 * tag as unknown bytes. The forward encode, encodedSize and the reverse encode must agree on which
 * fields are written, because the size is used to length-prefix this message when it is nested.
 * redact returns a copy with both params redacted and the unknown bytes dropped.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ContainsInList
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ContainsInListAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  typeUrl: String,
  syntax: Syntax,
  emptyValue: ContainsInList?,
  sourceFileName: String?,
) : ProtoAdapter<ContainsInList>(encoding, kc, typeUrl, syntax, emptyValue, sourceFileName) {
  override fun decode(reader: ProtoReader): ContainsInList {
    var list: ZPInputParam? = null
    var value: ZPInputParam? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // A repeated tag 1 replaces the earlier value rather than merging with it, and the same
        // holds for tag 2.
        1 -> list = ZPInputParam.ADAPTER.decode(reader)
        2 -> value = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ContainsInList(
      list = list,
      value_ = value,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, value: ContainsInList) {
    if (value.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
    if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: ContainsInList): Int {
    var size = value.unknownFields.size
    if (value.list != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.list)
    if (value.value_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.value_)
    return size
  }

  override fun redact(value: ContainsInList): ContainsInList = value.copy(
    list = value.list?.let(ZPInputParam.ADAPTER::redact),
    value_ = value.value_?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  override fun encode(writer: ReverseProtoWriter, value: ContainsInList) {
    writer.writeBytes(value.unknownFields)
    if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
    if (value.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
  }
}
