/*
 * Models a radio button as a protobuf message with three optional nested messages: the checked
 * state as a ZPInputParam, a ZPRadioButtonProperty block, and an action typed as ZPCheckBoxAction.
 * The companion ADAPTER does all wire work: decode builds an instance from a ProtoReader,
 * encodedSize and the two encode overloads write it back, and redact returns a copy cleaned by
 * each nested adapter. Tags the decoder does not know are kept as raw bytes in unknownFields and
 * written out again on encode.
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
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class ZPRadioButton(
	@field:WireField(
		tag = 1,
		adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 0
	)
	val isChecked: ZPInputParam? = null,
	@field:WireField(
		tag = 2,
		adapter = "com.zoho.desk.platform.proto.ui.item.ZPRadioButtonProperty#ADAPTER",
		declaredName = "property",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 1
	)
	val property_: ZPRadioButtonProperty? = null,
	@field:WireField(
		tag = 3,
		adapter = "com.zoho.desk.platform.proto.ui.item.ZPCheckBoxAction#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 2
	)
	val action: ZPCheckBoxAction? = null,
	unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPRadioButton, Nothing>(ADAPTER, unknownFields) {
	/**
	 * Always throws AssertionError, so a changed instance has to be made through copy.
	 */
	@Deprecated(message = "Builders are not supported")
	override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")


	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is ZPRadioButton) return false
		// Unknown fields count toward equality, so two buttons with the same three fields differ
		// if one kept extra undecoded bytes.
		if (unknownFields != other.unknownFields) return false
		if (isChecked != other.isChecked) return false
		if (property_ != other.property_) return false
		if (action != other.action) return false
		return true
	}

	override fun hashCode(): Int {
		// The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
		// hash that comes out as exactly 0 is just recomputed on each call.
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + (isChecked?.hashCode() ?: 0)
			result = result * 37 + (property_?.hashCode() ?: 0)
			result = result * 37 + (action?.hashCode() ?: 0)
			hashCode = result
		}
		return result
	}

	override fun toString(): String {
		// Only non-null fields are listed and unknownFields never is, so an empty button prints
		// ZPRadioButton{} and one with only an action prints ZPRadioButton{action=...}.
		val result = mutableListOf<String>()
		if (isChecked != null) result += """isChecked=$isChecked"""
		if (property_ != null) result += """property_=$property_"""
		if (action != null) result += """action=$action"""
		return result.joinToString(prefix = "ZPRadioButton{", separator = ", ", postfix = "}")
	}

	fun copy(
		isChecked: ZPInputParam? = this.isChecked,
		property_: ZPRadioButtonProperty? = this.property_,
		action: ZPCheckBoxAction? = this.action,
		unknownFields: ByteString = this.unknownFields
	): ZPRadioButton = ZPRadioButton(isChecked, property_, action, unknownFields)

	companion object {
		private const val serialVersionUID: kotlin.Long = 0L

		@JvmField
		val ADAPTER: ProtoAdapter<ZPRadioButton> = object : ProtoAdapter<ZPRadioButton>(
			FieldEncoding.LENGTH_DELIMITED,
			ZPRadioButton::class,
			"type.googleapis.com/ZPRadioButton",
			Syntax.PROTO_3,
			null,
			"UIItem.proto"
		) {
			// Must match the bytes encode writes, because this size becomes the length prefix when
			// the message is nested in another.
			override fun encodedSize(`value`: ZPRadioButton): Int {
				var size = value.unknownFields.size
				if (value.isChecked != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.isChecked)
				if (value.property_ != null) size += ZPRadioButtonProperty.ADAPTER.encodedSizeWithTag(2, value.property_)
				if (value.action != null) size += ZPCheckBoxAction.ADAPTER.encodedSizeWithTag(3, value.action)
				return size
			}

			override fun encode(writer: ProtoWriter, `value`: ZPRadioButton) {
				if (value.isChecked != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.isChecked)
				if (value.property_ != null) ZPRadioButtonProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
				if (value.action != null) ZPCheckBoxAction.ADAPTER.encodeWithTag(writer, 3, value.action)
				writer.writeBytes(value.unknownFields)
			}

			// The reverse writer fills its buffer from the end backwards, so fields go in the
			// opposite order to give the same layout as the forward encode: tags 1, 2, 3, then
			// unknown bytes.
			override fun encode(writer: ReverseProtoWriter, `value`: ZPRadioButton) {
				writer.writeBytes(value.unknownFields)
				if (value.action != null) ZPCheckBoxAction.ADAPTER.encodeWithTag(writer, 3, value.action)
				if (value.property_ != null) ZPRadioButtonProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
				if (value.isChecked != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.isChecked)
			}

			override fun decode(reader: ProtoReader): ZPRadioButton {
				var isChecked: ZPInputParam? = null
				var property: ZPRadioButtonProperty? = null
				var action: ZPCheckBoxAction? = null
				// forEachTag reads until the message ends and returns the bytes of every field
				// passed to readUnknownField; if a tag appears twice, the later value replaces the
				// earlier one.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> isChecked = ZPInputParam.ADAPTER.decode(reader)
						2 -> property = ZPRadioButtonProperty.ADAPTER.decode(reader)
						3 -> action = ZPCheckBoxAction.ADAPTER.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return ZPRadioButton(
					isChecked = isChecked,
					property_ = property,
					action = action,
					unknownFields = unknownFields
				)
			}

			// Null fields stay null, nested messages go through their own redact, and
			// unknownFields is dropped so no undecoded data survives.
			override fun redact(`value`: ZPRadioButton): ZPRadioButton = value.copy(
				isChecked = value.isChecked?.let(ZPInputParam.ADAPTER::redact),
				property_ = value.property_?.let(ZPRadioButtonProperty.ADAPTER::redact),
				action = value.action?.let(ZPCheckBoxAction.ADAPTER::redact),
				unknownFields = ByteString.EMPTY
			)
		}
	}
}
