/*
 * Holds one immutable protobuf message with a client id, client secret, portal ID, scope list, URL
 * scheme and accounts portal URL, plus any unknown fields kept from decoding. Reading and writing
 * the wire form go through the companion ADAPTER, which the Message base class receives at
 * construction. Equality compares every field, including unknownFields. hashCode caches its result
 * in the base class, and toString prints only the non-empty fields.
 */
package com.zoho.desk.platform.proto.appStart

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import proto.adapters.AuthConfigAdapter

class ClientPortalAuth(
  val clientId: String,
  val clientSecret: String,
  val portalID: String,
  scope: List<String>,
  val urlScheme: String,
  val accountsPortalURL: String,
  unknownFields: ByteString
) : Message<ClientPortalAuth, Nothing>(ADAPTER, unknownFields) {
  val scope: List<String> = immutableCopyOf("scope", scope)

  /**
   * Every call throws, so instances come only from the constructor.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientPortalAuth) return false
    if (unknownFields != other.unknownFields) return false
    if (clientId != other.clientId) return false
    if (clientSecret != other.clientSecret) return false
    if (portalID != other.portalID) return false
    if (scope != other.scope) return false
    if (urlScheme != other.urlScheme) return false
    if (accountsPortalURL != other.accountsPortalURL) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class hashCode field serves as a cache where 0 means not yet computed, so the hash
    // is built once by folding unknownFields and then each field in with a factor of 37; a message
    // whose folded hash is itself 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + clientId.hashCode()
      result = result * 37 + clientSecret.hashCode()
      result = result * 37 + portalID.hashCode()
      result = result * 37 + scope.hashCode()
      result = result * 37 + urlScheme.hashCode()
      result = result * 37 + accountsPortalURL.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Empty strings and an empty scope list are left out, so a message with all fields empty
    // prints as ClientPortalAuth{}.
    val result = mutableListOf<String>()
    if (clientId.isNotEmpty()) result += """clientId=${sanitize(clientId)}"""
    if (clientSecret.isNotEmpty()) result += """clientSecret=${sanitize(clientSecret)}"""
    if (portalID.isNotEmpty()) result += """portalID=${sanitize(portalID)}"""
    if (scope.isNotEmpty()) result += """scope=${sanitize(scope)}"""
    if (urlScheme.isNotEmpty()) result += """urlScheme=${sanitize(urlScheme)}"""
    if (accountsPortalURL.isNotEmpty()) result += """accountsPortalURL=${sanitize(accountsPortalURL)}"""
    return result.joinToString(prefix = "ClientPortalAuth{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * The adapter is declared length-delimited under proto3, with a null identity and
     * AppStart.proto as its source file.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ClientPortalAuth> = AuthConfigAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ClientPortalAuth::class,
      "type.googleapis.com/ClientPortalAuth",
      Syntax.PROTO_3,
      null,
      "AppStart.proto"
    )
  }
}
