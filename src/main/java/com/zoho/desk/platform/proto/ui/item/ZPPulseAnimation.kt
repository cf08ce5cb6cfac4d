/*
 * Holds optional input parameters for the lowest and highest alpha of a pulse animation and
 * converts them to and from protobuf wire bytes. The constructor stores both values along with the
 * bytes of any tag it did not recognise. The companion ADAPTER writes them with encode, sizes that
 * output with encodedSize and reads them back with decode. Instances are immutable, so changes go
 * through copy, and hashCode caches its result in the base message once it is computed.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

public class ZPPulseAnimation(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 0,
    )
    public val minAlpha: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 1,
    )
    public val maxAlpha: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPPulseAnimation, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, and the hidden deprecation keeps it out of reach of Kotlin callers; use copy
     * instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Every default reuses this instance's value, unknownFields included, so copy(minAlpha = x)
     * changes only that field.
     */
    public fun copy(
        minAlpha: ZPInputParam? = this.minAlpha,
        maxAlpha: ZPInputParam? = this.maxAlpha,
        unknownFields: ByteString = this.unknownFields,
    ): ZPPulseAnimation = ZPPulseAnimation(minAlpha, maxAlpha, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPPulseAnimation) return false
        // Unknown bytes count toward equality, so two messages with the same alpha values but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (minAlpha != other.minAlpha) return false
        if (maxAlpha != other.maxAlpha) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cache as empty, so a hash that works out to 0 is recomputed on each call.
        // Example: an unknown-field hash h and alpha hashes a and b give (h*37 + a)*37 + b, with 0
        // used for a null alpha.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (minAlpha?.hashCode() ?: 0)
            result = result * 37 + (maxAlpha?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with only minAlpha set prints as
        // ZPPulseAnimation{minAlpha=...} and an empty one prints as ZPPulseAnimation{}.
        if (minAlpha != null) result += """minAlpha=$minAlpha"""
        if (maxAlpha != null) result += """maxAlpha=$maxAlpha"""
        return result.joinToString(prefix = "ZPPulseAnimation{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPPulseAnimation> = object : ProtoAdapter<ZPPulseAnimation>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPPulseAnimation::class, 
            "type.googleapis.com/ZPPulseAnimation", 
            PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            override fun encodedSize(value: ZPPulseAnimation): Int {
                var size = value.unknownFields.size
                // A null field is passed to the adapter unchanged, and in Wire a null value adds
                // no bytes; both encode paths skip it the same way.
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.minAlpha)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.maxAlpha)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPPulseAnimation) {
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.minAlpha)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.maxAlpha)
                writer.writeBytes(value.unknownFields)
            }

            // Writes back to front, with unknown bytes first and tag 1 last, so the finished
            // output has the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ZPPulseAnimation) {
                writer.writeBytes(value.unknownFields)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.maxAlpha)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.minAlpha)
            }

            override fun decode(reader: ProtoReader): ZPPulseAnimation {
                var minAlpha: ZPInputParam? = null
                var maxAlpha: ZPInputParam? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // If a tag appears more than once, the later value replaces the earlier
                        // one.
                        1 -> minAlpha = ZPInputParam.ADAPTER.decode(reader)
                        2 -> maxAlpha = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Closes the scope opened by beginMessage and returns the bytes of every tag
                // skipped through readUnknownField.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return ZPPulseAnimation(
                    minAlpha = minAlpha,
                    maxAlpha = maxAlpha,
                    unknownFields = unknownFields
                )
            }

            // Each nested value is redacted by its own adapter and the unknown bytes are dropped,
            // so no unrecognised data is kept in the result.
            override fun redact(value: ZPPulseAnimation): ZPPulseAnimation = value.copy(
                minAlpha = value.minAlpha?.let(ZPInputParam.ADAPTER::redact),
                maxAlpha = value.maxAlpha?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
