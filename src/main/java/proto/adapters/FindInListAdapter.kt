/*
 * Converts a FindInList message between objects and protobuf bytes. The message holds a
 * ZPInputParam list at tag 1, a ZPExpression condition at tag 2 and LoopVariables at tag 3. decode
 * hands each tag to that type's own ADAPTER and keeps unrecognised tags as unknown-field bytes.
 * The two encode methods and encodedSize write the same three tags, and redact rebuilds the
 * message from redacted parts.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.zoho.desk.platform.proto.businessLogic.FindInList
import com.zoho.desk.platform.proto.businessLogic.ZPExpression
import com.zoho.desk.platform.proto.systemMethod.LoopVariables
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Constructor arguments pass straight through to the ProtoAdapter base class.
 */
class FindInListAdapter(
    encoding: FieldEncoding,
    kc: kotlin.reflect.KClass<*>?,
    s1: String?,
    syntax: com.squareup.wire.Syntax,
    o: FindInList?,
    s2: String?
) :
    com.squareup.wire.ProtoAdapter<com.zoho.desk.platform.proto.businessLogic.FindInList>(
      encoding,
      kc,
      s1,
      syntax,
      o,
      s2
    ) {
  override fun decode(reader: ProtoReader):
      com.zoho.desk.platform.proto.businessLogic.FindInList {
    var list: com.zoho.desk.platform.proto.type.ZPInputParam? = null
    var condition: com.zoho.desk.platform.proto.businessLogic.ZPExpression? = null
    var variables: com.zoho.desk.platform.proto.systemMethod.LoopVariables? = null
    // The token from beginMessage is required by endMessageAndGetUnknownFields to finish this
    // message and collect the bytes kept by readUnknownField.
    val token = reader.beginMessage()
    while (true) {
      // Each known tag delegates to a nested adapter that consumes exactly its length-delimited
      // field; -1 marks the end of the message.
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> list =
            com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.decode(reader)
        2 -> condition =
            com.zoho.desk.platform.proto.businessLogic.ZPExpression.ADAPTER.decode(reader)
        3 -> variables =
            com.zoho.desk.platform.proto.systemMethod.LoopVariables.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Fields whose tags never appeared stay null in the built FindInList.
    return com.zoho.desk.platform.proto.businessLogic.FindInList(
        list,
        condition,
        variables,
        unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter,
      value: com.zoho.desk.platform.proto.businessLogic.FindInList) {
    // list and condition are written only when non-null, so a missing one produces no bytes at
    // all.
    value.list?.let { com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    value.condition?.let {
      com.zoho.desk.platform.proto.businessLogic.ZPExpression.ADAPTER.encodeWithTag(writer, 2, it) }
    com.zoho.desk.platform.proto.systemMethod.LoopVariables.ADAPTER.encodeWithTag(writer, 3, value.variables)
    // Unknown fields are appended after all known tags.
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: com.zoho.desk.platform.proto.businessLogic.FindInList): Int {
    // The total must match encode's output exactly, because it becomes the length prefix when this
    // message is nested in another.
    var size = value.unknownFields.size
    if (value.list != null) size +=
        com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.list!!)
    if (value.condition != null) size +=
        com.zoho.desk.platform.proto.businessLogic.ZPExpression.ADAPTER.encodedSizeWithTag(2,
            value.condition!!)
    size +=
        com.zoho.desk.platform.proto.systemMethod.LoopVariables.ADAPTER.encodedSizeWithTag(3,
            value.variables)
    return size
  }

  /**
   * All three parts are redacted through their own adapters, and unknownFields is emptied.
   */
  override fun redact(value: com.zoho.desk.platform.proto.businessLogic.FindInList):
      com.zoho.desk.platform.proto.businessLogic.FindInList = value.copy(
    list = value.list?.let { ZPInputParam.ADAPTER.redact(it) },
    condition = value.condition?.let { ZPExpression.ADAPTER.redact(it) },
    variables = value.variables?.let { LoopVariables.ADAPTER.redact(it) },
    unknownFields = ByteString.EMPTY
  )

  override fun encode(writer: ReverseProtoWriter,
      value: com.zoho.desk.platform.proto.businessLogic.FindInList) {
    // The reverse writer prepends, so unknown fields go in first and tag 1 last; the final bytes
    // then read in order tag 1, 2, 3, then unknown fields.
    writer.writeBytes(value.unknownFields)
    com.zoho.desk.platform.proto.systemMethod.LoopVariables.ADAPTER.encodeWithTag(writer, 3, value.variables)
    if (value.condition != null)
        com.zoho.desk.platform.proto.businessLogic.ZPExpression.ADAPTER.encodeWithTag(writer, 2,
            value.condition!!)
    if (value.list != null)
        com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list!!)
  }
}
