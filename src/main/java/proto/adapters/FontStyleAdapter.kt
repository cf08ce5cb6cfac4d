/*
 * Serializes ZPFontStyle with Wire: its one field, tag 1, is a map from string keys to ZPFont,
 * written as one entry record per key. A single lazily built map adapter handles the size count,
 * both encoders and decode. Unknown fields survive a decode and encode round trip, and redact
 * drops them.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import com.zoho.desk.platform.proto.type.ZPFont
import com.zoho.desk.platform.proto.type.ZPFontStyle
import kotlin.reflect.KClass
import okio.ByteString

class FontStyleAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPFontStyle>(fieldEncoding, type, "type.googleapis.com/ZPFontStyle", syntax, null, "Type.proto") {
  /**
   * newMapAdapter treats each map entry as its own tag-1 record holding a key and a ZPFont value.
   * The adapter is built on its first use.
   */
  private val fontAdapter: ProtoAdapter<Map<String, ZPFont>> by lazy {
    ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPFont.ADAPTER)
  }

  override fun encodedSize(`value`: ZPFontStyle): Int {
    var size = value.unknownFields.size
    size += fontAdapter.encodedSizeWithTag(1, value.font)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ZPFontStyle) {
    fontAdapter.encodeWithTag(writer, 1, value.font)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: ZPFontStyle) {
    // The reverse writer fills from the end, so the unknown fields written first land after the
    // map entries, the same order as the forward encoder's.
    writer.writeBytes(value.unknownFields)
    fontAdapter.encodeWithTag(writer, 1, value.font)
  }

  override fun decode(reader: ProtoReader): ZPFontStyle {
    val font = mutableMapOf<String, ZPFont>()
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // Each tag-1 record decodes to a one-entry map, and putAll adds it, so entries build up
        // across records. A key that appears twice keeps the later value.
        1 -> font.putAll(fontAdapter.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPFontStyle(
      font = font,
      unknownFields = unknownFields
    )
  }

  /**
   * Only the ZPFont values are redacted; the string keys stay as they are.
   */
  override fun redact(`value`: ZPFontStyle): ZPFontStyle = value.copy(
    font = value.font.redactElements(ZPFont.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
