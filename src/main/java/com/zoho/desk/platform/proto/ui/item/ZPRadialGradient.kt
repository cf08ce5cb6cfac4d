/*
 * Describes a radial gradient as integer-keyed colour stops, an ordered colour list, an optional
 * centre offset and an optional radius, and converts it to and from protobuf wire bytes. The
 * constructor passes the map and the list through immutableCopyOf and keeps the bytes of
 * unrecognised tags in unknownFields. The companion ADAPTER uses a lazily built map adapter for
 * the stops and a repeated adapter for the colours. encodedSize has to match what both encode
 * paths write. decode gathers fields in any order before building one instance, and hashCode
 * caches its result in the base message.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

public class ZPRadialGradient(
    colorStops: Map<Int, ZPInputParam> = emptyMap(),
    colors: List<ZPInputParam> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPOffset#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val center: ZPOffset? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    public val radius: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPRadialGradient, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        keyAdapter = "com.squareup.wire.ProtoAdapter#INT32",
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 0,
    )
    /**
     * Tag 1 is a map with INT32 keys, and on the wire each entry is written as its own tag 1
     * record. The property holds the value returned by immutableCopyOf rather than the argument
     * itself.
     */
    public val colorStops: Map<Int, ZPInputParam> = immutableCopyOf("colorStops", colorStops)

    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * Tag 2 is repeated and keeps its order: each element is written as a separate tag 2 record,
     * in list order.
     */
    public val colors: List<ZPInputParam> = immutableCopyOf("colors", colors)

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError and is hidden from Kotlin callers; use copy instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Any field not named keeps this instance's value, unknownFields included.
     */
    public fun copy(
        colorStops: Map<Int, ZPInputParam> = this.colorStops,
        colors: List<ZPInputParam> = this.colors,
        center: ZPOffset? = this.center,
        radius: ZPInputParam? = this.radius,
        unknownFields: ByteString = this.unknownFields,
    ): ZPRadialGradient = ZPRadialGradient(colorStops, colors, center, radius, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPRadialGradient) return false
        if (unknownFields != other.unknownFields) return false
        if (colorStops != other.colorStops) return false
        if (colors != other.colors) return false
        if (center != other.center) return false
        if (this.radius != other.radius) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means the hash is not yet computed, so a hash that comes out as 0 is recomputed on
        // each call. Example: an unknown-field hash h, map hash m, list hash c, centre hash o and
        // radius hash r give (((h*37 + m)*37 + c)*37 + o)*37 + r, with 0 used for a null centre or
        // radius.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + colorStops.hashCode()
            result = result * 37 + colors.hashCode()
            result = result * 37 + (center?.hashCode() ?: 0)
            result = result * 37 + (radius?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty collections and null fields are left out of the text.
        if (colorStops.isNotEmpty()) result += """colorStops=$colorStops"""
        if (colors.isNotEmpty()) result += """colors=$colors"""
        if (center != null) result += """center=$center"""
        if (this.radius != null) result += """radius=${this.radius}"""
        return result.joinToString(prefix = "ZPRadialGradient{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPRadialGradient> = object : ProtoAdapter<ZPRadialGradient>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPRadialGradient::class, 
            "type.googleapis.com/ZPRadialGradient", 
            PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // Built the first time the size, encode or decode path uses it, then reused for every
            // message after that.
            private val colorStopsAdapter: ProtoAdapter<Map<Int, ZPInputParam>> by
                lazy {
                ProtoAdapter.newMapAdapter(
                    keyAdapter = ProtoAdapter.INT32,
                    valueAdapter = ZPInputParam.ADAPTER
                )
            }

            override fun encodedSize(value: ZPRadialGradient): Int {
                var size = value.unknownFields.size
                size += colorStopsAdapter.encodedSizeWithTag(1, value.colorStops)
                size += ZPInputParam.ADAPTER.asRepeated().encodedSizeWithTag(2, value.colors)
                // Centre and radius are marked OMIT_IDENTITY and are sized or written only when
                // present, so an absent value adds no bytes.
                if (value.center != null) size += ZPOffset.ADAPTER.encodedSizeWithTag(3, value.center)
                if (value.radius != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.radius)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPRadialGradient) {
                colorStopsAdapter.encodeWithTag(writer, 1, value.colorStops)
                ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.colors)
                if (value.center != null) ZPOffset.ADAPTER.encodeWithTag(writer, 3, value.center)
                if (value.radius != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.radius)
                writer.writeBytes(value.unknownFields)
            }

            // Writes back to front, with unknown bytes first and then tags 4 down to 1, so the
            // finished output matches the byte order of the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ZPRadialGradient) {
                writer.writeBytes(value.unknownFields)
                if (value.radius != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.radius)
                if (value.center != null) ZPOffset.ADAPTER.encodeWithTag(writer, 3, value.center)
                ZPInputParam.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.colors)
                colorStopsAdapter.encodeWithTag(writer, 1, value.colorStops)
            }

            override fun decode(reader: ProtoReader): ZPRadialGradient {
                val colorStops = mutableMapOf<Int, ZPInputParam>()
                val colors = mutableListOf<ZPInputParam>()
                var center: ZPOffset? = null
                var radius: ZPInputParam? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // Each tag 1 record adds its entries to the map, and a key seen again
                        // overwrites the earlier value.
                        1 -> colorStops.putAll(colorStopsAdapter.decode(reader))
                        // Each tag 2 record appends one colour, so the colours keep the order in
                        // which they arrive.
                        2 -> colors.add(ZPInputParam.ADAPTER.decode(reader))
                        // For centre and radius, a repeated tag leaves the last value read.
                        3 -> center = ZPOffset.ADAPTER.decode(reader)
                        4 -> radius = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Collects the bytes of every tag skipped in the loop and closes the scope opened
                // by beginMessage.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return ZPRadialGradient(
                    colorStops = colorStops,
                    colors = colors,
                    center = center,
                    radius = radius,
                    unknownFields = unknownFields
                )
            }

            // Map values and list elements are redacted one by one with the parameter adapter, and
            // nested values go through their own adapters. Unknown bytes are cleared.
            override fun redact(value: ZPRadialGradient): ZPRadialGradient = value.copy(
                colorStops = value.colorStops.redactElements(ZPInputParam.ADAPTER),
                colors = value.colors.redactElements(ZPInputParam.ADAPTER),
                center = value.center?.let(ZPOffset.ADAPTER::redact),
                radius = value.radius?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
