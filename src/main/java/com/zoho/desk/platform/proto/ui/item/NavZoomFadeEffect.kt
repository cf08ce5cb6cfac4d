/*
 * Defines an immutable protobuf message for a combined zoom-and-fade effect, made of an animation
 * spec and a starting scale. It also holds the Wire adapter that sizes, encodes, decodes and
 * redacts the message. Every path goes through the companion ADAPTER and treats tag 1 as spec and
 * tag 2 as fromScale. Tags that are not recognised are kept in unknownFields until the message is
 * redacted.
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

/**
 * Unlike NavZoomEffect, spec here is an AnimationSpec rather than a NavigationAnimationSpec. Only
 * spec is OMIT_IDENTITY, so it is written only when it is non-null.
 */
public class NavZoomFadeEffect(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.AnimationSpec#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val spec: AnimationSpec? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 1,
    )
    public val fromScale: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NavZoomFadeEffect, Nothing>(ADAPTER, unknownFields) {
    public fun copy(
        spec: AnimationSpec? = this.spec,
        fromScale: ZPInputParam? = this.fromScale,
        unknownFields: ByteString = this.unknownFields,
    ): NavZoomFadeEffect = NavZoomFadeEffect(spec, fromScale, unknownFields)

    /**
     * Unknown bytes are compared first, then spec, then fromScale, and all three must match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NavZoomFadeEffect) return false
        if (unknownFields != other.unknownFields) return false
        if (spec != other.spec) return false
        if (fromScale != other.fromScale) return false
        return true
    }

    /**
     * The hash is computed lazily and stored in the inherited hashCode field. A result of 0 is
     * indistinguishable from "not cached", so it is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (spec?.hashCode() ?: 0)
            result = result * 37 + (fromScale?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out. For example, when only spec is set the output is
     * "NavZoomFadeEffect{spec=...}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (spec != null) result += """spec=$spec"""
        if (fromScale != null) result += """fromScale=$fromScale"""
        return result.joinToString(prefix = "NavZoomFadeEffect{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * This always throws, so build new instances with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        // This is the shared adapter for this message type. The Message superclass receives it
        // through the constructor.
        @JvmField
        public val ADAPTER: ProtoAdapter<NavZoomFadeEffect> = object : ProtoAdapter<NavZoomFadeEffect>(
            FieldEncoding.LENGTH_DELIMITED, 
            NavZoomFadeEffect::class, 
            "type.googleapis.com/NavZoomFadeEffect", 
            Syntax.PROTO_3, 
            null, 
            "Animation.proto"
        ) {
            // The size is the unknown bytes plus the tagged fields. A null fromScale adds nothing
            // because Wire's encodedSizeWithTag returns 0 for null.
            override fun encodedSize(value: NavZoomFadeEffect): Int {
                var size = value.unknownFields.size
                if (value.spec != null) size += AnimationSpec.ADAPTER.encodedSizeWithTag(1, value.spec)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.fromScale)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NavZoomFadeEffect) {
                if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.fromScale)
                writer.writeBytes(value.unknownFields)
            }

            // Tag 2 is written before tag 1 because the reverse writer prepends. The finished
            // bytes read as spec, then fromScale, then the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: NavZoomFadeEffect) {
                writer.writeBytes(value.unknownFields)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.fromScale)
                if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
            }

            // A field whose tag is missing stays null. A repeated tag overwrites the earlier
            // value. Other tags are collected into the returned unknown-field bytes.
            override fun decode(reader: ProtoReader): NavZoomFadeEffect {
                var spec: AnimationSpec? = null
                var fromScale: ZPInputParam? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> spec = AnimationSpec.ADAPTER.decode(reader)
                        2 -> fromScale = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NavZoomFadeEffect(
                    spec = spec,
                    fromScale = fromScale,
                    unknownFields = unknownFields
                )
            }

            // Both child messages are redacted through their own adapters, null children stay
            // null, and the unknown bytes are cleared.
            override fun redact(value: NavZoomFadeEffect): NavZoomFadeEffect = value.copy(
                spec = value.spec?.let(AnimationSpec.ADAPTER::redact),
                fromScale = value.fromScale?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
