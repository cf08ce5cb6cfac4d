/*
 * Describes a screen container as a proto3 message made of four optional parts: a collapsing
 * header, a floating header segment, a main container segment and a floating-action-button group
 * view. Every part is nullable, and a missing part counts as 0 in the hash and is left out of the
 * text form. Instances are immutable, and copy is the only way to derive a changed one. Reading
 * and writing go through the companion ADAPTER, a ContainerAdapter. That adapter is configured
 * with a type URL naming ZPContainer and with UIBuilder.proto as its source file.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import proto.adapters.ContainerAdapter

/**
 * floatingHeader and containerSegment share the ZPSegment type and are told apart only by tags 2
 * and 3, so changing a tag would swap which field a decoded segment lands in.
 */
class ZPContainer(
    @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.ui.ZPCollapsingHeader#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val collapsingHeader: ZPCollapsingHeader? = null,
    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.ui.ZPSegment#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val floatingHeader: ZPSegment? = null,
    @field:WireField(tag = 3, adapter = "com.zoho.desk.platform.proto.ui.ZPSegment#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val containerSegment: ZPSegment? = null,
    @field:WireField(tag = 4, adapter = "com.zoho.desk.platform.proto.ui.ZPContainerFABGroupView#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val fabGroupView: ZPContainerFABGroupView? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPContainer, Nothing>(ADAPTER, unknownFields) {
    /**
     * Fields not passed keep this instance's values, including unknownFields, so unrecognised data
     * survives a copy and re-encode.
     */
    fun copy(
        collapsingHeader: ZPCollapsingHeader? = this.collapsingHeader,
        floatingHeader: ZPSegment? = this.floatingHeader,
        containerSegment: ZPSegment? = this.containerSegment,
        fabGroupView: ZPContainerFABGroupView? = this.fabGroupView,
        unknownFields: ByteString = this.unknownFields,
    ): ZPContainer = ZPContainer(collapsingHeader, floatingHeader, containerSegment, fabGroupView, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPContainer) return false
        // Comparison is by value, field by field, with two absent parts counting as equal and
        // unrecognised bytes included.
        return unknownFields == other.unknownFields &&
            collapsingHeader == other.collapsingHeader &&
            floatingHeader == other.floatingHeader &&
            containerSegment == other.containerSegment &&
            fabGroupView == other.fabGroupView
    }

    override fun hashCode(): Int {
        // This reads the hash cached in the base Message, where 0 means not yet computed; the
        // result is stored after the first full pass.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each absent part adds 0 before the next multiply by 37, so a container with only
        // containerSegment set hashes differently from one with only floatingHeader set, even when
        // both hold the same segment.
        result = result * 37 + (collapsingHeader?.hashCode() ?: 0)
        result = result * 37 + (floatingHeader?.hashCode() ?: 0)
        result = result * 37 + (containerSegment?.hashCode() ?: 0)
        result = result * 37 + (fabGroupView?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null parts are listed, so a container with nothing set prints as ZPContainer{}.
        collapsingHeader?.let { result += """collapsingHeader=$it""" }
        floatingHeader?.let { result += """floatingHeader=$it""" }
        containerSegment?.let { result += """containerSegment=$it""" }
        fabGroupView?.let { result += """fabGroupView=$it""" }
        return result.joinToString(prefix = "ZPContainer{", separator = ", ", postfix = "}")
    }

    /**
     * Always throws AssertionError; new values are made through the constructor or copy.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPContainer> = ContainerAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPContainer::class,
            "type.googleapis.com/ZPContainer",
            Syntax.PROTO_3,
            null,
            "UIBuilder.proto"
        )

        private const val serialVersionUID: Long = 0L
    }
}
