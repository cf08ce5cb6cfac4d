/*
 * Models a proto3 message in which at most one of three parts (a default checkbox, a radio button
 * or a switch button) is set, along with any bytes that were read but not recognised. The
 * constructor enforces that choice. The companion ADAPTER sizes, writes and reads instances,
 * handing each part to that part's own adapter. Instances are immutable: copy builds a new one,
 * which runs the check again, and redact yields a copy with nested parts redacted and unknown
 * bytes dropped.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import okio.ByteString

/**
 * unknownFields keeps the tags that decode did not recognise, so that encode can write them back
 * out unchanged.
 */
class ZPCheckboxView(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPDefaultCheckBox#ADAPTER",
        oneofName = "CheckboxType",
        schemaIndex = 0,
    )
    public val defaultCheckBox: ZPDefaultCheckBox? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPRadioButton#ADAPTER",
        oneofName = "CheckboxType",
        schemaIndex = 1,
    )
    public val radioButton: ZPRadioButton? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPSwitchButton#ADAPTER",
        oneofName = "CheckboxType",
        schemaIndex = 2,
    )
    public val switchButton: ZPSwitchButton? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPCheckboxView, Nothing>(ADAPTER, unknownFields) {
    init {
        // countNonNull counts the non-null arguments. Setting both a radio button and a switch
        // button gives 2 and throws IllegalArgumentException, while setting no part at all gives 0
        // and is allowed.
        require(countNonNull(defaultCheckBox, radioButton, switchButton) <= 1) {
            "At most one of defaultCheckBox, radioButton, switchButton may be non-null"
        }
    }

    /**
     * Each argument defaults to the current value. Setting a new part without clearing the one
     * already set leaves two non-null parts, and the init check fails.
     */
    public fun copy(
        defaultCheckBox: ZPDefaultCheckBox? = this.defaultCheckBox,
        radioButton: ZPRadioButton? = this.radioButton,
        switchButton: ZPSwitchButton? = this.switchButton,
        unknownFields: ByteString = this.unknownFields,
    ): ZPCheckboxView = ZPCheckboxView(defaultCheckBox, radioButton, switchButton, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPCheckboxView) return false
        // Retained unknown bytes take part in equality, so views with the same parts but different
        // unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (defaultCheckBox != other.defaultCheckBox) return false
        if (radioButton != other.radioButton) return false
        if (switchButton != other.switchButton) return false
        return true
    }

    public override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means not yet computed, so a hash that itself
        // works out to 0 is recomputed on every call. A null part adds 0, because null.hashCode()
        // is 0 in Kotlin.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + defaultCheckBox.hashCode()
            result = result * 37 + radioButton.hashCode()
            result = result * 37 + switchButton.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Unset parts are left out of the string, and unknown fields are never shown.
        if (defaultCheckBox != null) result += """defaultCheckBox=$defaultCheckBox"""
        if (radioButton != null) result += """radioButton=$radioButton"""
        if (switchButton != null) result += """switchButton=$switchButton"""
        return result.joinToString(prefix = "ZPCheckboxView{", separator = ", ", postfix = "}")
    }

    /**
     * This always throws AssertionError, so instances can only be made through the constructor or
     * copy.
     */
    @Deprecated(message = "Builders are deprecated")
    public override fun newBuilder(): Nothing = throw
            AssertionError("""Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin""")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPCheckboxView> = object :
                ProtoAdapter<ZPCheckboxView>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPCheckboxView::class, 
            "type.googleapis.com/ZPCheckboxView", 
            Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            public override fun encodedSize(value: ZPCheckboxView): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag adds nothing for a null part, so only the chosen part plus
                // the retained unknown bytes counts toward the size.
                size += ZPDefaultCheckBox.ADAPTER.encodedSizeWithTag(1,
                        value.defaultCheckBox)
                size += ZPRadioButton.ADAPTER.encodedSizeWithTag(2, value.radioButton)
                size += ZPSwitchButton.ADAPTER.encodedSizeWithTag(3, value.switchButton)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: ZPCheckboxView): Unit {
                ZPDefaultCheckBox.ADAPTER.encodeWithTag(writer, 1, value.defaultCheckBox)
                ZPRadioButton.ADAPTER.encodeWithTag(writer, 2, value.radioButton)
                ZPSwitchButton.ADAPTER.encodeWithTag(writer, 3, value.switchButton)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end. Fields are therefore written here
            // in reverse so the output has the same order as the forward encode: tags 1, 2, 3,
            // then unknown fields.
            public override fun encode(writer: ReverseProtoWriter, value: ZPCheckboxView): Unit {
                writer.writeBytes(value.unknownFields)
                ZPSwitchButton.ADAPTER.encodeWithTag(writer, 3, value.switchButton)
                ZPRadioButton.ADAPTER.encodeWithTag(writer, 2, value.radioButton)
                ZPDefaultCheckBox.ADAPTER.encodeWithTag(writer, 1, value.defaultCheckBox)
            }

            public override fun decode(reader: ProtoReader): ZPCheckboxView {
                var defaultCheckBox: ZPDefaultCheckBox? = null
                var radioButton: ZPRadioButton? = null
                var switchButton: ZPSwitchButton? = null
                // forEachTag reads tags up to the end of this message and returns the bytes
                // collected by readUnknownField. A repeated tag replaces the earlier value. Two
                // different tags from 1 to 3 both stay set, and the constructor below then throws.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> defaultCheckBox = ZPDefaultCheckBox.ADAPTER.decode(reader)
                        2 -> radioButton = ZPRadioButton.ADAPTER.decode(reader)
                        3 -> switchButton = ZPSwitchButton.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPCheckboxView(
                    defaultCheckBox = defaultCheckBox,
                    radioButton = radioButton,
                    switchButton = switchButton,
                    unknownFields = unknownFields
                )
            }

            // Nested parts are redacted by their own adapters and unknown bytes are cleared;
            // because copy goes through the constructor, the one-part rule still holds.
            public override fun redact(value: ZPCheckboxView): ZPCheckboxView =
                    value.copy(
                defaultCheckBox = value.defaultCheckBox?.let(ZPDefaultCheckBox.ADAPTER::redact),
                radioButton = value.radioButton?.let(ZPRadioButton.ADAPTER::redact),
                switchButton = value.switchButton?.let(ZPSwitchButton.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
