/*
 * Pairs a methodId with a subscriberKey as an immutable proto3 message whose two strings default
 * to empty. The companion ADAPTER sizes, writes and reads the two string fields and keeps
 * unrecognised tags as unknownFields. An empty string counts as unset and is never written, so
 * encoding and decoding cannot tell an empty value from an absent one. Values change only through
 * copy.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ZPSubscriberAction(
    @field:WireField(
        tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0
    )
    val methodId: String = "",
    @field:WireField(
        tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1
    )
    val subscriberKey: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPSubscriberAction, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; use the constructor or copy instead.
     */
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        methodId: String = this.methodId,
        subscriberKey: String = this.subscriberKey,
        unknownFields: ByteString = this.unknownFields
    ) = ZPSubscriberAction(methodId, subscriberKey, unknownFields)

    /**
     * Compares unknownFields as well as both strings, so values that differ only in retained
     * unknown bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPSubscriberAction) return false
        if (unknownFields != other.unknownFields) return false
        if (methodId != other.methodId) return false
        if (subscriberKey != other.subscriberKey) return false
        return true
    }

    /**
     * Cached in the base class field, with 0 meaning not yet computed. The strings are never null,
     * so no null fallback is needed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + methodId.hashCode()
            result = result * 37 + subscriberKey.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Always prints both fields, even when empty, and passes each through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """methodId=${sanitize(methodId)}"""
        result += """subscriberKey=${sanitize(subscriberKey)}"""
        return result.joinToString(prefix = "ZPSubscriberAction{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPSubscriberAction> = object : ProtoAdapter<ZPSubscriberAction>(
            FieldEncoding.LENGTH_DELIMITED, ZPSubscriberAction::class, "type.googleapis.com/ZPSubscriberAction", Syntax.PROTO_3, null, "BusinessLogic.proto"
        ) {
            // Skips empty strings because proto3 omits default values. For methodId "" and
            // subscriberKey "k", only tag 2 counts: one key byte, one length byte and one data
            // byte, plus the unknown bytes.
            override fun encodedSize(value: ZPSubscriberAction): Int {
                var size = value.unknownFields.size
                if (value.methodId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.methodId)
                if (value.subscriberKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subscriberKey)
                return size
            }

            // Uses the same empty-string checks as encodedSize, so the written length matches the
            // computed size. Unknown bytes go last.
            override fun encode(writer: ProtoWriter, value: ZPSubscriberAction) {
                if (value.methodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.methodId)
                if (value.subscriberKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subscriberKey)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so unknown bytes come first and tag 2 before tag 1 to
            // produce the forward byte order.
            override fun encode(writer: ReverseProtoWriter, value: ZPSubscriberAction) {
                writer.writeBytes(value.unknownFields)
                if (value.subscriberKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subscriberKey)
                if (value.methodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.methodId)
            }

            // Fields absent from the input stay "", matching the values that encode skipped. A
            // repeated tag keeps its last value, and other tags are kept in unknownFields.
            override fun decode(reader: ProtoReader): ZPSubscriberAction {
                var methodId = ""
                var subscriberKey = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> methodId = ProtoAdapter.STRING.decode(reader)
                        2 -> subscriberKey = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPSubscriberAction(
                    methodId = methodId,
                    subscriberKey = subscriberKey,
                    unknownFields = unknownFields
                )
            }

            // Keeps both strings, since neither field is marked for redaction, and only drops
            // unknownFields.
            override fun redact(value: ZPSubscriberAction): ZPSubscriberAction = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
