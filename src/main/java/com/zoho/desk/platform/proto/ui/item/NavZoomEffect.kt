/*
 * Defines an immutable protobuf message for a zoom navigation effect, made of an animation spec, a
 * scale and X/Y pivot values. It also holds the Wire adapter that converts the message to and from
 * the wire format. Encoding, size calculation, decoding and redaction all go through the companion
 * ADAPTER, and each of them handles the four tags in the same way. Tags the code does not
 * recognise are kept in unknownFields, so they survive a decode and a re-encode unless the message
 * is redacted.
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
 * Every field is nullable and defaults to null. Only spec carries OMIT_IDENTITY, so the adapter
 * writes it only when it is non-null. The three ZPInputParam fields are handed to their adapter
 * even when they are null.
 */
public class NavZoomEffect(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.NavigationAnimationSpec#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val spec: NavigationAnimationSpec? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 1,
    )
    public val scale: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 2,
    )
    public val pivotX: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 3,
    )
    public val pivotY: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NavZoomEffect, Nothing>(ADAPTER, unknownFields) {
    /**
     * This returns a new instance rather than changing this one. Any argument left out keeps the
     * current value, including unknownFields.
     */
    public fun copy(
        spec: NavigationAnimationSpec? = this.spec,
        scale: ZPInputParam? = this.scale,
        pivotX: ZPInputParam? = this.pivotX,
        pivotY: ZPInputParam? = this.pivotY,
        unknownFields: ByteString = this.unknownFields,
    ): NavZoomEffect = NavZoomEffect(spec, scale, pivotX, pivotY, unknownFields)

    /**
     * Two messages are equal only when their unknown bytes and all four fields match. A message
     * that carries extra unrecognised tags therefore differs from one that does not.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NavZoomEffect) return false
        if (unknownFields != other.unknownFields) return false
        if (spec != other.spec) return false
        if (scale != other.scale) return false
        if (pivotX != other.pivotX) return false
        if (pivotY != other.pivotY) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means "not yet computed". If
     * the computed hash itself comes out as 0, the cache never fills and the hash is rebuilt on
     * every call. The mixing step multiplies by 37 before adding each field, and a null field adds
     * 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (spec?.hashCode() ?: 0)
            result = result * 37 + (scale?.hashCode() ?: 0)
            result = result * 37 + (pivotX?.hashCode() ?: 0)
            result = result * 37 + (pivotY?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out. For example, when only scale is set the output is
     * "NavZoomEffect{scale=...}", and an instance with no fields set gives "NavZoomEffect{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (spec != null) result += """spec=$spec"""
        if (scale != null) result += """scale=$scale"""
        if (pivotX != null) result += """pivotX=$pivotX"""
        if (pivotY != null) result += """pivotY=$pivotY"""
        return result.joinToString(prefix = "NavZoomEffect{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Builders are not supported here and calling this always throws. Use the constructor or copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        // This single adapter serves every instance. It is used for encoding, decoding and
        // redaction, and the Message superclass receives it through the constructor.
        @JvmField
        public val ADAPTER: ProtoAdapter<NavZoomEffect> = object : ProtoAdapter<NavZoomEffect>(
            FieldEncoding.LENGTH_DELIMITED, 
            NavZoomEffect::class, 
            "type.googleapis.com/NavZoomEffect", 
            Syntax.PROTO_3, 
            null, 
            "Animation.proto"
        ) {
            // The size starts from the unknown bytes and then adds each tagged field. Wire's
            // encodedSizeWithTag contributes 0 for a null value, so the three ZPInputParam fields
            // need no null check here.
            override fun encodedSize(value: NavZoomEffect): Int {
                var size = value.unknownFields.size
                if (value.spec != null) size += NavigationAnimationSpec.ADAPTER.encodedSizeWithTag(1, value.spec)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.scale)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.pivotX)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.pivotY)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NavZoomEffect) {
                if (value.spec != null) NavigationAnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.scale)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.pivotX)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.pivotY)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end. The steps therefore run in the
            // opposite order to the forward encode, so that the final bytes still read as tags 1
            // to 4 followed by the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: NavZoomEffect) {
                writer.writeBytes(value.unknownFields)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.pivotY)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.pivotX)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.scale)
                if (value.spec != null) NavigationAnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
            }

            // Fields that are absent stay null. If a tag appears more than once, the later value
            // replaces the earlier one because each branch assigns rather than merges. Any other
            // tag is copied into the unknown-field bytes that forEachTag returns.
            override fun decode(reader: ProtoReader): NavZoomEffect {
                var spec: NavigationAnimationSpec? = null
                var scale: ZPInputParam? = null
                var pivotX: ZPInputParam? = null
                var pivotY: ZPInputParam? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> spec = NavigationAnimationSpec.ADAPTER.decode(reader)
                        2 -> scale = ZPInputParam.ADAPTER.decode(reader)
                        3 -> pivotX = ZPInputParam.ADAPTER.decode(reader)
                        4 -> pivotY = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NavZoomEffect(
                    spec = spec,
                    scale = scale,
                    pivotX = pivotX,
                    pivotY = pivotY,
                    unknownFields = unknownFields
                )
            }

            // Each child message is redacted through its own adapter, and null children stay null.
            // The unknown fields are dropped completely.
            override fun redact(value: NavZoomEffect): NavZoomEffect = value.copy(
                spec = value.spec?.let(NavigationAnimationSpec.ADAPTER::redact),
                scale = value.scale?.let(ZPInputParam.ADAPTER::redact),
                pivotX = value.pivotX?.let(ZPInputParam.ADAPTER::redact),
                pivotY = value.pivotY?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
