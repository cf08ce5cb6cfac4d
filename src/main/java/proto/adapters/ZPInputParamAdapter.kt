/*
 * Converts ZPInputParam messages to and from the wire: tag 1 is the name string, tag 2 a
 * TypedValue, tag 3 a ZPScope enum and tag 4 an optional jsonDotPath string. Decode seeds name
 * with an empty string, scope with Method and the rest with null, and passes the local value to
 * the constructor as value_. The forward writer, reverse writer and encodedSize apply the same
 * per-field tests.
 */
package proto.adapters

import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import kotlin.reflect.KClass
import okio.ByteString

internal class ZPInputParamAdapter(fieldEncoding: FieldEncoding, kotlinType: KClass<ZPInputParam>, typeUrl: String, syntax: Syntax, identity: ZPInputParam?, sourceFile: String) : ProtoAdapter<ZPInputParam>(fieldEncoding, kotlinType, typeUrl, syntax, identity, sourceFile) {
  override fun decode(reader: ProtoReader): ZPInputParam {
    var name = ""
    var value: TypedValue? = null
    var scope: ZPScope = ZPScope.Method
    var jsonDotPath: String? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> name = ProtoAdapter.STRING.decode(reader)
        2 -> value = TypedValue.ADAPTER.decode(reader)
        // An unrecognized scope number becomes a tag-3 varint unknown field. Scope then stays at
        // Method unless an earlier tag 3 set it.
        3 -> try { scope = ZPScope.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
        4 -> jsonDotPath = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPInputParam(
      name = name,
      value_ = value,
      scope = scope,
      jsonDotPath = jsonDotPath,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, `value`: ZPInputParam) {
    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    if (value.value_ != null) TypedValue.ADAPTER.encodeWithTag(writer, 2, value.value_)
    if (value.scope != ZPScope.Method) ZPScope.ADAPTER.encodeWithTag(writer, 3, value.scope)
    // Unlike tags 1 to 3, there is no default check here. jsonDotPath, which may be null, goes
    // straight to the string adapter, and encodedSize does the same at tag 4.
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.jsonDotPath)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: ZPInputParam) {
    writer.writeBytes(value.unknownFields)
    // The reverse writer emits tags 4, 3, 2, 1 after the unknown bytes, so the result reads tags 1
    // to 4 and then the unknown data.
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.jsonDotPath)
    if (value.scope != ZPScope.Method) ZPScope.ADAPTER.encodeWithTag(writer, 3, value.scope)
    if (value.value_ != null) TypedValue.ADAPTER.encodeWithTag(writer, 2, value.value_)
    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }

  override fun encodedSize(`value`: ZPInputParam): Int {
    var size = value.unknownFields.size
    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
    if (value.value_ != null) size += TypedValue.ADAPTER.encodedSizeWithTag(2, value.value_)
    if (value.scope != ZPScope.Method) size += ZPScope.ADAPTER.encodedSizeWithTag(3, value.scope)
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.jsonDotPath)
    return size
  }

  /**
   * Only the nested TypedValue is redacted. Name, scope and jsonDotPath pass through unchanged.
   */
  override fun redact(`value`: ZPInputParam): ZPInputParam = value.copy(
    value_ = value.value_?.let(TypedValue.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
