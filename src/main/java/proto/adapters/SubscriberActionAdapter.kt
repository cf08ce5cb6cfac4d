/*
 * Encodes and decodes ZPSubscriberAction. Its two proto3 string fields, methodId at tag 1 and
 * subscriberKey at tag 2, are non-null and default to the empty string. An empty string is treated
 * as unset: it is not counted in the size and not written, and decode yields "" for any absent
 * tag, so empty values round-trip unchanged.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPSubscriberAction
import kotlin.reflect.KClass
import okio.ByteString

class SubscriberActionAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: ZPSubscriberAction?,
  sourceFile: String?,
) : ProtoAdapter<ZPSubscriberAction>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun encodedSize(`value`: ZPSubscriberAction): Int {
    var size = value.unknownFields.size
    // Skipping "" here keeps this size equal to what both encode methods write, since they skip
    // the same values.
    if (value.methodId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.methodId)
    if (value.subscriberKey != "")
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subscriberKey)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ZPSubscriberAction) {
    if (value.methodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.methodId)
    if (value.subscriberKey != "")
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subscriberKey)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * subscriberKey is written before methodId because the reverse writer builds output from the
   * end, which leaves tag 1 first in the final bytes.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ZPSubscriberAction) {
    // The reverse writer takes unknown fields first, then tags from last to first.
    writer.writeBytes(value.unknownFields)
    if (value.subscriberKey != "")
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subscriberKey)
    if (value.methodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.methodId)
  }

  override fun decode(reader: ProtoReader): ZPSubscriberAction {
    // Starting from "" means input lacking tag 1 or 2 yields empty strings rather than null.
    var methodId: String = ""
    var subscriberKey: String = ""
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> methodId = ProtoAdapter.STRING.decode(reader)
        2 -> subscriberKey = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPSubscriberAction(
      methodId = methodId,
      subscriberKey = subscriberKey,
      unknownFields = unknownFields
    )
  }

  /**
   * Only unknown fields are cleared; methodId and subscriberKey are kept as they are.
   */
  override fun redact(`value`: ZPSubscriberAction): ZPSubscriberAction = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
