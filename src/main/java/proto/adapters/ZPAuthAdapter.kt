/*
 * Converts ZPAuth messages to and from protobuf bytes, with a MobileSSOAuth under tag 1 and a
 * ClientPortalAuth under tag 2, each handled by its own ADAPTER. Unlike the other adapters here,
 * encodedSize and both encode paths have no null check of their own. They pass these nullable
 * fields straight to the nested adapter calls, which receive the absent case.
 */
package proto.adapters

import com.zoho.desk.platform.proto.appStart.ClientPortalAuth
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.appStart.MobileSSOAuth
import com.zoho.desk.platform.proto.appStart.ZPAuth
import kotlin.reflect.KClass
import okio.ByteString

class ZPAuthAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: ZPAuth?,
  sourceFileName: String?,
) : ProtoAdapter<ZPAuth>(encoding, type, typeUrl, syntax, identity, sourceFileName) {
  override fun encodedSize(`value`: ZPAuth): Int {
    var size = value.unknownFields.size
    size += MobileSSOAuth.ADAPTER.encodedSizeWithTag(1, value.ssoAuth)
    size += ClientPortalAuth.ADAPTER.encodedSizeWithTag(2, value.clientPortalAuth)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ZPAuth) {
    MobileSSOAuth.ADAPTER.encodeWithTag(writer, 1, value.ssoAuth)
    ClientPortalAuth.ADAPTER.encodeWithTag(writer, 2, value.clientPortalAuth)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Unknown bytes go in first because the reverse writer prepends, so the final buffer reads tag
   * 1, tag 2, then unknown.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ZPAuth) {
    writer.writeBytes(value.unknownFields)
    ClientPortalAuth.ADAPTER.encodeWithTag(writer, 2, value.clientPortalAuth)
    MobileSSOAuth.ADAPTER.encodeWithTag(writer, 1, value.ssoAuth)
  }

  /**
   * Both fields start null, and any tag absent from the input leaves its field null in the built
   * ZPAuth.
   */
  override fun decode(reader: ProtoReader): ZPAuth {
    var ssoAuth: MobileSSOAuth? = null
    var clientPortalAuth: ClientPortalAuth? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> ssoAuth = MobileSSOAuth.ADAPTER.decode(reader)
        2 -> clientPortalAuth = ClientPortalAuth.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ZPAuth(
      ssoAuth = ssoAuth,
      clientPortalAuth = clientPortalAuth,
      unknownFields = unknownFields
    )
  }

  /**
   * Each nested message that is present is redacted through its own adapter, and the unknown bytes
   * are cleared.
   */
  override fun redact(`value`: ZPAuth): ZPAuth = value.copy(
    ssoAuth = value.ssoAuth?.let(MobileSSOAuth.ADAPTER::redact),
    clientPortalAuth = value.clientPortalAuth?.let(ClientPortalAuth.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
