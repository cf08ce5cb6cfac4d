/*
 * Holds a proto3 message with an optional nested `ZPInputParam` intensity and a string child key,
 * and converts it to and from protobuf bytes through the Wire `ADAPTER` in the companion. Decoding
 * reads tags in a loop into local defaults and builds one instance at the end. Encoding skips any
 * field at its default value, then appends the preserved unknown bytes. The forward and reverse
 * writers emit fields in mirrored call order so both produce the same byte layout. `hashCode`
 * caches its result in the `Message` base, and `redact` clears `unknownFields` and redacts the
 * nested intensity.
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
import com.squareup.wire.internal.sanitize
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Both fields are read-only; `unknownFields` carries bytes for tags this class does not read, so
 * they survive a decode and re-encode round trip.
 */
class ZPParallaxEffect(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val intensity: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val parallaxChildKey: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPParallaxEffect, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws `AssertionError`; use `copy` to derive a changed instance.
     */
    @Deprecated("Builders are not supported in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * `unknownFields` takes part in equality, so two messages with the same known fields but
     * different extra bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPParallaxEffect) return false
        if (unknownFields != other.unknownFields) return false
        if (intensity != other.intensity) return false
        if (parallaxChildKey != other.parallaxChildKey) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero means not yet computed, so a message whose real hash is zero is rehashed on every
        // call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (intensity?.hashCode() ?: 0)
            result = result * 37 + parallaxChildKey.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null intensity is left out, but the key is always printed (even when empty) after
        // passing through `sanitize`.
        if (intensity != null) result += """intensity=$intensity"""
        result += """parallaxChildKey=${sanitize(parallaxChildKey)}"""
        return result.joinToString(prefix = "ZPParallaxEffect{", separator = ", ", postfix = "}")
    }

    /**
     * Unless overridden, the copy keeps the same `unknownFields` bytes.
     */
    fun copy(
        intensity: ZPInputParam? = this.intensity,
        parallaxChildKey: String = this.parallaxChildKey,
        unknownFields: ByteString = this.unknownFields,
    ): ZPParallaxEffect = ZPParallaxEffect(intensity, parallaxChildKey, unknownFields)

    companion object {
        // `@JvmField` exposes the adapter as a plain static field to Java callers.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPParallaxEffect> = object : ProtoAdapter<ZPParallaxEffect>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPParallaxEffect::class,
            "type.googleapis.com/ZPParallaxEffect",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            override fun encodedSize(value: ZPParallaxEffect): Int {
                var size = value.unknownFields.size
                if (value.intensity != null) {
                    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.intensity)
                }
                // The empty string is the proto3 identity value and is not written, so a default
                // instance with no unknown fields measures 0 bytes.
                if (value.parallaxChildKey != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.parallaxChildKey)
                }
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPParallaxEffect) {
                if (value.intensity != null) {
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.intensity)
                }
                if (value.parallaxChildKey != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.parallaxChildKey)
                }
                // Unknown bytes go last, after the known tags 1 and 2.
                writer.writeBytes(value.unknownFields)
            }

            // `ReverseProtoWriter` fills its buffer from the end, so writing unknown fields first
            // and tag 1 last yields the same order as the forward `encode`.
            override fun encode(writer: ReverseProtoWriter, value: ZPParallaxEffect) {
                writer.writeBytes(value.unknownFields)
                if (value.parallaxChildKey != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.parallaxChildKey)
                }
                if (value.intensity != null) {
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.intensity)
                }
            }

            override fun decode(reader: ProtoReader): ZPParallaxEffect {
                var intensity: ZPInputParam? = null
                var parallaxChildKey: String = ""
                // The token from `beginMessage` must be handed back to
                // `endMessageAndGetUnknownFields` to collect the skipped tags.
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If tag 1 appears twice, the later value replaces the earlier one rather
                        // than merging with it.
                        1 -> intensity = ZPInputParam.ADAPTER.decode(reader)
                        2 -> parallaxChildKey = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPParallaxEffect(
                    intensity = intensity,
                    parallaxChildKey = parallaxChildKey,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // `parallaxChildKey` is kept unchanged; only the nested intensity is passed to its own
            // adapter's `redact`, and extra bytes are dropped.
            override fun redact(value: ZPParallaxEffect): ZPParallaxEffect = value.copy(
                intensity = value.intensity?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
