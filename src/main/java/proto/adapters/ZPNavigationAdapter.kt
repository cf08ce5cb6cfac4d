/*
 * Converts ZPNavigation messages to and from protobuf bytes. The fields are a navigation id string
 * (tag 1), a start destination string (tag 2) and a repeated list of ZPArgument entries (tag 3),
 * with unknown fields kept. Strings are written only when non-empty, and the repeated adapter
 * writes each argument as its own tag-3 record. Both writers produce tags 1, 2, 3 and then unknown
 * fields. decode appends arguments in the order they arrive.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPNavigation
import com.zoho.desk.platform.proto.type.ZPArgument
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

public class ZPNavigationAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: Any?,
  sourceFile: String?,
) : ProtoAdapter<Any>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile,
) {
  override fun encodedSize(`value`: Any): Int {
    `value` as ZPNavigation
    var size = value.unknownFields.size
    // For example, navigationId "home" costs 6 bytes: key byte 10, a length byte of 4 and four
    // characters. An empty id costs nothing.
    if (value.navigationId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
        value.navigationId)
    if (value.startDestination != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
        value.startDestination)
    // The repeated adapter sums one tagged size per element, so an empty list adds nothing.
    size += ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(3, value.argument)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: Any) {
    `value` as ZPNavigation
    if (value.navigationId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.navigationId)
    if (value.startDestination != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.startDestination)
    ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.argument)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: Any) {
    `value` as ZPNavigation
    writer.writeBytes(value.unknownFields)
    ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.argument)
    if (value.startDestination != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.startDestination)
    if (value.navigationId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.navigationId)
  }

  override fun decode(reader: ProtoReader): Any {
    var navigationId = ""
    var startDestination = ""
    val argument = mutableListOf<ZPArgument>()
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> navigationId = ProtoAdapter.STRING.decode(reader)
        2 -> startDestination = ProtoAdapter.STRING.decode(reader)
        // Each tag-3 record adds one element, and records stay in wire order even if other tags
        // occur between them.
        3 -> argument.add(ZPArgument.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPNavigation(
      navigationId = navigationId,
      startDestination = startDestination,
      argument = argument,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * The two strings are kept unchanged; each argument is redacted by ZPArgument.ADAPTER, and
   * unknown fields are cleared.
   */
  override fun redact(`value`: Any): Any = (`value` as ZPNavigation).copy(
    argument = value.argument.redactElements(ZPArgument.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
