/*
 * Serializes Loop with Wire. It has three fields: tag 1 list, a ZPInputParam; tag 2 function, a
 * string; and tag 3 variables, a LoopVariables. An empty function string is never written, and a
 * missing tag 2 decodes back to an empty string. The reverse encoder writes fields 3, 2, 1 after
 * the unknown fields, so its output matches the forward encoder's. Redact redacts both nested
 * messages and keeps function.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Loop
import com.zoho.desk.platform.proto.systemMethod.LoopVariables
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class LoopAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: Loop?,
  sourceFile: String?,
) : ProtoAdapter<Loop>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  override fun encodedSize(`value`: Loop): Int {
    var size = value.unknownFields.size
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.list)
    // The same empty-string test appears here and in both encoders. Without it in all three
    // places, the size reported would not match the bytes written.
    if (value.function != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.function)
    size += LoopVariables.ADAPTER.encodedSizeWithTag(3, value.variables)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: Loop) {
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
    if (value.function != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.function)
    LoopVariables.ADAPTER.encodeWithTag(writer, 3, value.variables)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: Loop) {
    writer.writeBytes(value.unknownFields)
    // Fields go in descending tag order because the reverse writer prepends. The final bytes read
    // tag 1, then 2, then 3, then the unknown fields.
    LoopVariables.ADAPTER.encodeWithTag(writer, 3, value.variables)
    if (value.function != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.function)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
  }

  override fun decode(reader: ProtoReader): Loop {
    var list: ZPInputParam? = null
    // Starting from "" means a message with no tag 2 gets the same empty function that the
    // encoders leave out.
    var function: String = ""
    var variables: LoopVariables? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> list = ZPInputParam.ADAPTER.decode(reader)
        2 -> function = ProtoAdapter.STRING.decode(reader)
        3 -> variables = LoopVariables.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Loop(
      list = list,
      function = function,
      variables = variables,
      unknownFields = unknownFields
    )
  }

  /**
   * function is not part of the copy's overrides, so it stays unchanged.
   */
  override fun redact(`value`: Loop): Loop = value.copy(
    list = value.list?.let(ZPInputParam.ADAPTER::redact),
    variables = value.variables?.let(LoopVariables.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
