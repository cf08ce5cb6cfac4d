/*
 * Converts ZPPreview messages to and from protobuf bytes, with localFileUrl as the only known
 * field: a ZPInputParam under tag 1 encoded by ZPInputParam.ADAPTER. A null localFileUrl is
 * skipped in sizing and encoding. Any other tag is kept in unknownFields by decode and re-emitted
 * by both encoders after tag 1.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPPreview
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class ZPPreviewAdapter : ProtoAdapter<ZPPreview> {
  public constructor(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    typeUrl: String?,
    syntax: Syntax,
    identity: ZPPreview?,
    sourceFile: String?,
  ) : super(fieldEncoding, type, typeUrl, syntax, identity, sourceFile)

  public override fun encodedSize(`value`: ZPPreview): Int {
    var size = value.unknownFields.size
    // Example: a localFileUrl parameter encoding to 20 bytes adds 1 key byte + 1 length byte + 20
    // = 22.
    if (value.localFileUrl != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1,
        value.localFileUrl)
    return size
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: ZPPreview): Unit {
    // The reverse writer prepends, so the unknown bytes are written first to end up after tag 1.
    writer.writeBytes(value.unknownFields)
    value.localFileUrl?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
  }

  public override fun encode(writer: ProtoWriter, `value`: ZPPreview): Unit {
    value.localFileUrl?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    writer.writeBytes(value.unknownFields)
  }

  public override fun decode(reader: ProtoReader): ZPPreview {
    var localFileUrl: ZPInputParam? = null
    // When tag 1 is absent, localFileUrl stays null, and unmatched tags are returned as the
    // unknown bytes.
    val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> localFileUrl = ZPInputParam.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        }
    }
    return ZPPreview(
      localFileUrl = localFileUrl,
      unknownFields = unknownFields
    )
  }

  /**
   * Passes localFileUrl through ZPInputParam's redact when present and replaces unknownFields with
   * empty bytes.
   */
  public override fun redact(`value`: ZPPreview): ZPPreview = value.copy(
    localFileUrl = value.localFileUrl?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
