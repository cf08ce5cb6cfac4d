/*
 * Handles ZPOpenMenuType, a message with no declared fields. Every tag that is read is kept as an
 * unknown field and written back byte for byte.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.ZPOpenMenuType
import kotlin.reflect.KClass
import okio.ByteString

internal class ZPOpenMenuTypeAdapter(fieldEncoding: FieldEncoding, kotlinType: KClass<ZPOpenMenuType>, typeUrl: String, syntax: Syntax, identity: ZPOpenMenuType?, sourceFile: String) : ProtoAdapter<ZPOpenMenuType>(fieldEncoding, kotlinType, typeUrl, syntax, identity, sourceFile) {
  override fun decode(reader: ProtoReader): ZPOpenMenuType {
    // No tag is recognized, so each one is stored in unknownFields whatever its number.
    val unknownFields = reader.forEachTag { tag ->
        reader.readUnknownField(tag)
    }
    return ZPOpenMenuType(
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, `value`: ZPOpenMenuType) {
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: ZPOpenMenuType) {
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The size is just the retained unknown bytes, so with none the message encodes to zero bytes.
   */
  override fun encodedSize(`value`: ZPOpenMenuType): Int {
    var size = value.unknownFields.size
    return size
  }

  /**
   * Redaction empties the message's only content, leaving nothing to encode.
   */
  override fun redact(`value`: ZPOpenMenuType): ZPOpenMenuType = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
