/*
 * Holds a back-navigation request as an immutable proto3 message with one optional string,
 * navigationId, built on Wire's Message base so it can be encoded, decoded, compared and printed.
 * The companion ADAPTER does the binary encoding and decoding, and the constructor also hands it
 * to the base class. unknownFields keeps any bytes read that match no known field, so they survive
 * a round trip.
 */
package com.zoho.desk.platform.proto.businessLogic

import proto.adapters.BackActionAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import com.squareup.wire.internal.sanitize

/**
 * Back action message.
 *
 * @property navigationId The target navigation id.
 */
class ZPBackAction(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    val navigationId: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPBackAction, Nothing>(ADAPTER, unknownFields) {

    /**
     * Returns a new instance rather than changing this one, and any argument left out keeps its
     * current value, so copy(navigationId = null) clears only the target.
     */
    fun copy(
        navigationId: String? = this.navigationId,
        unknownFields: ByteString = this.unknownFields
    ): ZPBackAction = ZPBackAction(navigationId, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPBackAction) return false
        if (unknownFields != other.unknownFields) return false
        if (navigationId != other.navigationId) return false
        return true
    }

    /**
     * The result is cached in the base class field, where 0 means not yet computed, so a hash that
     * comes out as 0 is recomputed on every call. A null navigationId adds 0, because Kotlin's
     * hashCode on a nullable value returns 0 for null.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + navigationId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null id is left out, so an empty message prints ZPBackAction{}, and a present id is
        // passed through sanitize before it is appended.
        if (navigationId != null) result += """navigationId=${sanitize(navigationId)}"""
        return result.joinToString(prefix = "ZPBackAction{", separator = ", ", postfix = "}")
    }

    /**
     * Always throws AssertionError, so instances must be made with the constructor or copy.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        /**
         * A [ProtoAdapter] instance for serializing and deserializing [ZPBackAction]
         * to and from Protobuf binary format.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ZPBackAction> = BackActionAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPBackAction::class,
            "type.googleapis.com/ZPBackAction",
            Syntax.PROTO_3,
            null,
            "BusinessLogic.proto"
        )

        private const val serialVersionUID: Long = 0L
    }
}
