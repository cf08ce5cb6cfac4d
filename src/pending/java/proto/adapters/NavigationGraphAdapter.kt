package proto.adapters

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.navigation.ZPNavigationGraph
import app.manager.AppUtils
import app.screen.compose.Q0_2
import u9.m_2
import kotlin.reflect.KClass

/**
 * Adapter for ZPNavigationGraph. It has one repeated message field, tag 1, which holds
 * NavigationPath entries.
 */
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
    val paths = AppUtils.readEmptyList(reader)
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      when(tag) {
        // Each tag-1 record appends one path, so the list keeps the wire order, duplicates
        // included.
        1 -> paths.add(NavigationPath.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    // Fields with other tags were kept by readUnknownField and come back here, so a decode then
    // encode round trip keeps them.
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return ZPNavigationGraph(
      paths = paths,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, `value`: ZPNavigationGraph) {
    NavigationPath.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.paths)
    writer.writeUnknownFields(value.unknownFields)
  }

  /**
   * The reverse writer fills from the end, so the order is flipped: unknown fields first, tag 1
   * last. This gives the same bytes as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ZPNavigationGraph) {
    writer.writeUnknownFields(value.unknownFields)
    NavigationPath.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.paths)
  }

  override fun encodedSize(`value`: ZPNavigationGraph): Int {
    var size = value.unknownFields.e()
    size += NavigationPath.ADAPTER.asRepeated().encodedSizeWithTag(1, value.paths)
    return size
  }

  /**
   * Paths are passed through Q0_2.a with the NavigationPath adapter. Unknown fields are replaced
   * with m_2.d.
   */
  override fun redact(`value`: ZPNavigationGraph): ZPNavigationGraph =
    value.copy(paths = Q0_2.a(value.paths, NavigationPath.ADAPTER), unknownFields =
        m_2.d)
}
