/*
 * Converts VariableAssignment messages to and from protobuf bytes: a string name under tag 1, a
 * ZPInputParam value under tag 2 and a ZPScope under tag 3. Unlike the nullable value, the name
 * and scope have defaults, the empty string and ZPScope.Method. The defaults are never written,
 * and decode assumes them when the tag is missing, so a default value and an absent one encode
 * identically.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.VariableAssignment
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import kotlin.reflect.KClass
import okio.ByteString

class VariableAssignmentAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: VariableAssignment?,
  sourceFileName: String?,
) : ProtoAdapter<VariableAssignment>(encoding, type, typeUrl, syntax, identity, sourceFileName) {
  override fun encodedSize(`value`: VariableAssignment): Int {
    var size = value.unknownFields.size
    // A name of "" adds nothing. A name of "x" adds three bytes: the tag, the length prefix and
    // the one character.
    if (value.variableName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.variableName)
    if (value.value_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.value_)
    if (value.scope != ZPScope.Method) size += ZPScope.ADAPTER.encodedSizeWithTag(3, value.scope)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: VariableAssignment) {
    if (value.variableName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.variableName)
    if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
    if (value.scope != ZPScope.Method) ZPScope.ADAPTER.encodeWithTag(writer, 3, value.scope)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: VariableAssignment) {
    writer.writeBytes(value.unknownFields)
    // Scope is compared against ZPScope.Method exactly as in encodedSize and the forward encode,
    // so the reserved size matches the bytes written.
    if (value.scope != ZPScope.Method) ZPScope.ADAPTER.encodeWithTag(writer, 3, value.scope)
    if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
    if (value.variableName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.variableName)
  }

  override fun decode(reader: ProtoReader): VariableAssignment {
    var variableName_: String = ""
    var value_: ZPInputParam? = null
    var scope: ZPScope = ZPScope.Method
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> variableName_ = ProtoAdapter.STRING.decode(reader)
        2 -> value_ = ZPInputParam.ADAPTER.decode(reader)
        // A scope number that ZPScope.ADAPTER cannot map throws. The catch stores the raw number
        // as a varint unknown field and leaves scope at its prior value, which is Method unless
        // tag 3 came earlier. Re-encoding therefore still carries the number through
        // unknownFields.
        3 -> try {
          scope = ZPScope.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          // Unrecognized enum values are kept as unknown fields.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    return VariableAssignment(
      variableName = variableName_,
      value_ = value_,
      scope = scope,
      unknownFields = unknownFields
    )
  }

  /**
   * Only value_ is redacted; variableName and scope are copied unchanged. Unknown bytes are
   * dropped, including any scope numbers kept by decode.
   */
  override fun redact(`value`: VariableAssignment): VariableAssignment = value.copy(
    value_ = value.value_?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
