/*
 * Holds the one optional tap action of a bottom bar item as an immutable Wire protobuf message.
 * The companion's ADAPTER handles encoding and decoding. The constructor passes that adapter and
 * any unrecognized wire bytes to the Message base. After that, copy, equals, hashCode and toString
 * each read the same two values, onTap and unknownFields.
 */
package com.zoho.desk.platform.proto.screen

import proto.adapters.BottomBarItemActionAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.ui.item.ZPAction
import kotlin.jvm.JvmField
import okio.ByteString

class ZPBottomBarItemAction(
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val onTap: ZPAction? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPBottomBarItemAction, Nothing>(ADAPTER, unknownFields) {

    companion object {
        /**
         * Makes ADAPTER a static field, so Java callers can read it directly; every instance
         * passes this same adapter to the Message base.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ZPBottomBarItemAction> =
            BottomBarItemActionAdapter(
                FieldEncoding.LENGTH_DELIMITED,
                ZPBottomBarItemAction::class,
                "type.googleapis.com/ZPBottomBarItemAction",
                Syntax.PROTO_3,
                null,
                "Screen.proto")

        private const val serialVersionUID: Long = 0L

    }

    fun copy(
        onTap: ZPAction? = this.onTap,
        unknownFields: ByteString = this.unknownFields
    ): ZPBottomBarItemAction = ZPBottomBarItemAction(onTap, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPBottomBarItemAction) return false
        // Unknown bytes count toward equality, so two actions with equal onTap but different
        // unrecognized fields are not equal.
        return unknownFields == other.unknownFields
                && onTap == other.onTap
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cache as unset, so a hash that really computes to 0 is redone on every
        // call; e.g. unknown hash 1 and onTap hash 5 give 1*37+5 = 42.
        if (result == 0) {
            result = unknownFields.hashCode() * 37 + (onTap?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        onTap?.let { add("""onTap=${it}""") }
    }.joinToString(", ", "ZPBottomBarItemAction{", "}")

    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }
}
