/*
 * Converts SetLocale messages to and from protobuf bytes, with locale as the only known field: a
 * ZPInputParam under tag 1 encoded by ZPInputParam.ADAPTER. A null locale contributes no bytes.
 * Any other tag is preserved in unknownFields by decode and written back after tag 1.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.SetLocale
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class SetLocaleAdapter : ProtoAdapter<SetLocale> {
  public constructor(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: SetLocale?,
    sourceFile: String?,
  ) : super(fieldEncoding, type, typeUrl, syntax, identity, sourceFile)

  public override fun encodedSize(`value`: SetLocale): Int {
    var size = value.unknownFields.size
    // Example: a locale parameter encoding to 8 bytes adds 1 key byte + 1 length byte + 8 = 10 to
    // the unknown-byte count.
    if (value.locale != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.locale)
    return size
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: SetLocale): Unit {
    // The unknown bytes are written first because the reverse writer prepends, which places them
    // after tag 1 in the result.
    writer.writeBytes(value.unknownFields)
    value.locale?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
  }

  public override fun encode(writer: ProtoWriter, `value`: SetLocale): Unit {
    value.locale?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    writer.writeBytes(value.unknownFields)
  }

  public override fun decode(reader: ProtoReader): SetLocale {
    var locale: ZPInputParam? = null
    // A repeated tag 1 keeps only the last locale read.
    val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> locale = ZPInputParam.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        }
    }
    return SetLocale(
      locale = locale,
      unknownFields = unknownFields
    )
  }

  /**
   * Redacts the locale through ZPInputParam's adapter and clears the unknown bytes.
   */
  public override fun redact(`value`: SetLocale): SetLocale = value.copy(
    locale = value.locale?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
