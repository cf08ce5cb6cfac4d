/*
 * Holds the top bar as a proto3 oneof named TopBar, choosing between a ZPSegment and a
 * ZPNativeTopSegment. The init block rejects an instance with both set, and this check also
 * applies to every copy; having neither set is allowed. Equality, hashing and toString walk the
 * two fields in tag order and include retained unknown fields.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import proto.adapters.TopNavigationBarAdapter
import com.squareup.wire.internal.countNonNull

class ZPTopNavigationBar(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.ZPSegment#ADAPTER",
        oneofName = "TopBar",
        schemaIndex = 0,
    )
    val topNavigationSegment: ZPSegment? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.ZPNativeTopSegment#ADAPTER",
        oneofName = "TopBar",
        schemaIndex = 1,
    )
    val nativeTopNavigationSegment: ZPNativeTopSegment? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPTopNavigationBar, Nothing>(ADAPTER, unknownFields) {
    init {
        // countNonNull counts the non-null arguments. With both fields set it returns 2, and
        // require then throws IllegalArgumentException with the message below.
        require(countNonNull(topNavigationSegment, nativeTopNavigationSegment) <= 1) {
            "At most one of topNavigationSegment, nativeTopNavigationSegment may be non-null"
        }
    }

    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPTopNavigationBar) return false
        if (unknownFields != other.unknownFields) return false
        if (topNavigationSegment != other.topNavigationSegment) return false
        if (nativeTopNavigationSegment != other.nativeTopNavigationSegment) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed once and cached in the message's hashCode field.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each oneof member adds its hash or 0. For a bar with only the native segment set,
            // the result is (u * 37 + 0) * 37 + n.
            result = (result * 37) + (topNavigationSegment?.hashCode() ?: 0)
            result = (result * 37) + (nativeTopNavigationSegment?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (topNavigationSegment != null) result += """topNavigationSegment=$topNavigationSegment"""
        if (nativeTopNavigationSegment != null)
            result += """nativeTopNavigationSegment=$nativeTopNavigationSegment"""
        return result.joinToString(
            prefix = "ZPTopNavigationBar{", separator = ", ", postfix = "}"
        )
    }

    /**
     * Omitted arguments keep the current values. Calling copy(nativeTopNavigationSegment = x) on a
     * bar whose topNavigationSegment is set therefore fails in init; to switch, also pass
     * topNavigationSegment = null.
     */
    fun copy(
        topNavigationSegment: ZPSegment? = this.topNavigationSegment,
        nativeTopNavigationSegment: ZPNativeTopSegment? = this.nativeTopNavigationSegment,
        unknownFields: ByteString = this.unknownFields,
    ): ZPTopNavigationBar = ZPTopNavigationBar(topNavigationSegment, nativeTopNavigationSegment, unknownFields)

    companion object {
        // The adapter receives a type URL and the schema file name UIBuilder.proto, and is cast to
        // ProtoAdapter<ZPTopNavigationBar> before being stored.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPTopNavigationBar> = TopNavigationBarAdapter(
            FieldEncoding.LENGTH_DELIMITED, ZPTopNavigationBar::class,
            "type.googleapis.com/ZPTopNavigationBar", Syntax.PROTO_3, null, "UIBuilder.proto") as ProtoAdapter<ZPTopNavigationBar>

        private const val serialVersionUID: Long = 0L
    }
}
