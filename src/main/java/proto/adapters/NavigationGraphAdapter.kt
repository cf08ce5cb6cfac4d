/*
 * Converts a ZPNavigationGraph to and from wire bytes; its content is a repeated list of
 * NavigationPath messages under tag 1. Decoding appends each tag-1 element in order, and every
 * other tag is kept as unknown bytes. Both encode directions and encodedSize use the repeated form
 * of the NavigationPath adapter, so an empty list adds no bytes.
 */
package proto.adapters

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.navigation.ZPNavigationGraph
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

class NavigationGraphAdapter(
    fieldEncoding: com.squareup.wire.FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: com.squareup.wire.Syntax,
    identity: ZPNavigationGraph?,
    sourceFile: String?,
) : com.squareup.wire.ProtoAdapter<ZPNavigationGraph>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun decode(reader: ProtoReader): ZPNavigationGraph {
    // Starts empty, so a message with no tag 1 decodes to an empty list rather than null.
    val paths = mutableListOf<NavigationPath>()
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      when(tag) {
        1 -> paths.add(NavigationPath.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return ZPNavigationGraph(
      paths = paths,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, `value`: ZPNavigationGraph) {
    NavigationPath.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.paths)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Unknown fields are written first because the reverse writer prepends. This leaves them after
   * the paths, as in the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ZPNavigationGraph) {
    writer.writeBytes(value.unknownFields)
    NavigationPath.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.paths)
  }

  override fun encodedSize(`value`: ZPNavigationGraph): Int {
    var size = value.unknownFields.size
    size += NavigationPath.ADAPTER.asRepeated().encodedSizeWithTag(1, value.paths)
    return size
  }

  /**
   * Paths are passed through redactElements with the NavigationPath adapter. Unknown fields are replaced
   * with ByteString.EMPTY.
   */
  override fun redact(`value`: ZPNavigationGraph): ZPNavigationGraph =
    value.copy(paths = value.paths.redactElements(NavigationPath.ADAPTER), unknownFields =
        ByteString.EMPTY)
}
