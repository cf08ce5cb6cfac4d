/*
 * Holds two optional nested messages, a stepCount input parameter under tag 1 and a stepperUI
 * separator view under tag 2, as an immutable proto3 Wire message. Both fields are OMIT_IDENTITY,
 * so a null field is neither sized, written nor printed. The companion ADAPTER computes the size,
 * writes forward or in reverse, and decodes into local variables before constructing a fresh
 * instance. Unknown fields flow from decode into the instance and back out on encode. There is no
 * oneof, so any combination of set fields is valid.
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
 * Both properties default to null, so a no-argument instance encodes to zero bytes plus any
 * unknown fields.
 */
class ZPStepCounter(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val stepCount: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPSeparatorView#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val stepperUI: ZPSeparatorView? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPStepCounter, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; create or change instances with the constructor or copy.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPStepCounter) return false
        // Retained unknown bytes count toward equality, so identical known fields with different
        // unknown content compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (stepCount != other.stepCount) return false
        if (stepperUI != other.stepperUI) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the message's hashCode field; 0 means not yet computed
        var result = super.hashCode
        // Zero doubles as "not computed", so a hash that folds to 0 is recomputed on each call.
        // Each step multiplies by 37 and adds the field's hash, or 0 for null.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (stepCount?.hashCode() ?: 0)
            result = result * 37 + (stepperUI?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        stepCount?.let { result += """stepCount=$stepCount""" }
        stepperUI?.let { result += """stepperUI=$stepperUI""" }
        // Only set fields are listed, for example ZPStepCounter{stepCount=...} when stepperUI is
        // null.
        return result.joinToString(prefix = "ZPStepCounter{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps its current value; pass null explicitly to clear a field.
     */
    fun copy(
        stepCount: ZPInputParam? = this.stepCount,
        stepperUI: ZPSeparatorView? = this.stepperUI,
        unknownFields: ByteString = this.unknownFields,
    ): ZPStepCounter = ZPStepCounter(stepCount, stepperUI, unknownFields)

    companion object {
        // A length-delimited proto3 adapter declared for UIItem.proto, with no identity value.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPStepCounter> = object : ProtoAdapter<ZPStepCounter>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPStepCounter::class,
            "type.googleapis.com/ZPStepCounter",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // Null fields add nothing. The total must equal the bytes encode writes, because a
            // length prefix for this message is taken from it.
            override fun encodedSize(value: ZPStepCounter): Int {
                var size = value.unknownFields.size
                if (value.stepCount != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.stepCount)
                if (value.stepperUI != null) size += ZPSeparatorView.ADAPTER.encodedSizeWithTag(2, value.stepperUI)
                return size
            }

            // Writes tag 1, then tag 2, then the retained unknown bytes.
            override fun encode(writer: ProtoWriter, value: ZPStepCounter) {
                if (value.stepCount != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.stepCount)
                if (value.stepperUI != null) ZPSeparatorView.ADAPTER.encodeWithTag(writer, 2, value.stepperUI)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so unknown bytes go first and tag 1
            // last, giving the same final order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ZPStepCounter) {
                writer.writeBytes(value.unknownFields)
                if (value.stepperUI != null) ZPSeparatorView.ADAPTER.encodeWithTag(writer, 2, value.stepperUI)
                if (value.stepCount != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.stepCount)
            }

            override fun decode(reader: ProtoReader): ZPStepCounter {
                var stepCount: ZPInputParam? = null
                var stepperUI: ZPSeparatorView? = null
                // Unrecognised tags are collected into the returned unknown-field bytes. A
                // repeated tag 1 or 2 overwrites the previous value, so the last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> stepCount = ZPInputParam.ADAPTER.decode(reader)
                        2 -> stepperUI = ZPSeparatorView.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPStepCounter(
                    stepCount = stepCount,
                    stepperUI = stepperUI,
                    unknownFields = unknownFields
                )
            }

            // Each nested message is redacted by its own adapter, and unknown fields are emptied.
            override fun redact(value: ZPStepCounter): ZPStepCounter = value.copy(
                stepCount = value.stepCount?.let(ZPInputParam.ADAPTER::redact),
                stepperUI = value.stepperUI?.let(ZPSeparatorView.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed version number for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
