/*
 * Describes a bottom bar's appearance as an immutable Wire protobuf message. It holds three
 * ZPInputParam values (bgColor, indicatorColor, showLabelOnlyOnSelected) and three item styles for
 * selected, default and disabled items. All three style slots share the nested
 * ZPBottomBarItemStyle type, which bundles text, badge and icon settings. Both classes pass their
 * unrecognized wire bytes to the Message base and take encoding from their own companion ADAPTER.
 * Their copy, equals, hashCode and toString each walk the fields in tag order.
 */
package com.zoho.desk.platform.proto.screen

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPIconProperty
import com.zoho.desk.platform.proto.ui.item.ZPStateTextProperty
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * All six fields default to null, and OMIT_IDENTITY leaves a null field off the wire, so an
 * instance built with no arguments carries only its unknownFields.
 */
class ZPBottomBarProperty(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val bgColor: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.screen.ZPBottomBarProperty${'$'}ZPBottomBarItemStyle#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
    )
    val selectedItemStyle: ZPBottomBarItemStyle? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.screen.ZPBottomBarProperty${'$'}ZPBottomBarItemStyle#ADAPTER",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY
    )
    val defaultItemStyle: ZPBottomBarItemStyle? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.screen.ZPBottomBarProperty${'$'}ZPBottomBarItemStyle#ADAPTER",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY
    )
    val disabledItemStyle: ZPBottomBarItemStyle? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY
    )
    val indicatorColor: ZPInputParam? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 5,
        label = WireField.Label.OMIT_IDENTITY
    )
    val showLabelOnlyOnSelected: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPBottomBarProperty, Nothing>(ADAPTER, unknownFields) {

    // Every parameter defaults to this instance's value, so copy(bgColor = c) changes only the
    // background and keeps the other five fields and the unknown bytes; arguments go to the
    // constructor by position, so their order must track the constructor's.
    fun copy(
        bgColor: ZPInputParam? = this.bgColor,
        selectedItemStyle: ZPBottomBarItemStyle? = this.selectedItemStyle,
        defaultItemStyle: ZPBottomBarItemStyle? = this.defaultItemStyle,
        disabledItemStyle: ZPBottomBarItemStyle? = this.disabledItemStyle,
        indicatorColor: ZPInputParam? = this.indicatorColor,
        showLabelOnlyOnSelected: ZPInputParam? = this.showLabelOnlyOnSelected,
        unknownFields: ByteString = this.unknownFields
    ): ZPBottomBarProperty = ZPBottomBarProperty(
        bgColor, selectedItemStyle, defaultItemStyle, disabledItemStyle,
        indicatorColor, showLabelOnlyOnSelected, unknownFields
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPBottomBarProperty) return false
        // Unknown bytes are compared first, so equal visible fields with different unrecognized
        // data still compare unequal; nested styles compare through their own equals.
        return unknownFields == other.unknownFields
                && bgColor == other.bgColor
                && selectedItemStyle == other.selectedItemStyle
                && defaultItemStyle == other.defaultItemStyle
                && disabledItemStyle == other.disabledItemStyle
                && indicatorColor == other.indicatorColor
                && showLabelOnlyOnSelected == other.showLabelOnlyOnSelected
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is computed once and cached in the base class field; zero means not yet
        // computed, so a hash that works out to 0 is recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next hash, or 0 for null: unknown hash 2 and
            // bgColor hash 3 give 2*37+3 = 77, and a null selectedItemStyle next gives 77*37 =
            // 2849; larger values wrap on Int overflow.
            result = result * 37 + (bgColor?.hashCode() ?: 0)
            result = result * 37 + (selectedItemStyle?.hashCode() ?: 0)
            result = result * 37 + (defaultItemStyle?.hashCode() ?: 0)
            result = result * 37 + (disabledItemStyle?.hashCode() ?: 0)
            result = result * 37 + (indicatorColor?.hashCode() ?: 0)
            result = result * 37 + (showLabelOnlyOnSelected?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Null fields are left out entirely.
    override fun toString(): String = buildList {
        // Entries follow tag order, so an instance with only indicatorColor set prints as
        // ZPBottomBarProperty{indicatorColor=...}, and one with nothing set prints
        // ZPBottomBarProperty{}.
        bgColor?.let { add("""bgColor=${it}""") }
        selectedItemStyle?.let { add("selectedItemStyle=$it") }
        defaultItemStyle?.let { add("defaultItemStyle=$it") }
        disabledItemStyle?.let { add("disabledItemStyle=$it") }
        indicatorColor?.let { add("""indicatorColor=${it}""") }
        showLabelOnlyOnSelected?.let { add("""showLabelOnlyOnSelected=${it}""") }
    }.joinToString(", ", "ZPBottomBarProperty{", "}")

    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing {
        // Always throws, since the return type is Nothing; changed instances come from copy
        // instead.
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // Style for one item state; the outer property holds up to three independent instances, for
    // selected, default and disabled items. Its four fields follow the same default-null,
    // omit-when-null rule, and its methods mirror the outer ones field for field.
    class ZPBottomBarItemStyle(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.ui.item.ZPStateTextProperty#ADAPTER",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY
        )
        val textProperty: ZPStateTextProperty? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            schemaIndex = 1,
            label = WireField.Label.OMIT_IDENTITY
        )
        val badgeColor: ZPInputParam? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.zoho.desk.platform.proto.ui.item.ZPIconProperty#ADAPTER",
            schemaIndex = 2,
            label = WireField.Label.OMIT_IDENTITY
        )
        val iconProperty: ZPIconProperty? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.zoho.desk.platform.proto.ui.item.ZPStateTextProperty#ADAPTER",
            schemaIndex = 3,
            label = WireField.Label.OMIT_IDENTITY
        )
        val badgeTextProperty: ZPStateTextProperty? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPBottomBarItemStyle, Nothing>(ADAPTER, unknownFields) {

        companion object {
            /**
             * Built from only encoding, class and syntax, while the ZPBottomBarItemAction adapter
             * also receives a type URL and a source file name.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ZPBottomBarItemStyle> =
                BottomBarItemStyleAdapter(
                    FieldEncoding.LENGTH_DELIMITED,
                    ZPBottomBarItemStyle::class,
                    Syntax.PROTO_3
                )

            private const val serialVersionUID: Long = 0L

        }

        /**
         * Same pattern as the outer copy: name only the fields to change and the rest, unknown
         * bytes included, carry over.
         */
        fun copy(
            textProperty: ZPStateTextProperty? = this.textProperty,
            badgeColor: ZPInputParam? = this.badgeColor,
            iconProperty: ZPIconProperty? = this.iconProperty,
            badgeTextProperty: ZPStateTextProperty? = this.badgeTextProperty,
            unknownFields: ByteString = this.unknownFields
        ): ZPBottomBarItemStyle = ZPBottomBarItemStyle(
            textProperty, badgeColor, iconProperty, badgeTextProperty, unknownFields
        )

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPBottomBarItemStyle) return false
            // Unknown bytes take part in equality here too, matching the hash below, which also
            // starts from them.
            return unknownFields == other.unknownFields
                    && textProperty == other.textProperty
                    && badgeColor == other.badgeColor
                    && iconProperty == other.iconProperty
                    && badgeTextProperty == other.badgeTextProperty
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            // Same zero-means-unset cache as the outer hashCode; fields are mixed in the order
            // textProperty, badgeColor, iconProperty, badgeTextProperty, and reordering would
            // change every hash value.
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (textProperty?.hashCode() ?: 0)
                result = result * 37 + (badgeColor?.hashCode() ?: 0)
                result = result * 37 + (iconProperty?.hashCode() ?: 0)
                result = result * 37 + (badgeTextProperty?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Null fields are skipped, so a style with only badgeColor set prints as
         * ZPBottomBarItemStyle{badgeColor=...}.
         */
        override fun toString(): String = buildList {
            textProperty?.let { add("textProperty=$it") }
            badgeColor?.let { add("""badgeColor=${it}""") }
            iconProperty?.let { add("iconProperty=$it") }
            badgeTextProperty?.let { add("badgeTextProperty=$it") }
        }.joinToString(", ", "ZPBottomBarItemStyle{", "}")

        @Deprecated("Builders are deprecated")
        override fun newBuilder(): Nothing {
            // Always throws, so code holding a style must use copy to derive a changed one.
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }


    }

    companion object {
        /**
         * Static field for Java callers; every ZPBottomBarProperty constructor hands this instance
         * to the Message base, so one adapter serves all instances.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ZPBottomBarProperty> =
            ZPBottomBarPropertyAdapter(
                FieldEncoding.LENGTH_DELIMITED,
                ZPBottomBarProperty::class,
                Syntax.PROTO_3
            )

        private const val serialVersionUID: Long = 0L

    }

}
