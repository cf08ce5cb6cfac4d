/*
 * Reads and writes JoinToString messages that carry two optional nested parameters: list at tag 1
 * and separator at tag 2. Forward encoding emits tag 1, then tag 2, then the unknown bytes. The
 * reverse overload writes the same pieces in the opposite order because its buffer grows
 * backwards, which gives identical output. encodedSize applies the same null checks, so any
 * enclosing length prefix stays correct. Decode accepts the tags in any order and leaves a missing
 * field null.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.JoinToString
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter for [JoinToString]; field 1 is the list, field 2 the separator.
 */
class JoinToStringAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: JoinToString?,
    sourceFile: String?
) : ProtoAdapter<JoinToString>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile) {
  override fun encodedSize(`value`: JoinToString): Int {
    var size = value.unknownFields.size
    size += if (value.list != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.list) else 0
    // Each present field contributes on its own; with only separator set, the size is its tagged
    // encoding plus the unknown bytes.
    size += if (value.separator != null) ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.separator)
    else 0
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: JoinToString) {
    if (value.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
    if (value.separator != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.separator)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: JoinToString) {
    writer.writeBytes(value.unknownFields)
    // Separator is written before list here so that, read front to back, list still comes first.
    if (value.separator != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.separator)
    if (value.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
  }

  override fun decode(reader: ProtoReader): JoinToString {
    var list: ZPInputParam? = null
    var separator: ZPInputParam? = null
    val unknownFields = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      when (tag) {
        1 -> list = ZPInputParam.ADAPTER.decode(reader)
        // Tags other than 1 and 2 go to readUnknownField and are kept in unknownFields.
        2 -> separator = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return JoinToString(
        list = list,
        separator = separator,
        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  /**
   * Each nested parameter is redacted through its own adapter; absent ones stay null.
   */
  override fun redact(`value`: JoinToString): JoinToString = value.copy(
      list = value.list?.let(ZPInputParam.ADAPTER::redact),
      separator = value.separator?.let(ZPInputParam.ADAPTER::redact),
      unknownFields = ByteString.EMPTY
  )
}
