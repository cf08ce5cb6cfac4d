package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPTheme
import com.zoho.desk.platform.proto.type.ZPThemeColor
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

/**
 * Protobuf adapter for [ZPTheme] messages.
 *
 * @see ZPTheme
 */
class ZPThemeAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<ZPTheme>(
  encoding, 
  type, 
  "type.googleapis.com/ZPTheme",
  syntax, 
  null, 
  "Type.proto"
){
  /** Adapter for the color map field, created on first use. */
  private val colorAdapter: ProtoAdapter<Map<String, ZPThemeColor>> by lazy {
    // Each map entry is its own tag-1 record with a string key and a ZPThemeColor value.
    ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPThemeColor.ADAPTER)
  }
  /**
   * Deserializes a ZPTheme from a [ProtoReader].
   *
   * @return The decoded [ZPTheme].
   */
  override fun decode(reader: ProtoReader): ZPTheme {
    val color = LinkedHashMap<String, ZPThemeColor>()
    val token = reader.beginMessage()
    while (true) {
      // -1 ends this message. Other tags are kept as unknown fields.
      val tag = reader.nextTag()
      when (tag) {
        // Each tag-1 record decodes to a single entry. putAll merges it in, so a key that appears
        // twice keeps the later value.
        1 -> color.putAll(colorAdapter.decode(reader))
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPTheme(
      color = color,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * Serializes a ZPTheme to a [ProtoWriter].
   *
   * @param writer The [ProtoWriter] to write to.
   * @param value The [ZPTheme] to serialize.
   */
  override fun encode(writer: ProtoWriter, value: ZPTheme) {
    // Writes one tag-1 record per map entry. An empty map writes nothing.
    colorAdapter.encodeWithTag(writer, 1, value.color)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Calculates the serialized size of a ZPTheme.
   *
   * @param value The [ZPTheme] instance.
   * @return The size in bytes of the serialized [value].
   */
  override fun encodedSize(value: ZPTheme): Int {
    var size = value.unknownFields.size
    // Must size the same per-entry records that encode writes.
    size += colorAdapter.encodedSizeWithTag(1, value.color)
    return size
  }

  /**
   * Creates a redacted copy of a ZPTheme.
   *
   * @param value The [ZPTheme] to redact.
   * @return A redacted [ZPTheme].
   */
  override fun redact(value: ZPTheme): ZPTheme = value.copy(
    color = value.color.redactElements(ZPThemeColor.ADAPTER),
    unknownFields = ByteString.EMPTY
  )

  /**
   * Serializes a ZPTheme to a [ReverseProtoWriter].
   *
   * @param writer The [ReverseProtoWriter] to write to.
   * @param value The [ZPTheme] to serialize.
   */
  override fun encode(writer: ReverseProtoWriter, value: ZPTheme) {
    // The reverse writer emits back to front, so writing unknown fields first leaves them after
    // the color entries.
    writer.writeBytes(value.unknownFields)
    colorAdapter.encodeWithTag(writer, 1, value.color)
  }
}
