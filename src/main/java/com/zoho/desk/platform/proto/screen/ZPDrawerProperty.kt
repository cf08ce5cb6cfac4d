/*
 * Immutable message describing a drawer: a direction that defaults to LEFT and cannot be null, and
 * an optional width given as a ZPSize. ZPDrawerPropertyAdapter reads and writes it. copy builds
 * changed instances, equals and hashCode cover both fields plus unknownFields, and toString
 * reports them.
 */
package com.zoho.desk.platform.proto.screen

import proto.adapters.ZPDrawerPropertyAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.navigation.ZPDrawerDirection
import com.zoho.desk.platform.proto.ui.item.ZPSize
import okio.ByteString

/**
 * Both fields are constructor properties. Because direction is non-null with default LEFT, a
 * drawer built with no arguments opens from the left and has no width.
 */
class ZPDrawerProperty(
    @field:WireField(tag = 1, label = WireField.Label.OMIT_IDENTITY, adapter = "com.zoho.desk.platform.proto.navigation.ZPDrawerDirection#ADAPTER", schemaIndex = 0)
    val direction: ZPDrawerDirection = ZPDrawerDirection.LEFT,
    @field:WireField(tag = 2, label = WireField.Label.OMIT_IDENTITY, adapter = "com.zoho.desk.platform.proto.ui.item.ZPSize#ADAPTER", schemaIndex = 1)
    val width: ZPSize? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPDrawerProperty, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws AssertionError, so use copy() instead.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        direction: ZPDrawerDirection = this.direction,
        width: ZPSize? = this.width,
        unknownFields: ByteString = this.unknownFields
    ): ZPDrawerProperty = ZPDrawerProperty(direction, width, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPDrawerProperty) return false
        // unknownFields is compared first, so differing unknown bytes alone make two drawers
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (direction != other.direction) return false
        if (width != other.width) return false
        return true
    }

    /**
     * With width null, this gives (unknownFields.hashCode() * 37 + direction.hashCode()) * 37. The
     * value is cached in super.hashCode unless it is 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + direction.hashCode()
            result = result * 37 + (width?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // direction always prints because it is never null, while width prints only when set, as
        // in ZPDrawerProperty{direction=LEFT}.
        result += """direction=$direction"""
        width?.let { result += """width=$it""" }
        return result.joinToString(prefix = "ZPDrawerProperty{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * All instances share this adapter through the Message base constructor, and it is
         * registered for proto3 with Screen.proto as its source file.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ZPDrawerProperty> = ZPDrawerPropertyAdapter(FieldEncoding.LENGTH_DELIMITED, ZPDrawerProperty::class, "type.googleapis.com/ZPDrawerProperty", Syntax.PROTO_3, null, "Screen.proto")

        private const val serialVersionUID: Long = 0L
    }
}
