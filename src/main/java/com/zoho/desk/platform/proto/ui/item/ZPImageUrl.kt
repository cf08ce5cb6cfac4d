/*
 * Holds an image request for the UI: the source, custom headers, authorization, a placeholder
 * image and text, and actions for load success and failure. It converts that request to and from
 * proto3 bytes through Wire. Every field is a val and headers is stored as a read-only copy, so
 * instances do not change; copy builds a new instance with some fields replaced. The companion
 * ADAPTER does all byte work: encodedSize and both encode overloads write tags 1 to 7 plus
 * preserved unknown bytes, decode accepts them in any order, and redact returns a copy with nested
 * values redacted and unknown bytes dropped.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Represents an image url to load.
 *
 * @property url        Optional parameter (Type: [com.zoho.desk.platform.proto.type.ZPInputParam]).
 *                      Value of the image url to be loaded.
 *
 * @property headers    Optional parameter (Type: map of [com.zoho.desk.platform.proto.type.ZPInputParam] keyed by header name).
 *                      Custom headers for the image request.
 *
 * @property authorization      Optional parameter (Type: [com.zoho.desk.platform.proto.ui.item.ZPUrlAuthorization]).
 *                              Authorization used for the image request.
 *
 * @property placeHolderImage   Optional parameter (Type: [com.zoho.desk.platform.proto.type.ZPInputParam]).
 *                              Value of the placeholder image.
 *
 * @property placeHolderText    Optional parameter (Type: [com.zoho.desk.platform.proto.type.ZPInputParam]).
 *                              Placeholder text for the image.
 *
 * @property onImageLoadSuccess Optional parameter (Type: [com.zoho.desk.platform.proto.ui.item.ZPAction]).
 *                              Action for a successful image load.
 *
 * @property onImageLoadFailure Optional parameter (Type: [com.zoho.desk.platform.proto.ui.item.ZPAction]).
 *                              Action for a failed image load.
 */
