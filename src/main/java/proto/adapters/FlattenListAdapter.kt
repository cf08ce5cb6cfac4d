/*
 * Converts FlattenList messages to and from protobuf wire bytes, handling a single optional nested
 * parameter at tag 1. encodedSize must count exactly the bytes that either encode overload emits,
 * so all three apply the same null check. On decode, bytes for unrecognised tags are kept in
 * unknownFields and written back after the known field, so a round trip preserves them.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.FlattenList
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Wire adapter for [FlattenList]; field 1 holds the list parameter.
 */
class FlattenListAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: FlattenList?,
    sourceFile: String?
) : ProtoAdapter<FlattenList>(
    fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile) {
  override fun encodedSize(`value`: FlattenList): Int {
    var size = value.unknownFields.size
    // An absent list adds nothing; a present one adds its tag, its length prefix and its nested
    // body.
    size += if (value.list != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.list) else 0
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: FlattenList) {
    if (value.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: FlattenList) {
    // The reverse writer fills its buffer from the end, so unknown fields are written first here
    // and land after field 1, matching the forward layout.
    writer.writeBytes(value.unknownFields)
    if (value.list != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.list)
  }

  override fun decode(reader: ProtoReader): FlattenList {
    var list: ZPInputParam? = null
    val unknownFields = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      when (tag) {
        // A repeated tag 1 replaces the earlier value, so the last occurrence wins.
        1 -> list = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return FlattenList(
        list = list,
        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  override fun redact(`value`: FlattenList): FlattenList = value.copy(
      list = value.list?.let(ZPInputParam.ADAPTER::redact),
      unknownFields = ByteString.EMPTY
  )
}
