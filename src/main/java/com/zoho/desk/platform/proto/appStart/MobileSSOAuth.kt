/*
 * Models a single sign-on setup message as an immutable proto3 message handled by the Wire
 * library. It holds an auth id, scopes, client id and secret, accounts base URL, a log flag and a
 * profile URL. The companion ADAPTER is the only serialization path. encodedSize and encode emit
 * fields in tag order and skip those at their defaults. decode fills locals from whatever tags
 * arrive, then builds the message. Unrecognised tags are kept in unknownFields and re-emitted
 * after the known fields on encode.
 */
package com.zoho.desk.platform.proto.appStart

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every parameter has a default, so an instance built without arguments has empty strings, no
 * scopes and showLogs false, and it encodes to zero bytes.
 */
class MobileSSOAuth(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val authId: String = "",
  scope: List<String> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val clientId: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val clientSecret: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val accountsBaseURL: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val showLogs: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val profileUrl: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MobileSSOAuth, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The list is copied into an immutable list, so the message does not change when the caller's
   * list does. copy sends its argument through this step again.
   */
  val scope: List<String> = immutableCopyOf("scope", scope)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This is hidden from Kotlin and always throws AssertionError; derive modified instances with
   * copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    authId: String = this.authId,
    scope: List<String> = this.scope,
    clientId: String = this.clientId,
    clientSecret: String = this.clientSecret,
    accountsBaseURL: String = this.accountsBaseURL,
    showLogs: Boolean = this.showLogs,
    profileUrl: String = this.profileUrl,
    unknownFields: ByteString = this.unknownFields,
  ): MobileSSOAuth = MobileSSOAuth(authId, scope, clientId, clientSecret, accountsBaseURL,
      showLogs, profileUrl, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MobileSSOAuth) return false
    // unknownFields is compared first, so preserved unknown tags make otherwise identical messages
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (authId != other.authId) return false
    if (scope != other.scope) return false
    if (clientId != other.clientId) return false
    if (clientSecret != other.clientSecret) return false
    if (accountsBaseURL != other.accountsBaseURL) return false
    if (showLogs != other.showLogs) return false
    if (profileUrl != other.profileUrl) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the message's hashCode field; 0 means not computed yet.
    var result = hashCode
    // Each step multiplies by 37 before adding the next field's hash, so field position matters.
    // Swapping the values of clientId and clientSecret changes the result.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + authId.hashCode()
      result = result * 37 + scope.hashCode()
      result = result * 37 + clientId.hashCode()
      result = result * 37 + clientSecret.hashCode()
      result = result * 37 + accountsBaseURL.hashCode()
      result = result * 37 + showLogs.hashCode()
      result = result * 37 + profileUrl.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """authId=${sanitize(authId)}"""
    // Only scope is left out when empty; every other field is printed, even at its default value.
    if (scope.isNotEmpty()) result += """scope=${sanitize(scope)}"""
    result += """clientId=${sanitize(clientId)}"""
    result += """clientSecret=${sanitize(clientSecret)}"""
    result += """accountsBaseURL=${sanitize(accountsBaseURL)}"""
    result += """showLogs=$showLogs"""
    result += """profileUrl=${sanitize(profileUrl)}"""
    return result.joinToString(prefix = "MobileSSOAuth{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MobileSSOAuth> = object : ProtoAdapter<MobileSSOAuth>(
      FieldEncoding.LENGTH_DELIMITED,
      MobileSSOAuth::class,
      "type.googleapis.com/MobileSSOAuth",
      Syntax.PROTO_3,
      null,
      "AppStart.proto"
    ) {
      // This has to match encode exactly, because it sizes the length prefix when the message is
      // nested. Example: showLogs true with everything else at its default adds 1 key byte and 1
      // varint byte, for a total of 2. With false it adds nothing.
      override fun encodedSize(value: MobileSSOAuth): Int {
        var size = value.unknownFields.size
        if (value.authId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.authId)
        // For an empty scope list the repeated adapter adds 0, so no guard is needed here or in
        // encode.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.scope)
        if (value.clientId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.clientId)
        if (value.clientSecret != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.clientSecret)
        if (value.accountsBaseURL != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.accountsBaseURL)
        if (value.showLogs != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.showLogs)
        if (value.profileUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.profileUrl)
        return size
      }

      // Default values (empty strings, false) are skipped under proto3 implicit presence.
      // unknownFields is written last, after tag 7.
      override fun encode(writer: ProtoWriter, value: MobileSSOAuth) {
        if (value.authId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.authId)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.scope)
        if (value.clientId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.clientId)
        if (value.clientSecret != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.clientSecret)
        if (value.accountsBaseURL != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.accountsBaseURL)
        if (value.showLogs != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.showLogs)
        if (value.profileUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.profileUrl)
        writer.writeBytes(value.unknownFields)
      }

      // A tag missing from the input keeps its default. A scalar tag that repeats keeps the last
      // value read. Each tag-2 occurrence appends to scope in input order.
      override fun decode(reader: ProtoReader): MobileSSOAuth {
        var authId: String = ""
        val scope = mutableListOf<String>()
        var clientId: String = ""
        var clientSecret: String = ""
        var accountsBaseURL: String = ""
        var showLogs: Boolean = false
        var profileUrl: String = ""
        // forEachTag returns the raw bytes of every tag routed to readUnknownField, and these
        // become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> authId = ProtoAdapter.STRING.decode(reader)
            2 -> scope.add(ProtoAdapter.STRING.decode(reader))
            3 -> clientId = ProtoAdapter.STRING.decode(reader)
            4 -> clientSecret = ProtoAdapter.STRING.decode(reader)
            5 -> accountsBaseURL = ProtoAdapter.STRING.decode(reader)
            6 -> showLogs = ProtoAdapter.BOOL.decode(reader)
            7 -> profileUrl = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // scope is passed as a mutable list, and the constructor copies it into an immutable one.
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

      // unknownFields is dropped and every declared field is copied unchanged.
      override fun redact(value: MobileSSOAuth): MobileSSOAuth = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
