/*
 * Holds one appearance animation setting as a proto3 message: an optional isEnabled parameter plus
 * at most one effect from the effect oneof of fade, scale, translate, rotate and size. The
 * companion ADAPTER turns instances into wire bytes and back, handing each field to the adapter of
 * its own type and carrying unrecognized tags through unknownFields so they survive a decode and
 * re-encode. The constructor, copy, decode and redact all build instances through the init check,
 * so the oneof rule holds for every object that exists.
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
 * At most one of [fade], [scale], [translate], [rotate], [size] may be non-null
 */
class AppearanceEffect(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 0,
    )
    val isEnabled: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.FadeEffect#ADAPTER",
        oneofName = "effect",
        schemaIndex = 1,
    )
    val fade: FadeEffect? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ScaleEffect#ADAPTER",
        oneofName = "effect",
        schemaIndex = 2,
    )
    val scale: ScaleEffect? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.TranslateEffect#ADAPTER",
        oneofName = "effect",
        schemaIndex = 3,
    )
    val translate: TranslateEffect? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.item.RotateEffect#ADAPTER",
        oneofName = "effect",
        schemaIndex = 4,
    )
    val rotate: RotateEffect? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.ui.item.SizeEffect#ADAPTER",
        oneofName = "effect",
        schemaIndex = 5,
    )
    val size: SizeEffect? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AppearanceEffect, Nothing>(ADAPTER, unknownFields) {
    /**
     * This runs for every construction path, so neither copy nor decode can yield two effects at
     * once; isEnabled sits outside the oneof and is never counted.
     */
    init {
        // require throws IllegalArgumentException when two or more effects are set, for example
        // after setting scale on an object that already holds fade.
        require(countNonNull(fade, scale, translate, rotate, size) <= 1) {
            "At most one of fade, scale, translate, rotate, size may be non-null"
        }
    }

    /**
     * This always throws AssertionError, so build instances with the constructor or copy instead.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw
    AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value, so copy(rotate = r) on an object holding fade
     * fails the init check unless fade = null is passed too.
     */
    fun copy(
        isEnabled: ZPInputParam? = this.isEnabled,
        fade: FadeEffect? = this.fade,
        scale: ScaleEffect? = this.scale,
        translate: TranslateEffect? = this.translate,
        rotate: RotateEffect? = this.rotate,
        size: SizeEffect? = this.size,
        unknownFields: ByteString = this.unknownFields
    ): AppearanceEffect = AppearanceEffect(isEnabled, fade, scale, translate, rotate, size, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppearanceEffect) return false
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        return isEnabled == other.isEnabled
                && fade == other.fade
                && scale == other.scale
                && translate == other.translate
                && rotate == other.rotate
                && this.size == other.size
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed; a result that happens
        // to be 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // hashCode on a nullable value gives 0 for null, so an absent field only multiplies
            // the running value by 37.
            result = result * 37 + isEnabled.hashCode()
            result = result * 37 + fade.hashCode()
            result = result * 37 + scale.hashCode()
            result = result * 37 + translate.hashCode()
            result = result * 37 + rotate.hashCode()
            result = result * 37 + size.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed, so an empty message prints AppearanceEffect{}.
        val result = ArrayList<String>()
        if (isEnabled != null) result += """isEnabled=$isEnabled"""
        if (fade != null) result += """fade=$fade"""
        if (scale != null) result += """scale=$scale"""
        if (translate != null) result += """translate=$translate"""
        if (rotate != null) result += """rotate=$rotate"""
        if (size != null) result += """size=$size"""
        return result.joinToString(prefix = "AppearanceEffect{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AppearanceEffect> = object :
                ProtoAdapter<AppearanceEffect>(
                FieldEncoding.LENGTH_DELIMITED, 
                AppearanceEffect::class, 
                "type.googleapis.com/AppearanceEffect", 
                Syntax.PROTO_3, 
                null, 
                "Animation.proto", 
            ) {
            // The result must match the bytes written by both encode overloads. encodedSizeWithTag
            // gives 0 for null, so in a valid object at most two of the six field terms add
            // anything.
            override fun encodedSize(`value`: AppearanceEffect): Int {
                var size = value.unknownFields.size
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.isEnabled)
                size += FadeEffect.ADAPTER.encodedSizeWithTag(2, value.fade)
                size += ScaleEffect.ADAPTER.encodedSizeWithTag(3, value.scale)
                size += TranslateEffect.ADAPTER.encodedSizeWithTag(4, value.translate)
                size += RotateEffect.ADAPTER.encodedSizeWithTag(5, value.rotate)
                size += SizeEffect.ADAPTER.encodedSizeWithTag(6, value.size)
                return size
            }

            // Fields are written in ascending tag order with the unknown bytes last; encodeWithTag
            // writes nothing for a null value.
            override fun encode(writer: ProtoWriter, `value`: AppearanceEffect) {
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.isEnabled)
                FadeEffect.ADAPTER.encodeWithTag(writer, 2, value.fade)
                ScaleEffect.ADAPTER.encodeWithTag(writer, 3, value.scale)
                TranslateEffect.ADAPTER.encodeWithTag(writer, 4, value.translate)
                RotateEffect.ADAPTER.encodeWithTag(writer, 5, value.rotate)
                SizeEffect.ADAPTER.encodeWithTag(writer, 6, value.size)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the fields go in descending
            // order and the unknown bytes go first; this yields the same byte layout as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: AppearanceEffect) {
                writer.writeBytes(value.unknownFields)
                SizeEffect.ADAPTER.encodeWithTag(writer, 6, value.size)
                RotateEffect.ADAPTER.encodeWithTag(writer, 5, value.rotate)
                TranslateEffect.ADAPTER.encodeWithTag(writer, 4, value.translate)
                ScaleEffect.ADAPTER.encodeWithTag(writer, 3, value.scale)
                FadeEffect.ADAPTER.encodeWithTag(writer, 2, value.fade)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.isEnabled)
            }

            override fun decode(reader: ProtoReader): AppearanceEffect {
                var isEnabled: ZPInputParam? = null
                var fade: FadeEffect? = null
                var scale: ScaleEffect? = null
                var translate: TranslateEffect? = null
                var rotate: RotateEffect? = null
                var size: SizeEffect? = null
                // beginMessage returns a token that endMessageAndGetUnknownFields needs in order
                // to close this message and collect the bytes of unrecognized tags.
                val unknownFields = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the message's bytes are used up; a repeated tag
                    // overwrites the earlier value.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> isEnabled = ZPInputParam.ADAPTER.decode(reader)
                        // Each effect tag is stored in its own variable, so input that carries two
                        // different effect tags makes the constructor below throw rather than keep
                        // the last one.
                        2 -> fade = FadeEffect.ADAPTER.decode(reader)
                        3 -> scale = ScaleEffect.ADAPTER.decode(reader)
                        4 -> translate = TranslateEffect.ADAPTER.decode(reader)
                        5 -> rotate = RotateEffect.ADAPTER.decode(reader)
                        6 -> size = SizeEffect.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AppearanceEffect(
                    isEnabled = isEnabled,
                    fade = fade,
                    scale = scale,
                    translate = translate,
                    rotate = rotate,
                    size = size,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Each present nested message is redacted through its own adapter and the unknown
            // fields are dropped; absent fields stay null, so the oneof rule still holds.
            override fun redact(`value`: AppearanceEffect): AppearanceEffect = value.copy(
                isEnabled = value.isEnabled?.let(ZPInputParam.ADAPTER::redact),
                fade = value.fade?.let(FadeEffect.ADAPTER::redact),
                scale = value.scale?.let(ScaleEffect.ADAPTER::redact),
                translate = value.translate?.let(TranslateEffect.ADAPTER::redact),
                rotate = value.rotate?.let(RotateEffect.ADAPTER::redact),
                size = value.size?.let(SizeEffect.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version id for Java serialization of the message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
