/*
 * Pairs an optional input view type with a string-keyed map of marker patterns in an immutable
 * proto3 message, and exposes the ADAPTER that converts it to and from protobuf bytes. The adapter
 * writes tag 1, then tag 2 map entries, then the unknown bytes kept from an earlier decode, and
 * decode reverses that. encodedSize must agree with both encode paths, and redact cleans nested
 * values through their own adapters. Equality, hashing and toString all treat a null view type and
 * an empty map as unset.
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

class ZPMapMarkerAdapter(
    inputViewType: ZPInputViewType? = null,
    patterns: Map<String, ZPMapMarkerPattern> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPMapMarkerAdapter, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPInputViewType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    /**
     * When null, nothing is emitted for tag 1 and decode leaves it null.
     */
    val inputViewType: ZPInputViewType? = inputViewType

    @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPMapMarkerPattern#ADAPTER",
        schemaIndex = 1
    )
    /**
     * Kept through immutableCopyOf, so the map held here is read-only.
     */
    val patterns: Map<String, ZPMapMarkerPattern> = immutableCopyOf(
        "patterns",
        patterns
    )

    fun copy(
        inputViewType: ZPInputViewType? = this.inputViewType,
        patterns: Map<String, ZPMapMarkerPattern> = this.patterns,
        unknownFields: ByteString = this.unknownFields
    ): ZPMapMarkerAdapter = ZPMapMarkerAdapter(inputViewType, patterns, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPMapMarkerAdapter) return false
        // Retained unknown bytes are compared too, so otherwise matching messages decoded from
        // different input may be unequal.
        if (unknownFields != other.unknownFields) return false
        if (inputViewType != other.inputViewType) return false
        if (patterns != other.patterns) return false
        return true
    }

    override fun hashCode(): Int {
        // Computes the hash once and caches it in the inherited hashCode field, with zero meaning
        // not yet computed. Example: unknown hash 1, view type hash 3 and patterns hash 0 give
        // (1*37+3)*37+0 = 1480.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (inputViewType?.hashCode() ?: 0)
            result = result * 37 + patterns.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Skips the null view type and the empty map, so a default instance prints as
     * ZPMapMarkerAdapter{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (inputViewType != null) result += """inputViewType=$inputViewType"""
        if (patterns.isNotEmpty()) result += """patterns=$patterns"""
        return result.joinToString(prefix = "ZPMapMarkerAdapter{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws and is hidden from Kotlin; copy is the way to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        private const val serialVersionUID: Long = 0L

        // Single codec for this message type, registered with LENGTH_DELIMITED encoding so that it
        // can appear as a field of other messages.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPMapMarkerAdapter> = object : ProtoAdapter<ZPMapMarkerAdapter>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPMapMarkerAdapter::class,
            "type.googleapis.com/ZPMapMarkerAdapter",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // Built lazily on first use; it encodes every entry as a separate tag-2 record holding
            // a STRING key and a ZPMapMarkerPattern value.
            private val patternsAdapter: ProtoAdapter<Map<String, ZPMapMarkerPattern>> by lazy {
                ProtoAdapter.newMapAdapter(STRING, ZPMapMarkerPattern.ADAPTER)
            }

            // The total is the unknown bytes, plus tag 1 when it is set, plus every map entry; an
            // empty map adds zero.
            override fun encodedSize(value: ZPMapMarkerAdapter): Int {
                var size = value.unknownFields.size
                if (value.inputViewType != null) size += ZPInputViewType.ADAPTER.encodedSizeWithTag(1, value.inputViewType)
                size += patternsAdapter.encodedSizeWithTag(2, value.patterns)
                return size
            }

            override fun encode(
                writer: ProtoWriter,
                value: ZPMapMarkerAdapter
            ) {
                // Known fields go out in ascending tag order, and the unknown bytes are appended
                // after them.
                if (value.inputViewType != null) ZPInputViewType.ADAPTER.encodeWithTag(writer, 1, value.inputViewType)
                patternsAdapter.encodeWithTag(writer, 2, value.patterns)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(
                writer: ReverseProtoWriter,
                value: ZPMapMarkerAdapter
            ) {
                // The reverse writer builds from the end, so unknown bytes come first here and tag
                // 1 last, which yields the forward byte order.
                writer.writeBytes(value.unknownFields)
                patternsAdapter.encodeWithTag(writer, 2, value.patterns)
                if (value.inputViewType != null) ZPInputViewType.ADAPTER.encodeWithTag(writer, 1, value.inputViewType)
            }

            override fun decode(reader: ProtoReader): ZPMapMarkerAdapter {
                var inputViewType: ZPInputViewType? = null
                val patterns: MutableMap<String, ZPMapMarkerPattern> = mutableMapOf()
                // forEachTag loops until the message ends and returns whatever readUnknownField
                // collected, which becomes unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value.
                        1 -> inputViewType = ZPInputViewType.ADAPTER.decode(reader)
                        // Each tag-2 record holds one entry; putAll merges them in the order they
                        // arrive, so a duplicate key keeps the last value.
                        2 -> patterns.putAll(patternsAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPMapMarkerAdapter(
                    inputViewType = inputViewType,
                    patterns = patterns,
                    unknownFields = unknownFields
                )
            }

            // Redacts the view type and each pattern with their own adapters and clears
            // unknownFields, whose contents cannot be inspected.
            override fun redact(value: ZPMapMarkerAdapter): ZPMapMarkerAdapter = value.copy(
                inputViewType = value.inputViewType?.let(ZPInputViewType.ADAPTER::redact),
                patterns = value.patterns.redactElements(ZPMapMarkerPattern.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