class ZPImageUrl(
   @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val url: ZPInputParam? = null,
    headers: Map<String, ZPInputParam> = emptyMap(),
   @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPUrlAuthorization#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val authorization: ZPUrlAuthorization? = null,
   @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val placeHolderImage: ZPInputParam? = null,
   @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val placeHolderText: ZPInputParam? = null,
   @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val onImageLoadSuccess: ZPAction? = null,
   @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val onImageLoadFailure: ZPAction? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPImageUrl, Nothing>(ADAPTER, unknownFields) {
   // Map field for tag 2 with STRING keys and ZPInputParam values. Unlike the other fields it
   // carries no OMIT_IDENTITY label. It is declared in the body so that the stored value is the
   // copy made on the next line, not the map the caller passed.
   @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    // Keeps a read-only copy of the given map, so later edits to a caller's mutable map do not
    // reach this message. An empty map means no headers and is never null.
    val headers: Map<String, ZPInputParam> = immutableCopyOf("headers", headers)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Always throws AssertionError and is hidden from Kotlin callers, so changed instances must be
    // built with copy.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Each parameter defaults to the current value, so naming only the changed fields keeps the
    // rest. For example, img.copy(url = null) keeps the headers, authorization and both actions
    // but drops the url. A new headers map goes through the constructor's read-only copy again.
    fun copy(
        url: ZPInputParam? = this.url,
        headers: Map<String, ZPInputParam> = this.headers,
        authorization: ZPUrlAuthorization? = this.authorization,
        placeHolderImage: ZPInputParam? = this.placeHolderImage,
        placeHolderText: ZPInputParam? = this.placeHolderText,
        onImageLoadSuccess: ZPAction? = this.onImageLoadSuccess,
        onImageLoadFailure: ZPAction? = this.onImageLoadFailure,
        unknownFields: ByteString = this.unknownFields
   ): ZPImageUrl = ZPImageUrl(
       url,
       headers,
       authorization,
       placeHolderImage,
       placeHolderText,
       onImageLoadSuccess,
       onImageLoadFailure,
       unknownFields
    )

    override fun equals(other: Any?): Boolean {
        // Identity shortcut that skips the field comparisons below.
        if (other === this) return true
        if (other !is ZPImageUrl) return false
        // Unknown bytes are compared first, so two messages with equal known fields but different
        // preserved unknown data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        // Map equality goes by entries, so two header maps with the same pairs in a different
        // insertion order are equal.
        if (headers != other.headers) return false
        if (authorization != other.authorization) return false
        if (placeHolderImage != other.placeHolderImage) return false
        if (placeHolderText != other.placeHolderText) return false
        if (onImageLoadSuccess != other.onImageLoadSuccess) return false
        if (onImageLoadFailure != other.onImageLoadFailure) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message, where 0 means not yet computed. A
        // message whose real hash is 0 is recomputed on every call, but it still returns the same
        // value.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counted as 0.
            // With every optional field null and no headers, the result is the unknownFields hash
            // times 37 to the seventh power, wrapping on overflow.
            result = result * 37 + (url?.hashCode() ?: 0)
            result = result * 37 + headers.hashCode()
            result = result * 37 + (authorization?.hashCode() ?: 0)
            result = result * 37 + (placeHolderImage?.hashCode() ?: 0)
            result = result * 37 + (placeHolderText?.hashCode() ?: 0)
            result = result * 37 + (onImageLoadSuccess?.hashCode() ?: 0)
            result = result * 37 + (onImageLoadFailure?.hashCode() ?: 0)
            // The cached value stays valid because no field can change after construction.
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only set fields are listed and unknownFields is never printed, so an empty message
        // prints ZPImageUrl{}.
        val result = mutableListOf<String>()
        url?.let { result += """url=$it""" }
        // Headers appear only when at least one entry exists, matching the empty-map default.
        if (headers.isNotEmpty()) result += """headers=$headers"""
        authorization?.let { result += """authorization=$it""" }
        placeHolderImage?.let { result += """placeHolderImage=$it""" }
        placeHolderText?.let { result += """placeHolderText=$it""" }
        onImageLoadSuccess?.let { result += """onImageLoadSuccess=$it""" }
        onImageLoadFailure?.let { result += """onImageLoadFailure=$it""" }
        return result.joinToString(prefix = "ZPImageUrl{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * Exposed as a plain static field so Java code and WireField adapter strings of the form
         * Type#ADAPTER can reach it.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ZPImageUrl> = object : ProtoAdapter<ZPImageUrl>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPImageUrl::class,
            "type.googleapis.com/ZPImageUrl",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"

        ) {
            // Built on first use. It encodes each header as its own map entry under tag 2, with a
            // STRING key and a ZPInputParam value.
            private val headersAdapter: ProtoAdapter<Map<String, ZPInputParam>> by lazy {
                newMapAdapter(STRING, ZPInputParam.ADAPTER)
            }

            // Must return exactly the byte count that encode writes, because an enclosing
            // message's length prefix is taken from it. Null fields add nothing, and an empty
            // headers map adds no entries and so no bytes.
            override fun encodedSize(`value`: ZPImageUrl): Int {
                var size = value.unknownFields.size
                if (value.url != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.url)
                size += headersAdapter.encodedSizeWithTag(2, value.headers)
                if (value.authorization != null) size += ZPUrlAuthorization.ADAPTER.encodedSizeWithTag(3, value.authorization)
                if (value.placeHolderImage != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.placeHolderImage)
                if (value.placeHolderText != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.placeHolderText)
                if (value.onImageLoadSuccess != null) size += ZPAction.ADAPTER.encodedSizeWithTag(6, value.onImageLoadSuccess)
                if (value.onImageLoadFailure != null) size += ZPAction.ADAPTER.encodedSizeWithTag(7, value.onImageLoadFailure)
                return size
            }

            // Forward writer: tags go out in ascending order and the preserved unknown bytes come
            // last.
            override fun encode(writer: ProtoWriter, `value`: ZPImageUrl) {
                if (value.url != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.url)
                headersAdapter.encodeWithTag(writer, 2, value.headers)
                if (value.authorization != null) ZPUrlAuthorization.ADAPTER.encodeWithTag(writer, 3, value.authorization)
                if (value.placeHolderImage != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.placeHolderImage)
                if (value.placeHolderText != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.placeHolderText)
                if (value.onImageLoadSuccess != null) ZPAction.ADAPTER.encodeWithTag(writer, 6, value.onImageLoadSuccess)
                if (value.onImageLoadFailure != null) ZPAction.ADAPTER.encodeWithTag(writer, 7, value.onImageLoadFailure)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse:
            // unknown bytes first, then tags 7 down to 1. This yields the same byte layout as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: ZPImageUrl) {
                writer.writeBytes(value.unknownFields)
                if (value.onImageLoadFailure != null) ZPAction.ADAPTER.encodeWithTag(writer, 7, value.onImageLoadFailure)
                if (value.onImageLoadSuccess != null) ZPAction.ADAPTER.encodeWithTag(writer, 6, value.onImageLoadSuccess)
                if (value.placeHolderText != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.placeHolderText)
                if (value.placeHolderImage != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.placeHolderImage)
                if (value.authorization != null) ZPUrlAuthorization.ADAPTER.encodeWithTag(writer, 3, value.authorization)
                headersAdapter.encodeWithTag(writer, 2, value.headers)
                if (value.url != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.url)
            }

            // Each local keeps the last value read for its tag, so if a singular tag appears
            // twice, the later occurrence wins. Fields absent from the input stay null.
            override fun decode(reader: ProtoReader): ZPImageUrl {
                var url: ZPInputParam? = null
                var authorization: ZPUrlAuthorization? = null
                var placeHolderImage: ZPInputParam? = null
                var placeHolderText: ZPInputParam? = null
                var onImageLoadSuccess: ZPAction? = null
                var onImageLoadFailure: ZPAction? = null
                // Collects the header entries across any number of tag 2 occurrences. On a
                // repeated key, putAll keeps the later value.
                val headers: MutableMap<String, ZPInputParam> = mutableMapOf()
                // The token from beginMessage must be handed to endMessageAndGetUnknownFields
                // below to close this nested message and get back the unknown bytes.
                val token = reader.beginMessage()
                while (true) {
                    // A tag outside 1 to 7 is read through readUnknownField, and its bytes are
                    // kept in unknownFields for re-encoding instead of being lost.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> url = ZPInputParam.ADAPTER.decode(reader)
                        2 -> headers.putAll(headersAdapter.decode(reader))
                        3 -> authorization = ZPUrlAuthorization.ADAPTER.decode(reader)
                        4 -> placeHolderImage = ZPInputParam.ADAPTER.decode(reader)
                        5 -> placeHolderText = ZPInputParam.ADAPTER.decode(reader)
                        6 -> onImageLoadSuccess = ZPAction.ADAPTER.decode(reader)
                        7 -> onImageLoadFailure = ZPAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                   }
              }
                // The mutable map built here is passed to the constructor, which stores its own
                // read-only copy, so the decoder's map is never exposed.
                return ZPImageUrl(
                  url = url,
                  headers = headers,
                  authorization = authorization,
                  placeHolderImage = placeHolderImage,
                  placeHolderText = placeHolderText,
                  onImageLoadSuccess = onImageLoadSuccess,
                  onImageLoadFailure = onImageLoadFailure,
                  unknownFields = reader.endMessageAndGetUnknownFields(token)
              )
          }

            // Nested messages are redacted by their own adapters. In headers only the values are
            // redacted and the keys stay. None of this message's own fields is marked as redacted,
            // so no field is cleared directly, but the unknown bytes are always dropped.
            @Suppress("DEPRECATION")
            override fun redact(`value`: ZPImageUrl): ZPImageUrl = `value`.copy(
                url = value.url?.let(ZPInputParam.ADAPTER::redact),
                headers = value.headers.redactElements(ZPInputParam.ADAPTER),
                authorization = value.authorization?.let(ZPUrlAuthorization.ADAPTER::redact),
                placeHolderImage = value.placeHolderImage?.let(ZPInputParam.ADAPTER::redact),
                placeHolderText = value.placeHolderText?.let(ZPInputParam.ADAPTER::redact),
                onImageLoadSuccess = value.onImageLoadSuccess?.let(ZPAction.ADAPTER::redact),
                onImageLoadFailure = value.onImageLoadFailure?.let(ZPAction.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Java serialization version id for this class, fixed at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
