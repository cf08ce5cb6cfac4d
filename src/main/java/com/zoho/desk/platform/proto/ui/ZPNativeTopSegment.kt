/*
 * Holds an immutable top-segment message: a left button, a title, a list of right buttons, a
 * search item, a separator, a property object, and any unknown bytes left over from decoding.
 * Equality, hashing and the text form are all built from these same seven values. The hash is
 * cached in the base Message after its first use. Serialization goes through the companion
 * ADAPTER, which the constructor passes to Message. Because newBuilder always throws, a changed
 * copy has to be made through the constructor.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLineSeparator
import okio.ByteString
import proto.adapters.ListItemAdapter
import com.squareup.wire.internal.immutableCopyOf

class ZPNativeTopSegment(
    @JvmField
    val leftBarButton: ZPItem? = null,

    @JvmField
    val title: ZPItem? = null,

    rightBarButtons: List<ZPItem> = listOf(),

    @JvmField
    val search: ZPItem? = null,

    @JvmField
    val separator: ZPLineSeparator? = null,

    @JvmField
    val `property`: ZPNativeTopSegmentProperty? = null,

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPNativeTopSegment, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared in the body rather than the constructor so the argument goes through
     * immutableCopyOf before it is stored; equals, hashCode and toString read only this field.
     */
    @JvmField
    val rightBarButtons: List<ZPItem> = immutableCopyOf("rightBarButtons", rightBarButtons)

    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; " + "see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPNativeTopSegment) return false
        // Unknown bytes are compared first, so two segments with identical fields but different
        // unknown data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (leftBarButton != other.leftBarButton) return false
        if (title != other.title) return false
        if (rightBarButtons != other.rightBarButtons) return false
        if (search != other.search) return false
        if (separator != other.separator) return false
        if (`property` != other.`property`) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is computed once and cached.
        var result = super.hashCode
        // Zero marks the cache as empty, so a value whose real hash is zero is recomputed on every
        // call. Example: with all fields null, an empty list (hash 1) and an unknown-field hash h,
        // the result is h*37^6 + 37^3 = h*37^6 + 50653, wrapping on Int overflow.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (leftBarButton?.hashCode() ?: 0)
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + rightBarButtons.hashCode()
            result = result * 37 + (search?.hashCode() ?: 0)
            result = result * 37 + (separator?.hashCode() ?: 0)
            result = result * 37 + (`property`?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        leftBarButton?.let { result += """leftBarButton=$it""" }
        title?.let { result += """title=$it""" }
        // Null fields and an empty button list are left out, and the property field prints under
        // the key property_, so a segment with only a title prints as
        // ZPNativeTopSegment{title=...}.
        if (rightBarButtons.isNotEmpty()) result += """rightBarButtons=$rightBarButtons"""
        search?.let { result += """search=$it""" }
        separator?.let { result += """separator=$it""" }
        `property`?.let { result += """property_=$it""" }
        return result.joinToString(prefix = "ZPNativeTopSegment{", separator = ", ", postfix = "}")
    }


    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPNativeTopSegment> = ListItemAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPNativeTopSegment::class,
            "type.googleapis.com/ZPNativeTopSegment",
            Syntax.PROTO_3,
            null,
            "UIBuilder.proto"
        ) as ProtoAdapter<ZPNativeTopSegment>
    }

}
