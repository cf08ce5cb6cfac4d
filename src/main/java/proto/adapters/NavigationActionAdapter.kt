/*
 * Converts NavigationAction messages to and from the wire format, and strips them for logging.
 * navigate (a ZPNavigation at tag 1) and back (a ZPBackAction at tag 2) each use their own type's
 * adapter. decode may fill both fields, or neither. encodedSize must match the forward encode, and
 * the reverse encode must give the same final byte order.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.NavigationAction
import com.zoho.desk.platform.proto.businessLogic.ZPBackAction
import com.zoho.desk.platform.proto.businessLogic.ZPNavigation
import kotlin.reflect.KClass
import okio.ByteString

class NavigationActionAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<NavigationAction>,
  typeUrl: String?,
  syntax: Syntax,
  identity: NavigationAction?,
  sourceFile: String?
) : ProtoAdapter<NavigationAction>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  override fun encodedSize(`value`: NavigationAction): Int {
    var size = value.unknownFields.size
    // Neither field is null-checked, because Wire's tagged helpers count and write nothing for a
    // null value.
    size += ZPNavigation.ADAPTER.encodedSizeWithTag(1, value.navigate)
    size += ZPBackAction.ADAPTER.encodedSizeWithTag(2, value.back)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: NavigationAction) {
    ZPNavigation.ADAPTER.encodeWithTag(writer, 1, value.navigate)
    ZPBackAction.ADAPTER.encodeWithTag(writer, 2, value.back)
    writer.writeBytes(value.unknownFields)
  }

  // The reverse writer takes the unknown fields first and the tags from last to first.
  override fun encode(writer: ReverseProtoWriter, `value`: NavigationAction) {
    writer.writeBytes(value.unknownFields)
    // Writing back before navigate leaves tag 1 ahead of tag 2 in the output.
    ZPBackAction.ADAPTER.encodeWithTag(writer, 2, value.back)
    ZPNavigation.ADAPTER.encodeWithTag(writer, 1, value.navigate)
  }

  override fun decode(reader: ProtoReader): NavigationAction {
    var navigate: ZPNavigation? = null
    var back: ZPBackAction? = null
    val unknownFields = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // A later duplicate of either tag overwrites the value read earlier.
        1 -> navigate = ZPNavigation.ADAPTER.decode(reader)
        2 -> back = ZPBackAction.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return NavigationAction(
      navigate = navigate,
      back = back,
      unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
    )
  }

  /**
   * Each present branch is redacted by its own adapter, and unknown fields are dropped.
   */
  override fun redact(`value`: NavigationAction): NavigationAction = value.copy(
    navigate = value.navigate?.let(ZPNavigation.ADAPTER::redact),
    back = value.back?.let(ZPBackAction.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
