/*
 * Serialises ZPResourceData: a name string under tag 1, an optional TypedValue default under tag 2
 * and a string-to-string map of localised strings under tag 3. Unlike the other adapters, this one
 * fixes the type URL and source file name itself and passes null as the empty value, so callers
 * supply only the encoding, class and syntax. The map entries go through a map adapter built
 * lazily from ProtoAdapter.STRING for keys and values. decode, both encode methods and encodedSize
 * share that one adapter.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPResourceData
import kotlin.reflect.KClass
import okio.ByteString

class ZPResourceDataAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPResourceData>(
    encoding, kc,
    "type.googleapis.com/ZPResourceData",
    syntax, null, "Type.proto"
  ) {
    // Map adapter for field 3, created on first use.
    val mapAdapter: Lazy<ProtoAdapter<Map<String, String>>> =
      lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }
  override fun decode(reader: ProtoReader): ZPResourceData {
    // Entries from each tag 3 record are merged into this map. The LinkedHashMap keeps arrival
    // order, and a key seen again takes its later value.
    val localisedString : MutableMap<String, String> = LinkedHashMap()
    var name: String = ""
    var defaultValue: TypedValue? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> name = ProtoAdapter.STRING.decode(reader)
        2 -> defaultValue = TypedValue.ADAPTER.decode(reader)
        3 -> localisedString.putAll(mapAdapter.value.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPResourceData(
      name = name,
      defaultValue = defaultValue,
      localisedString = localisedString,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, value: ZPResourceData) {
    // name is skipped when empty, which matches its decode default, so an empty name is absent
    // from the output and reads back as empty.
    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    if (value.defaultValue != null) TypedValue.ADAPTER.encodeWithTag(writer, 2, value.defaultValue)
    mapAdapter.value.encodeWithTag(writer,3, value.localisedString)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: ZPResourceData): Int {
    var size = value.unknownFields.size
    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
    if (value.defaultValue != null) size += TypedValue.ADAPTER.encodedSizeWithTag(2, value.defaultValue)
    // The map goes through the same shared adapter here as in both encode methods, so the counted
    // bytes match the written entries.
    size += mapAdapter.value.encodedSizeWithTag(3, value.localisedString)
    return size
  }

  /**
   * The name and localised strings are kept; only the default value is redacted, and the unknown
   * bytes are dropped.
   */
  override fun redact(value: ZPResourceData): ZPResourceData = value.copy(
    defaultValue = value.defaultValue?.let(TypedValue.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )

  override fun encode(writer: ReverseProtoWriter, value: ZPResourceData) {
    writer.writeBytes(value.unknownFields)
    mapAdapter.value.encodeWithTag(writer,3, value.localisedString)
    if (value.defaultValue != null)  TypedValue.ADAPTER.encodeWithTag(writer, 2, value.defaultValue)
    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }
}
