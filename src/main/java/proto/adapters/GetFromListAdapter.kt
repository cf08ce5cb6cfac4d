/*
 * Converts a GetFromList message, made of two optional ZPInputParam parts inputList and index, to
 * and from protobuf bytes. decode reads tag 1 into inputList and tag 2 into index and keeps other
 * tags as unknown fields. The encode methods and encodedSize reproduce those two tags followed by
 * the unknown bytes, and redact redacts both parts.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.zoho.desk.platform.proto.systemMethod.GetFromList
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class GetFromListAdapter(
    encoding: FieldEncoding,
    kc: kotlin.reflect.KClass<*>?,
    s1: String?,
    syntax: com.squareup.wire.Syntax,
    o: GetFromList?,
    s2: String?
) :
    com.squareup.wire.ProtoAdapter<com.zoho.desk.platform.proto.systemMethod.GetFromList>(
      encoding,
      kc,
      s1,
      syntax,
      o,
      s2
    ) {
  override fun decode(reader: ProtoReader):
      com.zoho.desk.platform.proto.systemMethod.GetFromList {
    var inputList: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    var index: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    // This token has to be passed to endMessageAndGetUnknownFields after the loop, or the nested
    // message is not closed.
    val token = reader.beginMessage()
    while (true) {
      // Loop ends on -1; a duplicate tag overwrites the earlier value, and other tags go to the
      // unknown-field buffer.
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> inputList =
            com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.decode(reader)
        2 -> index =
            com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Either part stays null if its tag was absent from the input.
    return com.zoho.desk.platform.proto.systemMethod.GetFromList(
        inputList,
        index,
        unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter,
      value: com.zoho.desk.platform.proto.systemMethod.GetFromList) {
    value.inputList?.let { com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 1,
        it) }
    value.index?.let { com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it)
        }
    // Unknown bytes are written last, after index, so re-encoding a decoded message keeps them.
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: com.zoho.desk.platform.proto.systemMethod.GetFromList): Int {
    // For example, with only index set and no unknown fields, the size is just index's tagged,
    // length-prefixed size; the null inputList adds 0.
    var size = value.unknownFields.size
    if (value.inputList != null) size +=
        com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodedSizeWithTag(1,
            value.inputList!!)
    if (value.index != null) size +=
        com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.index!!)
    return size
  }

  /**
   * Both parts go through ZPInputParam.ADAPTER.redact when present, and unknownFields is cleared.
   */
  override fun redact(value: com.zoho.desk.platform.proto.systemMethod.GetFromList):
      com.zoho.desk.platform.proto.systemMethod.GetFromList = value.copy(
    inputList = value.inputList?.let { ZPInputParam.ADAPTER.redact(it) },
    index = value.index?.let { ZPInputParam.ADAPTER.redact(it) },
    unknownFields = ByteString.EMPTY
  )

  override fun encode(writer: ReverseProtoWriter,
      value: com.zoho.desk.platform.proto.systemMethod.GetFromList) {
    // Written in reverse, unknown fields then index then inputList, so the finished buffer reads
    // inputList, index, unknown fields.
    writer.writeBytes(value.unknownFields)
    if (value.index != null)
        com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.index!!)
    if (value.inputList != null)
        com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputList!!)
  }
}
