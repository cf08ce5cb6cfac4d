/*
 * Models an auth choice as a proto3 oneof: at most one of MobileSSOAuth and ClientPortalAuth is
 * set, and both may be null. The companion adapter measures, writes, reads and redacts instances.
 * Each of these steps delegates to the nested types' own adapters and carries any unrecognised
 * bytes alongside. Construction enforces the oneof rule, and decode and copy are both subject to
 * it because they build through the constructor.
 */
package com.zoho.desk.platform.proto.appStart

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import okio.ByteString

class ZPAuth(
    @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.appStart.MobileSSOAuth#ADAPTER", oneofName = "auth", schemaIndex = 0)
    val ssoAuth: MobileSSOAuth? = null,
    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.appStart.ClientPortalAuth#ADAPTER", oneofName = "auth", schemaIndex = 1)
    val clientPortalAuth: ClientPortalAuth? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPAuth, Nothing>(ADAPTER, unknownFields) {
    init {
        // require throws IllegalArgumentException when both are set. Decoded input that carries
        // both tag 1 and tag 2 therefore fails here rather than producing a value.
        require(countNonNull(ssoAuth, clientPortalAuth) <= 1) {
            "At most one of ssoAuth, clientPortalAuth may be non-null"
        }
    }

    @Deprecated(message = "Builders are not supported", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        ssoAuth: MobileSSOAuth? = this.ssoAuth,
        clientPortalAuth: ClientPortalAuth? = this.clientPortalAuth,
        unknownFields: ByteString = this.unknownFields,
    ): ZPAuth = ZPAuth(ssoAuth, clientPortalAuth, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPAuth) return false
        if (unknownFields != other.unknownFields) return false
        if (ssoAuth != other.ssoAuth) return false
        if (clientPortalAuth != other.clientPortalAuth) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (ssoAuth?.hashCode() ?: 0)
            result = result * 37 + (clientPortalAuth?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        if (ssoAuth != null) add("ssoAuth=$ssoAuth")
        if (clientPortalAuth != null) add("clientPortalAuth=$clientPortalAuth")
    }.joinToString(prefix = "ZPAuth{", separator = ", ", postfix = "}")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPAuth> = object : ProtoAdapter<ZPAuth>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPAuth::class, 
            "type.googleapis.com/ZPAuth", 
            Syntax.PROTO_3, 
            null, 
            "AppStart.proto"
        ) {
            // encodedSizeWithTag yields 0 for a null value, so an unset choice adds nothing. The
            // total must equal the byte count that encode actually writes.
            override fun encodedSize(value: ZPAuth): Int {
                var size = value.unknownFields.size
                size += MobileSSOAuth.ADAPTER.encodedSizeWithTag(1, value.ssoAuth)
                size += ClientPortalAuth.ADAPTER.encodedSizeWithTag(2, value.clientPortalAuth)
                return size
            }

            // Writes tag 1, then tag 2, then the unrecognised bytes. Only a non-null field emits
            // anything.
            override fun encode(writer: ProtoWriter, value: ZPAuth) {
                MobileSSOAuth.ADAPTER.encodeWithTag(writer, 1, value.ssoAuth)
                ClientPortalAuth.ADAPTER.encodeWithTag(writer, 2, value.clientPortalAuth)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills the buffer from the end. The steps therefore run in the
            // opposite order to the forward encode, so both produce the same byte sequence.
            override fun encode(writer: ReverseProtoWriter, value: ZPAuth) {
                writer.writeBytes(value.unknownFields)
                ClientPortalAuth.ADAPTER.encodeWithTag(writer, 2, value.clientPortalAuth)
                MobileSSOAuth.ADAPTER.encodeWithTag(writer, 1, value.ssoAuth)
            }

            override fun decode(reader: ProtoReader): ZPAuth {
                var ssoAuth: MobileSSOAuth? = null
                var clientPortalAuth: ClientPortalAuth? = null
                // forEachTag calls this block once per field read and returns the bytes collected
                // by readUnknownField for tags other than 1 and 2. If a tag repeats, its last
                // value wins.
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

            // Nested values go through their own redact. Unknown bytes are dropped because their
            // content cannot be inspected. At most one input field is non-null, so the result
            // still passes the oneof check.
            override fun redact(value: ZPAuth): ZPAuth = value.copy(
                ssoAuth = value.ssoAuth?.let(MobileSSOAuth.ADAPTER::redact),
                clientPortalAuth = value.clientPortalAuth?.let(ClientPortalAuth.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
