/*
 * Curve is a protobuf message that holds one animation curve chosen from seven kinds, as the
 * members of a oneof named "curve". Instances are immutable, and the init check that allows at
 * most one member runs on every path that builds a Curve: the constructor, copy, decode and
 * redact. The companion ADAPTER sizes, writes, reads and redacts a Curve by handing each present
 * member to that member type's own adapter under tags 1 to 7. Bytes for tags it does not know
 * travel in unknownFields and are written back out, so they survive a round trip.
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
import com.squareup.wire.internal.countNonNull

/**
 * Each constructor parameter is one member of the "curve" oneof. When all are null, no curve is
 * chosen, and the message encodes to nothing but its unknown field bytes.
 */
class Curve(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.LinearCurve#ADAPTER",
        oneofName = "curve",
        schemaIndex = 0
    )
    val linear: LinearCurve? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.EaseInCurve#ADAPTER",
        oneofName = "curve",
        schemaIndex = 1
    )
    val easeIn: EaseInCurve? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.EaseOutCurve#ADAPTER",
        oneofName = "curve",
        schemaIndex = 2
    )
    val easeOut: EaseOutCurve? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.EaseInOutCurve#ADAPTER",
        oneofName = "curve",
        schemaIndex = 3
    )
    val easeInOut: EaseInOutCurve? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.item.SpringCurve#ADAPTER",
        oneofName = "curve",
        schemaIndex = 4
    )
    val spring: SpringCurve? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.ui.item.CubicBezierCurve#ADAPTER",
        oneofName = "curve",
        schemaIndex = 5
    )
    val cubicBezier: CubicBezierCurve? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.ui.item.KeyFrames#ADAPTER",
        oneofName = "curve",
        schemaIndex = 6
    )
    val keyFrame: KeyFrames? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Curve, Nothing>(ADAPTER, unknownFields) {
    init {
        // Building a Curve with two members set, such as linear and spring, makes require throw
        // IllegalArgumentException. Having no member set is allowed.
        require(countNonNull(linear, easeIn, easeOut, easeInOut, spring, cubicBezier, keyFrame) <= 1) {
            "At most one of linear, easeIn, easeOut, easeInOut, spring, cubicBezier, keyFrame may be non-null"
        }
    }

    // Any argument left out keeps its current value. To switch kinds, pass null for the old
    // member: copy(spring = s) on a linear curve keeps linear as well and fails the init check.
    fun copy(
        linear: LinearCurve? = this.linear,
        easeIn: EaseInCurve? = this.easeIn,
        easeOut: EaseOutCurve? = this.easeOut,
        easeInOut: EaseInOutCurve? = this.easeInOut,
        spring: SpringCurve? = this.spring,
        cubicBezier: CubicBezierCurve? = this.cubicBezier,
        keyFrame: KeyFrames? = this.keyFrame,
        unknownFields: ByteString = this.unknownFields
    ): Curve = Curve(linear, easeIn, easeOut, easeInOut, spring, cubicBezier, keyFrame, unknownFields)

    // unknownFields is compared too, so two curves with the same member but different unknown
    // bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Curve) return false
        if (unknownFields != other.unknownFields) return false
        if (linear != other.linear) return false
        if (easeIn != other.easeIn) return false
        if (easeOut != other.easeOut) return false
        if (easeInOut != other.easeInOut) return false
        if (spring != other.spring) return false
        if (cubicBezier != other.cubicBezier) return false
        if (keyFrame != other.keyFrame) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache inherited from Message, and 0 means it has not been computed yet.
        // The hash starts from the unknownFields hash, then multiplies by 37 and adds each
        // member's hash, using 0 for null. If the result itself is 0, it is recomputed on every
        // call but stays correct.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (linear?.hashCode() ?: 0)
            result = result * 37 + (easeIn?.hashCode() ?: 0)
            result = result * 37 + (easeOut?.hashCode() ?: 0)
            result = result * 37 + (easeInOut?.hashCode() ?: 0)
            result = result * 37 + (spring?.hashCode() ?: 0)
            result = result * 37 + (cubicBezier?.hashCode() ?: 0)
            result = result * 37 + (keyFrame?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Only non-null members are listed and unknownFields is left out, so a curve with nothing set
    // prints "Curve{}".
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (linear != null) result += """linear=$linear"""
        if (easeIn != null) result += """easeIn=$easeIn"""
        if (easeOut != null) result += """easeOut=$easeOut"""
        if (easeInOut != null) result += """easeInOut=$easeInOut"""
        if (spring != null) result += """spring=$spring"""
        if (cubicBezier != null) result += """cubicBezier=$cubicBezier"""
        if (keyFrame != null) result += """keyFrame=$keyFrame"""
        return result.joinToString(prefix = "Curve{", separator = ", ", postfix = "}")
    }

    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Curve> = object : ProtoAdapter<Curve>(
            FieldEncoding.LENGTH_DELIMITED, 
            Curve::class, 
            "type.googleapis.com/Curve", 
            Syntax.PROTO_3, 
            null, 
            "Animation.proto"
        ) {
            // A null member adds nothing to the size. This total has to equal the byte count that
            // encode produces, because an enclosing message writes it as this message's length
            // prefix.
            override fun encodedSize(value: Curve): Int {
                var size = value.unknownFields.size
                size += LinearCurve.ADAPTER.encodedSizeWithTag(1, value.linear)
                size += EaseInCurve.ADAPTER.encodedSizeWithTag(2, value.easeIn)
                size += EaseOutCurve.ADAPTER.encodedSizeWithTag(3, value.easeOut)
                size += EaseInOutCurve.ADAPTER.encodedSizeWithTag(4, value.easeInOut)
                size += SpringCurve.ADAPTER.encodedSizeWithTag(5, value.spring)
                size += CubicBezierCurve.ADAPTER.encodedSizeWithTag(6, value.cubicBezier)
                size += KeyFrames.ADAPTER.encodedSizeWithTag(7, value.keyFrame)
                return size
            }

            // Members are written in ascending tag order, each skipped when null, and the unknown
            // bytes come last.
            override fun encode(writer: ProtoWriter, value: Curve) {
                LinearCurve.ADAPTER.encodeWithTag(writer, 1, value.linear)
                EaseInCurve.ADAPTER.encodeWithTag(writer, 2, value.easeIn)
                EaseOutCurve.ADAPTER.encodeWithTag(writer, 3, value.easeOut)
                EaseInOutCurve.ADAPTER.encodeWithTag(writer, 4, value.easeInOut)
                SpringCurve.ADAPTER.encodeWithTag(writer, 5, value.spring)
                CubicBezierCurve.ADAPTER.encodeWithTag(writer, 6, value.cubicBezier)
                KeyFrames.ADAPTER.encodeWithTag(writer, 7, value.keyFrame)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer back to front, so fields go in descending tag order.
            override fun encode(writer: ReverseProtoWriter, value: Curve) {
                // Unknown bytes are written first here so they end up last in the output, which
                // gives the same byte layout as the forward encoder.
                writer.writeBytes(value.unknownFields)
                KeyFrames.ADAPTER.encodeWithTag(writer, 7, value.keyFrame)
                CubicBezierCurve.ADAPTER.encodeWithTag(writer, 6, value.cubicBezier)
                SpringCurve.ADAPTER.encodeWithTag(writer, 5, value.spring)
                EaseInOutCurve.ADAPTER.encodeWithTag(writer, 4, value.easeInOut)
                EaseOutCurve.ADAPTER.encodeWithTag(writer, 3, value.easeOut)
                EaseInCurve.ADAPTER.encodeWithTag(writer, 2, value.easeIn)
                LinearCurve.ADAPTER.encodeWithTag(writer, 1, value.linear)
            }

            // Tags are read until nextTag returns -1 at the end of the message. A repeated tag
            // overwrites the earlier value. If two different member tags both appear, two locals
            // become non-null and the Curve constructor's check throws.
            override fun decode(reader: ProtoReader): Curve {
                var linear: LinearCurve? = null
                var easeIn: EaseInCurve? = null
                var easeOut: EaseOutCurve? = null
                var easeInOut: EaseInOutCurve? = null
                var spring: SpringCurve? = null
                var cubicBezier: CubicBezierCurve? = null
                var keyFrame: KeyFrames? = null
                // The token from beginMessage must be passed to endMessageAndGetUnknownFields once
                // the loop ends; together they gather the bytes that the else branch read as
                // unknown.
                val unknownFields = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> linear = LinearCurve.ADAPTER.decode(reader)
                        2 -> easeIn = EaseInCurve.ADAPTER.decode(reader)
                        3 -> easeOut = EaseOutCurve.ADAPTER.decode(reader)
                        4 -> easeInOut = EaseInOutCurve.ADAPTER.decode(reader)
                        5 -> spring = SpringCurve.ADAPTER.decode(reader)
                        6 -> cubicBezier = CubicBezierCurve.ADAPTER.decode(reader)
                        7 -> keyFrame = KeyFrames.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Curve(
                    linear = linear,
                    easeIn = easeIn,
                    easeOut = easeOut,
                    easeInOut = easeInOut,
                    spring = spring,
                    cubicBezier = cubicBezier,
                    keyFrame = keyFrame,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Each present member is redacted through its own adapter and the unknown bytes are
            // dropped. Because at most one member is set, the copy always passes the init check.
            override fun redact(value: Curve): Curve {
                return value.copy(
                    linear = value.linear?.let { LinearCurve.ADAPTER.redact(it) },
                    easeIn = value.easeIn?.let { EaseInCurve.ADAPTER.redact(it) },
                    easeOut = value.easeOut?.let { EaseOutCurve.ADAPTER.redact(it) },
                    easeInOut = value.easeInOut?.let { EaseInOutCurve.ADAPTER.redact(it) },
                    spring = value.spring?.let { SpringCurve.ADAPTER.redact(it) },
                    cubicBezier = value.cubicBezier?.let { CubicBezierCurve.ADAPTER.redact(it) },
                    keyFrame = value.keyFrame?.let { KeyFrames.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }
        }
        private const val serialVersionUID: Long = 0L
    }
}
