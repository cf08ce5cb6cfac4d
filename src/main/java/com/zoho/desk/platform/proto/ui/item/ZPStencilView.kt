/*
 * Holds an optional animationDuration input parameter and at most one animation choice, shimmer or
 * pulse, as an immutable proto3 Wire message. The companion ADAPTER serializes and parses it.
 * Encoding writes tags 1, 2 and 3, then any retained unknown fields; the reverse-writer variant
 * produces the same bytes by writing back to front. Decoding rebuilds the message through the
 * constructor, so the init check on the animation oneof also applies to parsed input. Changes go
 * through copy, which runs that check again.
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
import com.squareup.wire.internal.countNonNull

/**
 * Every field is nullable. shimmer and pulse belong to the oneof "animation", while
 * animationDuration is OMIT_IDENTITY, so a null value is left off the wire.
 */
class ZPStencilView(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val animationDuration: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPShimmerAnimation#ADAPTER",
        oneofName = "animation",
        schemaIndex = 1
    )
    val shimmer: ZPShimmerAnimation? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPPulseAnimation#ADAPTER",
        oneofName = "animation",
        schemaIndex = 2
    )
    val pulse: ZPPulseAnimation? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPStencilView, Nothing>(ADAPTER, unknownFields) {
    init {
        // Enforces the oneof: if both shimmer and pulse are set, require throws
        // IllegalArgumentException, whether the instance comes from user code, copy or decode; one
        // or neither set is allowed.
        require(countNonNull(shimmer, pulse) <= 1) {
            "At most one of shimmer, pulse may be non-null"
        }
    }

    /**
     * There is no builder here, and calling this always throws AssertionError, so use the
     * constructor or copy instead.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPStencilView) return false
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different retained unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (animationDuration != other.animationDuration) return false
        if (shimmer != other.shimmer) return false
        if (pulse != other.pulse) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the message's hashCode field; 0 means not yet computed
        var result = super.hashCode
        // A hash that folds to 0 can't be told apart from the "not yet computed" state, so that
        // case is recomputed on every call. Each step multiplies by 37 and adds the field's hash,
        // or 0 for null.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (animationDuration?.hashCode() ?: 0)
            result = result * 37 + (shimmer?.hashCode() ?: 0)
            result = result * 37 + (pulse?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        animationDuration?.let { result += """animationDuration=$animationDuration""" }
        shimmer?.let { result += """shimmer=$shimmer""" }
        pulse?.let { result += """pulse=$pulse""" }
        // Null fields are skipped, so an empty message prints as ZPStencilView{} and one with only
        // pulse set prints ZPStencilView{pulse=...}. Unknown fields are never printed.
        return result.joinToString(prefix = "ZPStencilView{", separator = ", ", postfix = "}")
    }

    /**
     * Builds through the constructor, so the oneof check runs again. Calling copy(shimmer = s) on
     * an instance whose pulse is set throws; clear the other member in the same call, as in
     * copy(shimmer = s, pulse = null).
     */
    fun copy(
        animationDuration: ZPInputParam? = this.animationDuration,
        shimmer: ZPShimmerAnimation? = this.shimmer,
        pulse: ZPPulseAnimation? = this.pulse,
        unknownFields: ByteString = this.unknownFields,
    ): ZPStencilView = ZPStencilView(animationDuration, shimmer, pulse, unknownFields)

    companion object {
        // A length-delimited proto3 adapter with type URL ZPStencilView, declared for UIItem.proto
        // and having no identity value. Other messages' WireField annotations refer to it by name.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPStencilView> = object : ProtoAdapter<ZPStencilView>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPStencilView::class,
            "type.googleapis.com/ZPStencilView",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            override fun encodedSize(value: ZPStencilView): Int {
                var size = value.unknownFields.size
                if (value.animationDuration != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.animationDuration)
                // The oneof members need no null check, because encodedSizeWithTag adds 0 for a
                // null value. This sum must match exactly what encode writes.
                size += ZPShimmerAnimation.ADAPTER.encodedSizeWithTag(2, value.shimmer)
                size += ZPPulseAnimation.ADAPTER.encodedSizeWithTag(3, value.pulse)
                return size
            }

            // Writes fields in tag order 1, 2, 3, then the retained unknown bytes; encodeWithTag
            // itself skips a null oneof member.
            override fun encode(writer: ProtoWriter, value: ZPStencilView) {
                if (value.animationDuration != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.animationDuration)
                ZPShimmerAnimation.ADAPTER.encodeWithTag(writer, 2, value.shimmer)
                ZPPulseAnimation.ADAPTER.encodeWithTag(writer, 3, value.pulse)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the
            // forward encode and yield the same byte order.
            override fun encode(writer: ReverseProtoWriter, value: ZPStencilView) {
                writer.writeBytes(value.unknownFields)
                ZPPulseAnimation.ADAPTER.encodeWithTag(writer, 3, value.pulse)
                ZPShimmerAnimation.ADAPTER.encodeWithTag(writer, 2, value.shimmer)
                if (value.animationDuration != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.animationDuration)
            }

            override fun decode(reader: ProtoReader): ZPStencilView {
                var animationDuration: ZPInputParam? = null
                var shimmer: ZPShimmerAnimation? = null
                var pulse: ZPPulseAnimation? = null
                // forEachTag consumes the whole message and returns the bytes of unrecognised
                // tags. A tag seen twice overwrites the earlier value, so the last one wins, and
                // input carrying both tag 2 and tag 3 makes the constructor below throw.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> animationDuration = ZPInputParam.ADAPTER.decode(reader)
                        2 -> shimmer = ZPShimmerAnimation.ADAPTER.decode(reader)
                        3 -> pulse = ZPPulseAnimation.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPStencilView(
                    animationDuration = animationDuration,
                    shimmer = shimmer,
                    pulse = pulse,
                    unknownFields = unknownFields
                )
            }

            // Each nested message is redacted through its own adapter, and all unknown fields are
            // dropped.
            override fun redact(value: ZPStencilView): ZPStencilView = value.copy(
                animationDuration = value.animationDuration?.let(ZPInputParam.ADAPTER::redact),
                shimmer = value.shimmer?.let(ZPShimmerAnimation.ADAPTER::redact),
                pulse = value.pulse?.let(ZPPulseAnimation.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed version number for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
