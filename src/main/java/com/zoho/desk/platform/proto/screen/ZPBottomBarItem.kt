/*
 * Models one bottom bar entry as a proto3 message. It holds a string key, ZPInputParam values for
 * title, badge, visibility and enabled state, an icon-or-image choice for the unselected look and
 * another for the selected look, and an optional navigationId in a oneof named navigateTo. Reading
 * and writing are left to a BottomBarItemAdapter that is created once in the companion and passed
 * to the Message superclass. The init block enforces the two glyph choices on every construction,
 * including those made by copy. equals and hashCode take in every field plus the unknown fields,
 * while toString lists key and only the non-null others.
 */
package com.zoho.desk.platform.proto.screen

import proto.adapters.BottomBarItemAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize

/**
 * Defines a single bottom bar item, including both selected and unselected icons/images.
 *
 * @param key Identifier for this item.
 * @param title Displayed title for the item.
 * @param unSelectedIcon Icon shown when not selected.
 * @param unSelectedImage Image shown when not selected.
 * @param selectedIcon Icon shown when selected.
 * @param selectedImage Image shown when selected.
 * @param badge Optional badge.
 * @param visibility Visibility condition for the item.
 * @param isEnabled Enables or disables the item.
 * @param navigationId Optional navigation target id.
 */
class ZPBottomBarItem(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val key: String = "",
    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val title: ZPInputParam? = null,

    // unSelectedGlyph group
    @field:WireField(tag = 3, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", oneofName = "unSelectedGlyph", schemaIndex = 2)
    val unSelectedIcon: ZPInputParam? = null,
    @field:WireField(tag = 4, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", oneofName = "unSelectedGlyph", schemaIndex = 3)
    val unSelectedImage: ZPInputParam? = null,

    // selectedGlyph group
    @field:WireField(tag = 5, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", oneofName = "selectedGlyph", schemaIndex = 4)
    val selectedIcon: ZPInputParam? = null,
    @field:WireField(tag = 6, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", oneofName = "selectedGlyph", schemaIndex = 5)
    val selectedImage: ZPInputParam? = null,

    @field:WireField(tag = 7, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val badge: ZPInputParam? = null,

    @field:WireField(tag = 8, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val visibility: ZPInputParam? = null,

    @field:WireField(tag = 9, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
    val isEnabled: ZPInputParam? = null,

    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", oneofName = "navigateTo", schemaIndex = 9)
    val navigationId: String? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPBottomBarItem, Nothing>(ADAPTER, unknownFields) {

    // The adapter is given the type URL, proto3 syntax and the Screen.proto source name, and every
    // instance hands this same object to the superclass constructor.
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPBottomBarItem> = BottomBarItemAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPBottomBarItem::class,
            "type.googleapis.com/ZPBottomBarItem",
            Syntax.PROTO_3,
            null,
            "Screen.proto"
        )
    }

    // Each glyph group is a oneof, so at most one of its two members may be set. With both
    // selectedIcon and selectedImage non-null, countNonNull returns 2 and require throws
    // IllegalArgumentException, while leaving both null passes. navigationId is the only member of
    // its oneof and needs no check.
    init {
        require(countNonNull(unSelectedIcon, unSelectedImage) <= 1) {
            "At most one of unSelectedIcon, unSelectedImage may be non-null"
        }
        require(countNonNull(selectedIcon, selectedImage) <= 1) {
            "At most one of selectedIcon, selectedImage may be non-null"
        }
    }

    // Builds through the constructor, so the oneof checks run again. Switching an item that has a
    // selectedIcon over to an image needs selectedIcon = null passed alongside selectedImage, or
    // the call throws.
    fun copy(
        key: String = this.key,
        title: ZPInputParam? = this.title,
        unSelectedIcon: ZPInputParam? = this.unSelectedIcon,
        unSelectedImage: ZPInputParam? = this.unSelectedImage,
        selectedIcon: ZPInputParam? = this.selectedIcon,
        selectedImage: ZPInputParam? = this.selectedImage,
        badge: ZPInputParam? = this.badge,
        visibility: ZPInputParam? = this.visibility,
        isEnabled: ZPInputParam? = this.isEnabled,
        navigationId: String? = this.navigationId,
        unknownFields: ByteString = this.unknownFields
    ): ZPBottomBarItem =
        ZPBottomBarItem(
            key, title,
            unSelectedIcon, unSelectedImage,
            selectedIcon, selectedImage,
            badge, visibility, isEnabled,
            navigationId,
            unknownFields
        )

    // Nullable fields are compared with ==, so two nulls count as equal and a set field never
    // equals an unset one.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPBottomBarItem) return false
        return unknownFields == other.unknownFields &&
                key == other.key &&
                title == other.title &&
                unSelectedIcon == other.unSelectedIcon &&
                unSelectedImage == other.unSelectedImage &&
                selectedIcon == other.selectedIcon &&
                selectedImage == other.selectedImage &&
                badge == other.badge &&
                visibility == other.visibility &&
                isEnabled == other.isEnabled &&
                navigationId == other.navigationId
    }

    // Cached in the inherited hashCode field, with 0 meaning not yet computed. Each term is added
    // and then multiplied by 37, so a value moved from unSelectedIcon to unSelectedImage is
    // weighted by a different power of 37.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = result * 37 + unknownFields.hashCode()
            result = (result * 37 + key.hashCode()) * 37
            // A null field adds 0 but still takes part in the multiply by 37, so later fields keep
            // fixed positions.
            result = (result + (title?.hashCode() ?: 0)) * 37
            result = (result + (unSelectedIcon?.hashCode() ?: 0)) * 37
            result = (result + (unSelectedImage?.hashCode() ?: 0)) * 37
            result = (result + (selectedIcon?.hashCode() ?: 0)) * 37
            result = (result + (selectedImage?.hashCode() ?: 0)) * 37
            result = (result + (badge?.hashCode() ?: 0)) * 37
            result = (result + (visibility?.hashCode() ?: 0)) * 37
            result = (result + (isEnabled?.hashCode() ?: 0)) * 37
            result += navigationId?.hashCode() ?: 0
            hashCode = result
        }
        return result
    }

    // key is always listed, even when empty, while every other field is listed only when non-null.
    // Nested ZPInputParam values print through their own toString, and the two strings go through
    // sanitize.
    override fun toString(): String {
        val items = ArrayList<String>()
        items += """key=${sanitize(key)}"""
        title?.let { items += """title=${it}""" }

        unSelectedIcon?.let { items += """unSelectedIcon=${it}""" }
        unSelectedImage?.let { items += """unSelectedImage=${it}""" }

        selectedIcon?.let { items += """selectedIcon=${it}""" }
        selectedImage?.let { items += """selectedImage=${it}""" }

        badge?.let { items += """badge=${it}""" }
        visibility?.let { items += """visibility=${it}""" }
        isEnabled?.let { items += """isEnabled=${it}""" }
        navigationId?.let { items += """navigationId=${sanitize(it)}""" }

        return items.joinToString(separator = ", ", prefix = "ZPBottomBarItem{", postfix = "}")
    }

    // Always throws; derive changed instances with copy.
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
}
