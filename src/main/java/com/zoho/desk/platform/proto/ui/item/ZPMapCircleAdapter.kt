/*
 * Holds an optional input view type and a string-keyed map of circle patterns as an immutable
 * proto3 message, and supplies the ADAPTER that turns it into protobuf bytes and back. Instances
 * are built through the constructor or copy. The encode methods write tag 1, then tag 2, then any
 * retained unknown bytes, and decode rebuilds an instance from those tags. Tags it does not
 * recognise are kept in unknownFields, so a decode followed by an encode does not lose them, while
 * redact strips them.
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

class ZPMapCircleAdapter(
        inputViewType: ZPInputViewType? = null,
        patterns: Map<String, ZPMapCirclePattern> = emptyMap(),
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPMapCircleAdapter, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.ui.item.ZPInputViewType#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
    )
    /**
     * Null means the field is absent; encodedSize and both encode methods then skip tag 1
     * entirely.
     */
    val inputViewType: ZPInputViewType? = inputViewType

    @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPMapCirclePattern#ADAPTER",
        schemaIndex = 1
    )
    /**
     * Stored through immutableCopyOf, so the map held here cannot be changed through this
     * property.
     */
    val patterns: Map<String, ZPMapCirclePattern> = immutableCopyOf("patterns", patterns)

    fun copy(
            inputViewType: ZPInputViewType? = this.inputViewType,
            patterns: Map<String, ZPMapCirclePattern> = this.patterns,
            unknownFields: ByteString = this.unknownFields
    ) = ZPMapCircleAdapter(inputViewType, patterns, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPMapCircleAdapter) return false
        // Unknown fields count toward equality, so two messages whose known fields match but whose
        // retained unknown bytes differ are not equal.
        if (unknownFields != other.unknownFields) return false
        if (inputViewType != other.inputViewType) return false
        if (patterns != other.patterns) return false
        return true
    }

    override fun hashCode(): Int {
        // Reuses the hash cached in the inherited hashCode field, where zero means not yet
        // computed, so a hash that truly comes out as zero is recomputed on every call. Example:
        // an unknown-fields hash of 5, a null view type and a patterns hash of 2 give
        // (5*37+0)*37+2 = 6847.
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
     * Only set fields are listed, so an instance with no view type and an empty map prints as
     * ZPMapCircleAdapter{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (inputViewType != null) result += """inputViewType=$inputViewType"""
        if (patterns.isNotEmpty()) result += """patterns=$patterns"""
        return result.joinToString(prefix = "ZPMapCircleAdapter{", separator = ", ", postfix = "}")
    }

    @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws an AssertionError and is hidden from Kotlin callers, who change values through
     * copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        private const val serialVersionUID: Long = 0L

        // Shared codec that Message uses for every encode, decode and redact of this type; its
        // length-delimited encoding lets the message nest inside other messages.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPMapCircleAdapter> = object : ProtoAdapter<ZPMapCircleAdapter>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPMapCircleAdapter::class,
            "type.googleapis.com/ZPMapCircleAdapter",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // Writes each map entry as its own tag-2 record with a STRING key and a
            // ZPMapCirclePattern value. Because it is lazy, ZPMapCirclePattern.ADAPTER is read
            // only on first use.
            private val patternsAdapter: ProtoAdapter<Map<String, ZPMapCirclePattern>> by lazy {
                ProtoAdapter.newMapAdapter(STRING, ZPMapCirclePattern.ADAPTER)
            }

            // Must match what encode writes: the unknown bytes, tag 1 only when it is set, and the
            // map entries, which add nothing when the map is empty.
            override fun encodedSize(value: ZPMapCircleAdapter): Int {
                var size = value.unknownFields.size
                if (value.inputViewType != null) size += ZPInputViewType.ADAPTER.encodedSizeWithTag(1, value.inputViewType)
                size += patternsAdapter.encodedSizeWithTag(2, value.patterns)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPMapCircleAdapter) {
                if (value.inputViewType != null) ZPInputViewType.ADAPTER.encodeWithTag(writer, 1, value.inputViewType)
                patternsAdapter.encodeWithTag(writer, 2, value.patterns)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the fields are written in
            // reverse order to give the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ZPMapCircleAdapter) {
                writer.writeBytes(value.unknownFields)
                patternsAdapter.encodeWithTag(writer, 2, value.patterns)
                if (value.inputViewType != null) ZPInputViewType.ADAPTER.encodeWithTag(writer, 1, value.inputViewType)
            }

            override fun decode(reader: ProtoReader): ZPMapCircleAdapter {
                var inputViewType: ZPInputViewType? = null
                val patterns: MutableMap<String, ZPMapCirclePattern> = mutableMapOf()
                // forEachTag reads tags until the message ends and returns the bytes collected by
                // readUnknownField as the unknown fields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value read wins.
                        1 -> inputViewType = ZPInputViewType.ADAPTER.decode(reader)
                        // Each tag-2 record decodes to a one-entry map, and merging them rebuilds
                        // the whole map; when a key repeats, the later value replaces the earlier
                        // one.
                        2 -> patterns.putAll(patternsAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPMapCircleAdapter(
                    inputViewType = inputViewType,
                    patterns = patterns,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested values through their own adapters and drops the unknown fields,
            // since their contents cannot be inspected.
            override fun redact(value: ZPMapCircleAdapter): ZPMapCircleAdapter = value.copy(
                inputViewType = value.inputViewType?.let(ZPInputViewType.ADAPTER::redact),
                patterns = value.patterns.redactElements(ZPMapCirclePattern.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
