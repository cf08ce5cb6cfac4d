/*
 * Converts AddToList messages to and from the protobuf wire format, and strips them for logging.
 * Each of its three fields (list, value_ and index) is a nested ZPInputParam handled by that
 * type's own adapter. encodedSize must count exactly the bytes the forward encode writes. The
 * reverse encode must produce those same bytes in the same final order. decode fills tags 1 to 3
 * and keeps any other tag as unknown bytes, which both encoders write back out unchanged.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.AddToList
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class AddToListAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<AddToList>,
  typeUrl: String?,
  syntax: Syntax,
  identity: AddToList?,
  sourceFile: String?
) : ProtoAdapter<AddToList>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  /**
   * Each present field costs a key byte, a length varint and the nested body. For example, a
   * 3-byte ZPInputParam at tag 1 adds 1 + 1 + 3 = 5 bytes.
   */
  override fun encodedSize(`value`: AddToList): Int {
    var size = value.unknownFields.size
    if (value.list != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.list)
    if (value.value_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.value_)
    // index has no null check here or in the encoders, because Wire's tagged helpers add nothing
    // for a null value.
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.index)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: AddToList) {
    if (value.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
    if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.index)
    writer.writeBytes(value.unknownFields)
  }

  // The reverse writer takes the unknown fields first and the tags from last to first.
  override fun encode(writer: ReverseProtoWriter, `value`: AddToList) {
    // Because the buffer fills from the back, writing the unknown fields first leaves them last in
    // the output, just as the forward encode places them.
    writer.writeBytes(value.unknownFields)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.index)
    if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
    if (value.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
  }

  override fun decode(reader: ProtoReader): AddToList {
    var list: ZPInputParam? = null
    var value_: ZPInputParam? = null
    var index: ZPInputParam? = null
    val unknownFields = reader.beginMessage()
    // If a tag appears twice, the later value overwrites the earlier one, so the last occurrence
    // wins.
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> list = ZPInputParam.ADAPTER.decode(reader)
        2 -> value_ = ZPInputParam.ADAPTER.decode(reader)
        3 -> index = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return AddToList(
      list = list,
      value_ = value_,
      index = index,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  /**
   * Redacts each present nested field through its own adapter and drops the unknown fields, so no
   * unparsed bytes survive into the copy.
   */
  override fun redact(`value`: AddToList): AddToList = value.copy(
    list = value.list?.let(ZPInputParam.ADAPTER::redact),
    value_ = value.value_?.let(ZPInputParam.ADAPTER::redact),
    index = value.index?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
