/*
 * Carries two optional ZPInputParam values, min and max, as an immutable proto3 Wire message
 * encoded through RandomNumberAdapter, which is exposed as ADAPTER and handed to the Message base
 * class. Both fields take part in equals, hashCode and toString in tag order, alongside the
 * unknown fields retained from decoding. New values come from copy, since builders cannot be used.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.RandomNumberAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class RandomNumber(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val min: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val max: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RandomNumber, Nothing>(ADAPTER, unknownFields) {

    companion object {

        private const val serialVersionUID: Long = 0

        @JvmField
        val ADAPTER: ProtoAdapter<RandomNumber> = RandomNumberAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            RandomNumber::class,
            "type.googleapis.com/RandomNumber",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        ) as ProtoAdapter<RandomNumber>

    }

    /**
     * Each argument defaults to the current value, so copy(max = x) keeps min and the unknown
     * fields and replaces only max.
     */
    fun copy(
        min: ZPInputParam? = this.min,
        max: ZPInputParam? = this.max,
        unknownFields: ByteString = this.unknownFields,
    ): RandomNumber = RandomNumber(min, max, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RandomNumber) return false
        if (unknownFields != other.unknownFields) return false
        if (min != other.min) return false
        if (max != other.max) return false
        return true
    }

    // The hash is cached in Message.hashCode; 0 means not computed yet.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (min?.hashCode() ?: 0)
            // Fields are folded in tag order: with unknown-field hash u and hashes a and b for min
            // and max, the result is (u * 37 + a) * 37 + b, with null counting as 0.
            result = result * 37 + (max?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * An instance with only max set prints as RandomNumber{max=...}, with no entry for min.
     */
    override fun toString(): String = buildList<String> {
        if (min != null) add("min=$min")
        if (max != null) add("max=$max")
    }.joinToString(", ").let {
        "RandomNumber{$it}"
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * Any call throws AssertionError; Kotlin code cannot even compile a call because of the ERROR
     * deprecation level.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

}
