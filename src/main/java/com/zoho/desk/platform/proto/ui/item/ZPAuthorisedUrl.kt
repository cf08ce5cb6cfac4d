/*
 * Holds an immutable proto3 message with an optional URL parameter, a string-keyed map of header
 * parameters and an optional authorization, plus a Wire ProtoAdapter that sizes, encodes, decodes
 * and redacts it. Decoding gathers tagged fields into locals and a mutable map, then passes them
 * to the constructor, which freezes the map into an immutable copy. The forward encoder writes
 * fields 1, 2 and 3, then the unknown bytes. The reverse encoder writes them in mirror order so
 * both produce the same layout. Unknown fields survive a decode and re-encode round trip, but
 * redaction drops them.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

class ZPAuthorisedUrl(
  @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY
  )
  val url: ZPInputParam? = null,
  headers: Map<String, ZPInputParam> = emptyMap(),
  @field:WireField(
      tag = 3,
      adapter = "com.zoho.desk.platform.proto.ui.item.ZPUrlAuthorization#ADAPTER",
      schemaIndex = 2,
      label = WireField.Label.OMIT_IDENTITY
  )
  val authorization: ZPUrlAuthorization? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPAuthorisedUrl, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 2,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      schemaIndex = 1
  )
  /**
   * The caller's map is copied into an immutable map, so later changes to it do not reach this
   * message; it is never null, so the adapter sizes and encodes it without a null check.
   */
  val headers: Map<String, ZPInputParam> = immutableCopyOf("headers", headers)

  @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  /**
   * Calling newBuilder always throws AssertionError; use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPAuthorisedUrl) return false
    // Retained unknown bytes take part in equality, so two messages with identical known fields
    // but different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (headers != other.headers) return false
    if (authorization != other.authorization) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached hashCode field treats 0 as not yet computed, so a message whose real hash is 0 is
    // recomputed on every call; each step multiplies by 37 and adds the next field's hash, with
    // null fields adding 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + headers.hashCode()
      result = result * 37 + (authorization?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only set fields are printed: a message with only authorization set prints
    // ZPAuthorisedUrl{authorization=...}, and an empty one prints ZPAuthorisedUrl{}.
    if (url != null) result += """url=$url"""
    if (headers.isNotEmpty()) result += """headers=$headers"""
    if (authorization != null) result += """authorization=$authorization"""
    return result.joinToString(prefix = "ZPAuthorisedUrl{", separator = ", ", postfix = "}")
  }

  /**
   * The result goes through the constructor, so a supplied headers map is copied into an immutable
   * map again.
   */
  fun copy(
    url: ZPInputParam? = this.url,
    headers: Map<String, ZPInputParam> = this.headers,
    authorization: ZPUrlAuthorization? = this.authorization,
    unknownFields: ByteString = this.unknownFields
  ): ZPAuthorisedUrl = ZPAuthorisedUrl(url, headers, authorization, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPAuthorisedUrl> = object : ProtoAdapter<ZPAuthorisedUrl>(
        FieldEncoding.LENGTH_DELIMITED, 
        ZPAuthorisedUrl::class, 
        "type.googleapis.com/ZPAuthorisedUrl", 
        Syntax.PROTO_3, 
        null, 
        "UIItem.proto"
    ) {
      // Created on first use, this adapter encodes each header entry with a STRING key and a
      // ZPInputParam value.
      private val headersAdapter: ProtoAdapter<Map<String, ZPInputParam>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPInputParam.ADAPTER) }
      override fun encodedSize(`value`: ZPAuthorisedUrl): Int {
        // The size starts from the retained unknown bytes and adds each present field, including
        // its tag and length prefix.
        var size = value.unknownFields.size
        if (value.url != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.url)
        size += headersAdapter.encodedSizeWithTag(2, value.headers)
        if (value.authorization != null) size += ZPUrlAuthorization.ADAPTER.encodedSizeWithTag(3, value.authorization)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ZPAuthorisedUrl) {
        if (value.url != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.url)
        headersAdapter.encodeWithTag(writer, 2, value.headers)
        if (value.authorization != null) ZPUrlAuthorization.ADAPTER.encodeWithTag(writer, 3, value.authorization)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown bytes come first and then
      // tags 3, 2 and 1, giving the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ZPAuthorisedUrl) {
        writer.writeBytes(value.unknownFields)
        if (value.authorization != null) ZPUrlAuthorization.ADAPTER.encodeWithTag(writer, 3, value.authorization)
        headersAdapter.encodeWithTag(writer, 2, value.headers)
        if (value.url != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.url)
      }

      override fun decode(reader: ProtoReader): ZPAuthorisedUrl {
        var url: ZPInputParam? = null
        val headers = mutableMapOf<String, ZPInputParam>()
        var authorization: ZPUrlAuthorization? = null
        // The token returned here must be handed to endMessageAndGetUnknownFields once the loop
        // sees tag -1.
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If tag 1 or tag 3 appears more than once, the later value replaces the earlier one.
            1 -> url = ZPInputParam.ADAPTER.decode(reader)
            // Each tag-2 record adds its entries to the map, so a repeated key keeps the last
            // value read.
            2 -> headers.putAll(headersAdapter.decode(reader))
            3 -> authorization = ZPUrlAuthorization.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPAuthorisedUrl(
          url = url,
          headers = headers,
          authorization = authorization,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Each nested value is redacted with its own adapter, header values are redacted one by one,
      // and unknown fields are cleared.
      override fun redact(`value`: ZPAuthorisedUrl): ZPAuthorisedUrl = value.copy(
        url = value.url?.let(ZPInputParam.ADAPTER::redact),
        headers = value.headers.redactElements(ZPInputParam.ADAPTER),
        authorization = value.authorization?.let(ZPUrlAuthorization.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
