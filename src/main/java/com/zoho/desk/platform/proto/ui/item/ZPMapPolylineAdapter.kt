/*
 * Defines a protobuf message holding an optional input view type (tag 1) and a string-keyed map of
 * polyline patterns (tag 2), along with any unrecognised bytes. The private adapter converts it to
 * and from the wire format. encodedSize and the two encode methods must agree on field order and
 * presence. decode rebuilds an instance through the constructor. equals, hashCode, toString, copy
 * and redact all work from the same two fields plus unknownFields.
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
import okio.ByteString
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

class ZPMapPolylineAdapter(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPInputViewType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val inputViewType: ZPInputViewType? = null,
    patterns: Map<String, ZPMapPolylinePattern> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPMapPolylineAdapter, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPMapPolylinePattern#ADAPTER",
        schemaIndex = 1,
    )
    /**
     * Passes the constructor argument through immutableCopyOf, labelled with the field name,
     * before storing it.
     */
    val patterns: Map<String, ZPMapPolylinePattern> = immutableCopyOf("patterns", patterns)

    @Deprecated("Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        inputViewType: ZPInputViewType? = this.inputViewType,
        patterns: Map<String, ZPMapPolylinePattern> = this.patterns,
        unknownFields: ByteString = this.unknownFields,
    ): ZPMapPolylineAdapter {
        // Any argument left out keeps this instance's value, including its unknownFields.
        return ZPMapPolylineAdapter(inputViewType, patterns, unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPMapPolylineAdapter) return false
        // Unknown fields take part in equality, so two messages with equal known fields but
        // different retained bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (inputViewType != other.inputViewType) return false
        if (patterns != other.patterns) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero means the hash has not been cached yet. A hash that really computes to 0 is
        // recomputed on every call. A null inputViewType adds 0 at its step, because Kotlin's null
        // hashCode is 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + inputViewType.hashCode()
            result = result * 37 + patterns.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null and empty fields are left out, so a message with neither field prints as
        // ZPMapPolylineAdapter{}.
        if (inputViewType != null) result += """inputViewType=$inputViewType"""
        if (patterns.isNotEmpty()) result += """patterns=$patterns"""
        return result.joinToString(prefix = "ZPMapPolylineAdapter{", separator = ", ", postfix = "}")
    }

    private class ProtoAdapterImpl : com.squareup.wire.ProtoAdapter<ZPMapPolylineAdapter>(
        FieldEncoding.LENGTH_DELIMITED,
        ZPMapPolylineAdapter::class,
        "type.googleapis.com/ZPMapPolylineAdapter",
        Syntax.PROTO_3,
        null,
        "UIItem.proto"
    ) {
        /**
         * The map adapter is built on first use and then reused for every size, encode and decode
         * call.
         */
        private val patternsAdapter: com.squareup.wire.ProtoAdapter<Map<String, ZPMapPolylinePattern>>
            by lazy { com.squareup.wire.ProtoAdapter.newMapAdapter(com.squareup.wire.ProtoAdapter.STRING, ZPMapPolylinePattern.ADAPTER) }

        override fun encodedSize(value: ZPMapPolylineAdapter): Int {
            var size = value.unknownFields.size
            // This must count exactly the bytes the encode methods write, field by field, under
            // the same null check.
            if (value.inputViewType != null) size += ZPInputViewType.ADAPTER.encodedSizeWithTag(1, value.inputViewType)
            size += patternsAdapter.encodedSizeWithTag(2, value.patterns)
            return size
        }

        override fun encode(writer: ProtoWriter, `value`: ZPMapPolylineAdapter) {
            if (value.inputViewType != null) ZPInputViewType.ADAPTER.encodeWithTag(writer, 1, value.inputViewType)
            patternsAdapter.encodeWithTag(writer, 2, value.patterns)
            writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: ZPMapPolylineAdapter) {
            // The reverse writer emits bytes back to front, so writing unknown fields first here
            // places them last in the output, matching the forward encode.
            writer.writeBytes(value.unknownFields)
            patternsAdapter.encodeWithTag(writer, 2, value.patterns)
            if (value.inputViewType != null) ZPInputViewType.ADAPTER.encodeWithTag(writer, 1, value.inputViewType)
        }

        override fun decode(reader: ProtoReader): ZPMapPolylineAdapter {
            var inputViewType: ZPInputViewType? = null
            val patterns = mutableMapOf<String, ZPMapPolylinePattern>()
            // The token from beginMessage has to be handed to endMessageAndGetUnknownFields once
            // the tag loop ends.
            val unknownFields = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // If tag 1 appears more than once, the last value read wins.
                    1 -> inputViewType = ZPInputViewType.ADAPTER.decode(reader)
                    // Each tag 2 occurrence carries map entries that are merged in, and a repeated
                    // key keeps its later value.
                    2 -> patterns.putAll(patternsAdapter.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return ZPMapPolylineAdapter(
                inputViewType = inputViewType,
                patterns = patterns,
                unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
            )
        }

        /**
         * Redaction discards unknownFields entirely and redacts the nested values through their
         * own adapters.
         */
        override fun redact(`value`: ZPMapPolylineAdapter): ZPMapPolylineAdapter = value.copy(
            inputViewType = value.inputViewType?.let(ZPInputViewType.ADAPTER::redact),
            patterns = value.patterns.redactElements(ZPMapPolylinePattern.ADAPTER),
            unknownFields = ByteString.EMPTY
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<ZPMapPolylineAdapter> = ProtoAdapterImpl()
    }
}
