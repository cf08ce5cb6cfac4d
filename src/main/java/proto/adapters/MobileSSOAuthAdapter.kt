/*
 * Converts the MobileSSOAuth message, made of plain string fields, one repeated string field and
 * one boolean, to and from protobuf bytes through the Wire runtime. Scalar fields are omitted when
 * they hold their default value, so an empty string or false is never written. decode starts every
 * field at that same default, so an omitted field reads back unchanged. Tags other than 1 to 7 are
 * kept as unknown bytes and written after the known fields, and encodedSize must apply the same
 * skips as encode.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.appStart.MobileSSOAuth
import okio.ByteString
import kotlin.reflect.KClass

class MobileSSOAuthAdapter(
  fieldEncoding: FieldEncoding,
  kotlinType: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: MobileSSOAuth?,
  sourceFile: String?
) : ProtoAdapter<MobileSSOAuth>(
  fieldEncoding,
  kotlinType,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun decode(reader: ProtoReader): MobileSSOAuth {
    var authId: String = ""
    // scope collects every tag-2 entry in the order it arrives, and a message with none decodes to
    // an empty list.
    var scope: MutableList<String> = mutableListOf()
    var clientId: String = ""
    var clientSecret: String = ""
    var accountsBaseURL: String = ""
    var showLogs: Boolean = false
    var profileUrl: String = ""
    val token = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      if (tag == -1) break
      when (tag) {
        1 -> authId = ProtoAdapter.STRING.decode(reader)
        // Each occurrence of tag 2 adds one element, while a repeated scalar tag keeps only its
        // last value.
        2 -> scope.add(ProtoAdapter.STRING.decode(reader))
        3 -> clientId = ProtoAdapter.STRING.decode(reader)
        4 -> clientSecret = ProtoAdapter.STRING.decode(reader)
        5 -> accountsBaseURL = ProtoAdapter.STRING.decode(reader)
        6 -> showLogs = ProtoAdapter.BOOL.decode(reader)
        7 -> profileUrl = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return MobileSSOAuth(
      authId = authId,
      scope = scope,
      clientId = clientId,
      clientSecret = clientSecret,
      accountsBaseURL = accountsBaseURL,
      showLogs = showLogs,
      profileUrl = profileUrl,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, `value`: MobileSSOAuth) {
    if (value.authId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.authId)
    // The repeated adapter writes one tag-2 entry per element and nothing for an empty list, so no
    // emptiness check is needed here.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.scope)
    if (value.clientId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.clientId)
    if (value.clientSecret != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.clientSecret)
    if (value.accountsBaseURL != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
        value.accountsBaseURL)
    if (value.showLogs != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.showLogs)
    if (value.profileUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.profileUrl)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(`value`: MobileSSOAuth): Int {
    var size = value.unknownFields.size
    // A string field costs one key byte, a length varint and its UTF-8 bytes, so an authId of "ab"
    // adds 1 + 1 + 2 = 4.
    size += if (value.authId != "") ProtoAdapter.STRING.encodedSizeWithTag(1, value.authId) else 0
    size +=
        ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.scope)
    size += if (value.clientId != "") ProtoAdapter.STRING.encodedSizeWithTag(3, value.clientId) else
        0
    size += if (value.clientSecret != "") ProtoAdapter.STRING.encodedSizeWithTag(4,
        value.clientSecret) else 0
    size += if (value.accountsBaseURL != "") ProtoAdapter.STRING.encodedSizeWithTag(5,
        value.accountsBaseURL) else 0
    // A true boolean adds 2 bytes, one for the key and one for the varint, while false adds 0.
    size += if (value.showLogs != false) ProtoAdapter.BOOL.encodedSizeWithTag(6, value.showLogs) else
        0
    size += if (value.profileUrl != "") ProtoAdapter.STRING.encodedSizeWithTag(7, value.profileUrl) else
        0
    return size
  }

  /**
   * Only the unknown fields are cleared, and every declared field is copied unchanged.
   */
  override fun redact(`value`: MobileSSOAuth): MobileSSOAuth = value.copy(
    unknownFields = ByteString.EMPTY
  )

  /**
   * Fields are written from 7 down to 1, with the unknown fields first, because the reverse writer
   * prepends, and this yields the same byte order as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: MobileSSOAuth) {
    writer.writeBytes(value.unknownFields)
    if (value.profileUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.profileUrl)
    if (value.showLogs != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.showLogs)
    if (value.accountsBaseURL != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
        value.accountsBaseURL)
    if (value.clientSecret != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.clientSecret)
    if (value.clientId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.clientId)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.scope)
    if (value.authId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.authId)
  }
}
