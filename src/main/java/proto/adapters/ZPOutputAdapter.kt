/*
 * Serializes ZPOutput, which has a string name under tag 1 and a ZPScope enum under tag 2. It
 * follows proto3 defaults: an empty name or a scope of Method is left off the wire, and decode
 * restores these same defaults. An enum number the ZPScope adapter does not recognize is not
 * treated as an error; it is kept among the unknown fields. Redaction keeps name and scope and
 * only drops unknown fields.
 */
package proto.adapters

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPScope
import kotlin.reflect.KClass
import okio.ByteString

class ZPOutputAdapter(
    fieldEncoding: com.squareup.wire.FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: com.squareup.wire.Syntax,
    identity: ZPOutput?,
    sourceFile: String?,
) : com.squareup.wire.ProtoAdapter<ZPOutput>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun encodedSize(`value`: ZPOutput): Int {
    var size = value.unknownFields.size
    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
    // A scope of Method adds no bytes, which matches the skip in both encode methods.
    if (value.scope != ZPScope.Method) size += ZPScope.ADAPTER.encodedSizeWithTag(2, value.scope)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ZPOutput) {
    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    if (value.scope != ZPScope.Method) ZPScope.ADAPTER.encodeWithTag(writer, 2, value.scope)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: ZPOutput) {
    writer.writeBytes(value.unknownFields)
    if (value.scope != ZPScope.Method) ZPScope.ADAPTER.encodeWithTag(writer, 2, value.scope)
    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }

  override fun decode(reader: ProtoReader): ZPOutput {
    var name: String = ""
    var scope: ZPScope = ZPScope.Method
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      when(tag) {
        1 -> name = ProtoAdapter.STRING.decode(reader)
        // When the number is not recognized, scope keeps its prior value, which is Method unless
        // an earlier tag 2 set it. The raw number is stored as a varint unknown field, so
        // re-encoding writes it back.
        2 -> try {
          scope = ZPScope.ADAPTER.decode(reader)
        } catch (e: com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return ZPOutput(
      name = name,
      scope = scope,
      unknownFields = unknownFields
    )
  }

  override fun redact(`value`: ZPOutput): ZPOutput = value.copy(unknownFields =
      ByteString.EMPTY)
}
