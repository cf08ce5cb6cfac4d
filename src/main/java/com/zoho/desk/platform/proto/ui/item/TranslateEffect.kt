/*
 * Holds one translate animation as a protobuf message: an optional AnimationSpec plus four
 * ZPInputParam values for the start and end positions on the X and Y axes. The companion ADAPTER
 * converts between the message and protobuf bytes. encodedSize sizes the message, and either
 * encode writes fields 1 to 5 and then any unknown fields. decode rebuilds an instance and keeps
 * tags it does not recognise. Instances are immutable: copy makes changed variants, and redact
 * uses copy to strip unknown fields.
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
 * Every field is nullable and defaults to null. unknownFields carries bytes for tags this type
 * does not define, so they survive a decode and re-encode round trip.
 */
class TranslateEffect(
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
    public val fromX: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 2,
    )
    public val toX: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 3,
    )
    public val fromY: ZPInputParam? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 4,
    )
    public val toY: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TranslateEffect, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * The ERROR-level deprecation makes any Kotlin call a compile error, and a call that still
     * runs throws AssertionError, so new values come from the constructor or copy.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument left out keeps this instance's value, so copy(toX = p) changes only toX and
     * keeps the same unknownFields.
     */
    public fun copy(
        spec: AnimationSpec? = this.spec,
        fromX: ZPInputParam? = this.fromX,
        toX: ZPInputParam? = this.toX,
        fromY: ZPInputParam? = this.fromY,
        toY: ZPInputParam? = this.toY,
        unknownFields: ByteString = this.unknownFields,
    ): TranslateEffect = TranslateEffect(spec, fromX, toX, fromY, toY, unknownFields)

    /**
     * unknownFields are compared first, so two effects with identical fields but different
     * retained unknown bytes are not equal; nested values use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TranslateEffect) return false
        if (unknownFields != other.unknownFields) return false
        if (spec != other.spec) return false
        if (fromX != other.fromX) return false
        if (toX != other.toX) return false
        if (fromY != other.fromY) return false
        if (toY != other.toY) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the cached field inherited from Message, and 0 means not yet computed. If
        // the combined hash really is 0, it is recomputed on each call and gives the same answer.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step folds in the next field as result*37 plus its hash, with null counting as
            // 0. With unknown hash u and all fields null, the result is u*37^5 in Int arithmetic,
            // which may wrap.
            result = result * 37 + (spec?.hashCode() ?: 0)
            result = result * 37 + (fromX?.hashCode() ?: 0)
            result = result * 37 + (toX?.hashCode() ?: 0)
            result = result * 37 + (fromY?.hashCode() ?: 0)
            result = result * 37 + (toY?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, in tag order, and unknown fields never appear, so an
     * all-null effect prints as TranslateEffect{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (spec != null) result += """spec=$spec"""
        if (fromX != null) result += """fromX=$fromX"""
        if (toX != null) result += """toX=$toX"""
        if (fromY != null) result += """fromY=$fromY"""
        if (toY != null) result += """toY=$toY"""
        return result.joinToString(prefix = "TranslateEffect{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TranslateEffect> = object : ProtoAdapter<TranslateEffect>(
            FieldEncoding.LENGTH_DELIMITED,
            TranslateEffect::class,
            "type.googleapis.com/TranslateEffect",
            Syntax.PROTO_3,
            null,
            "Animation.proto"
        ) {
            // This must add up to exactly the bytes encode writes. Only spec is null-checked here;
            // fields 2 to 5 pass null straight to encodedSizeWithTag, which counts 0 for null.
            override fun encodedSize(`value`: TranslateEffect): Int {
                var size = value.unknownFields.size
                if (value.spec != null) size += AnimationSpec.ADAPTER.encodedSizeWithTag(1, value.spec)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.fromX)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.toX)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.fromY)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.toY)
                return size
            }

            // Tags are written in ascending order and the retained unknown bytes come last;
            // encodeWithTag writes nothing for a null coordinate.
            override fun encode(writer: ProtoWriter, `value`: TranslateEffect) {
                if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.fromX)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.toX)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.fromY)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.toY)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output back to front, so unknown fields go in first and
            // tags 5 down to 1 follow, giving the same final byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: TranslateEffect) {
                writer.writeBytes(value.unknownFields)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.toY)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.fromY)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.toX)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.fromX)
                if (value.spec != null) AnimationSpec.ADAPTER.encodeWithTag(writer, 1, value.spec)
            }

            override fun decode(reader: ProtoReader): TranslateEffect {
                var spec: AnimationSpec? = null
                var fromX: ZPInputParam? = null
                var toX: ZPInputParam? = null
                var fromY: ZPInputParam? = null
                var toY: ZPInputParam? = null
                // forEachTag reads fields until the message ends and returns the bytes of every
                // tag handed to readUnknownField. A tag seen twice simply overwrites the earlier
                // value, and an absent tag leaves its field null.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> spec = AnimationSpec.ADAPTER.decode(reader)
                        2 -> fromX = ZPInputParam.ADAPTER.decode(reader)
                        3 -> toX = ZPInputParam.ADAPTER.decode(reader)
                        4 -> fromY = ZPInputParam.ADAPTER.decode(reader)
                        5 -> toY = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TranslateEffect(
                    spec = spec,
                    fromX = fromX,
                    toX = toX,
                    fromY = fromY,
                    toY = toY,
                    unknownFields = unknownFields
                )
            }

            // Each nested value is redacted by its own adapter and unknown fields are dropped;
            // null fields stay null.
            override fun redact(`value`: TranslateEffect): TranslateEffect = value.copy(
                spec = value.spec?.let(AnimationSpec.ADAPTER::redact),
                fromX = value.fromX?.let(ZPInputParam.ADAPTER::redact),
                toX = value.toX?.let(ZPInputParam.ADAPTER::redact),
                fromY = value.fromY?.let(ZPInputParam.ADAPTER::redact),
                toY = value.toY?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
