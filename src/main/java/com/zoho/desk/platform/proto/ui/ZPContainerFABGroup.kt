/*
 * Models a keyed group of floating action buttons as an immutable proto3 message: a string key, a
 * repeated list of buttons and an optional group property. The list passed to the constructor is
 * copied with Wire's immutableCopyOf, so the message does not share the caller's list. equals,
 * hashCode and toString cover every field plus unknownFields, and the hash is cached after its
 * first computation. Encoding goes through the companion ADAPTER, a ContainerFabGroupAdapter with
 * its own type URL and source file.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import proto.adapters.ContainerFabGroupAdapter

class ZPContainerFABGroup(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val key: String = "",
    fabList: List<ZPFloatingActionButton> = emptyList(),
    @field:WireField(tag = 3, adapter = "com.zoho.desk.platform.proto.ui.ZPContainerFABGroupProperty#ADAPTER", label = WireField.Label.OMIT_IDENTITY, declaredName = "property", schemaIndex = 2)
    val property_: ZPContainerFABGroupProperty? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPContainerFABGroup, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared in the body so the annotation sits on the copied list; REPEATED writes each button
     * as its own tag-2 entry, so an empty list writes nothing.
     */
    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.ui.ZPFloatingActionButton#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 1)
    val fabList: List<ZPFloatingActionButton> = immutableCopyOf("fabList", fabList)

    /**
     * Passing this.fabList back in runs it through immutableCopyOf again in the new instance.
     */
    fun copy(
        key: String = this.key,
        fabList: List<ZPFloatingActionButton> = this.fabList,
        property_: ZPContainerFABGroupProperty? = this.property_,
        unknownFields: ByteString = this.unknownFields,
    ): ZPContainerFABGroup = ZPContainerFABGroup(key, fabList, property_, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPContainerFABGroup) return false
        // List equality is element by element in order, so the same buttons in another order make
        // the groups unequal.
        return unknownFields == other.unknownFields &&
            key == other.key &&
            fabList == other.fabList &&
            property_ == other.property_
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + key.hashCode()
        // The list hash depends on element order as well as content.
        result = result * 37 + fabList.hashCode()
        result = result * 37 + (property_?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // key is always printed after passing through Wire's sanitize, while an empty fabList and
        // a null property_ are both left out.
        result += """key=${sanitize(key)}"""
        if (fabList.isNotEmpty()) result += """fabList=$fabList"""
        property_?.let { result += """property_=$it""" }
        return result.joinToString(prefix = "ZPContainerFABGroup{", separator = ", ", postfix = "}")
    }

    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPContainerFABGroup> = ContainerFabGroupAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPContainerFABGroup::class,
            "type.googleapis.com/ZPContainerFABGroup",
            Syntax.PROTO_3,
            null,
            "UIBuilder.proto"
        )

        private const val serialVersionUID: Long = 0L
    }
}
