/*
 * Serializes CountWords with Wire: its one field, inputString at tag 1, is a ZPInputParam handled
 * by that type's adapter. Size, both encoders and decode share the tag. Fields with other tags are
 * kept as unknown fields and written back out. Redact builds a new CountWords with the param
 * redacted and no unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class SingleInputAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: CountWords?,
  sourceFile: String?,
) : ProtoAdapter<CountWords>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  override fun encodedSize(`value`: CountWords): Int {
    var size = value.unknownFields.size
    // A null inputString counts zero bytes, so the field is left out when unset.
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.inputString)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: CountWords) {
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: CountWords) {
    // The reverse writer prepends, so the unknown fields written first end up after tag 1, the
    // same as the forward encoder's output.
    writer.writeBytes(value.unknownFields)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
  }

  override fun decode(reader: ProtoReader): CountWords {
    var inputString: ZPInputParam? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // If tag 1 is repeated, each read replaces inputString, so the last one is kept.
        1 -> inputString = ZPInputParam.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return CountWords(
      inputString = inputString,
      unknownFields = unknownFields
    )
  }

  override fun redact(`value`: CountWords): CountWords = CountWords(
    inputString = value.inputString?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
