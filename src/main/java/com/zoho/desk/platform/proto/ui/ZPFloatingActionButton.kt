/*
 * Holds one floating action button definition as a proto3 message: a string key, at most one of
 * three button variants and an optional property block, plus unknown fields kept from decoding.
 * The init block enforces the one-variant rule on every construction, copy included. ADAPTER is
 * passed to the Message base class for encoding and decoding, and hashCode caches its result in a
 * base-class field.
 */
package com.zoho.desk.platform.proto.ui

import proto.adapters.ZPFloatingActionButtonAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.ui.item.ZPItem
import okio.ByteString
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize

/**
 * defaultFab, customFab and menuFab share the oneof name ZPFloatingActionButtonType and have no
 * OMIT_IDENTITY label, unlike key and property_; property_ is declared in the schema as property.
 */
class ZPFloatingActionButton(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val key: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.ZPDefaultFloatingActionButton#ADAPTER",
        oneofName = "ZPFloatingActionButtonType",
        schemaIndex = 1
    )
    val defaultFab: ZPDefaultFloatingActionButton? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
        oneofName = "ZPFloatingActionButtonType",
        schemaIndex = 2
    )
    val customFab: ZPItem? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.ZPMenuFloatingActionButton#ADAPTER",
        oneofName = "ZPFloatingActionButtonType",
        schemaIndex = 3
    )
    val menuFab: ZPMenuFloatingActionButton? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonProperty#ADAPTER",
        declaredName = "property",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val property_: ZPFloatingActionButtonProperty? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPFloatingActionButton, Nothing>(ADAPTER, unknownFields) {
    init {
        // countNonNull counts the variants that are set; with defaultFab and menuFab both given
        // the count is 2 and require throws IllegalArgumentException, while zero or one set
        // passes.
        require(countNonNull(defaultFab, customFab, menuFab) <= 1) {
            "At most one of defaultFab, customFab, menuFab may be non-null"
        }
    }

    /**
     * Always throws AssertionError; derive changed values with copy instead.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPFloatingActionButton) return false
        // Unknown fields are compared first, so buttons with equal known fields but different
        // retained unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (defaultFab != other.defaultFab) return false
        if (customFab != other.customFab) return false
        if (menuFab != other.menuFab) return false
        if (property_ != other.property_) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cache as unset, so a hash that computes to zero is redone on each call;
        // the fold gives ((((u*37+k)*37+d)*37+c)*37+m)*37+p for the six field hashes.
        if (result == 0) {
            result = (unknownFields.hashCode() * 37 + key.hashCode()) * 37
            result = (result + (defaultFab?.hashCode() ?: 0)) * 37
            result = (result + (customFab?.hashCode() ?: 0)) * 37
            result = (result + (menuFab?.hashCode() ?: 0)) * 37
            result += property_?.hashCode() ?: 0
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = arrayListOf<String>()
        // key is always listed, even when empty, and passes through Wire's sanitize; the nullable
        // fields appear only when set.
        result += """key=${sanitize(key)}"""
        if (defaultFab != null) result += """defaultFab=$defaultFab"""
        if (customFab != null) result += """customFab=$customFab"""
        if (menuFab != null) result += """menuFab=$menuFab"""
        if (property_ != null) result += """property_=$property_"""
        return result.joinToString(prefix = "ZPFloatingActionButton{", separator = ", ", postfix = "}")
    }

    /**
     * Goes through the constructor, so the init check runs again: swapping defaultFab for a
     * customFab needs defaultFab = null in the same call or it throws.
     */
    fun copy(
        key: String = this.key,
        defaultFab: ZPDefaultFloatingActionButton? = this.defaultFab,
        customFab: ZPItem? = this.customFab,
        menuFab: ZPMenuFloatingActionButton? = this.menuFab,
        property_: ZPFloatingActionButtonProperty? = this.property_,
        unknownFields: ByteString = this.unknownFields
    ): ZPFloatingActionButton =
        ZPFloatingActionButton(key, defaultFab, customFab, menuFab, property_, unknownFields)

    companion object {
        // Created once in the companion and handed to each instance through the Message
        // constructor; it names length-delimited encoding, proto3 syntax and UIBuilder.proto.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPFloatingActionButton> = ZPFloatingActionButtonAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPFloatingActionButton::class,
            "type.googleapis.com/ZPFloatingActionButton",
            Syntax.PROTO_3,
            null,
            "UIBuilder.proto"
        )

        private const val serialVersionUID: Long = 0L
    }
}
