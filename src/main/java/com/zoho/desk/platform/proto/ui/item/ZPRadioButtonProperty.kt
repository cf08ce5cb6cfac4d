/*
 * Holds a radio button's display settings as a protobuf message: a selected color, an unselected
 * color and an enabled flag, each an optional ZPInputParam. The companion ADAPTER reads and writes
 * it: decode fills the three slots from a ProtoReader, encodedSize and both encode overloads emit
 * only the non-null ones, and redact returns a copy passed through ZPInputParam's own redaction.
 * The known tags are 1, 2 and 4; any other tag, 3 included, is stored verbatim in unknownFields
 * and re-emitted on encode.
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

class ZPRadioButtonProperty(
	@field:WireField(
		tag = 1,
		adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 0
	)
	val selectedColor: ZPInputParam? = null,
	@field:WireField(
		tag = 2,
		adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 1
	)
	val unSelectedColor: ZPInputParam? = null,
	@field:WireField(
		tag = 4,
		adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 2
	)
	val isEnabled: ZPInputParam? = null,
	unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPRadioButtonProperty, Nothing>(ADAPTER, unknownFields) {
	/**
	 * Always throws AssertionError; build changed instances with copy instead.
	 */
	@Deprecated(message = "Builders are not supported")
	override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")


	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is ZPRadioButtonProperty) return false
		// Raw unknown-field bytes are compared first, so a value that kept a tag-3 field never
		// equals one that did not, even with identical colors and flag.
		if (unknownFields != other.unknownFields) return false
		if (selectedColor != other.selectedColor) return false
		if (unSelectedColor != other.unSelectedColor) return false
		if (isEnabled != other.isEnabled) return false
		return true
	}

	override fun hashCode(): Int {
		// Cached in the inherited hashCode field after the first call; 0 doubles as the
		// not-computed marker, so a result of exactly 0 is recomputed each time.
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + (selectedColor?.hashCode() ?: 0)
			result = result * 37 + (unSelectedColor?.hashCode() ?: 0)
			result = result * 37 + (isEnabled?.hashCode() ?: 0)
			hashCode = result
		}
		return result
	}

	override fun toString(): String {
		// Null fields are skipped, so a property with only isEnabled set prints
		// ZPRadioButtonProperty{isEnabled=...}, and unknownFields never appears.
		val result = mutableListOf<String>()
		if (selectedColor != null) result += """selectedColor=$selectedColor"""
		if (unSelectedColor != null) result += """unSelectedColor=$unSelectedColor"""
		if (isEnabled != null) result += """isEnabled=$isEnabled"""
		return result.joinToString(prefix = "ZPRadioButtonProperty{", separator = ", ", postfix = "}")
	}

	/**
	 * Defaults keep every current value, unknownFields included, so copy(isEnabled = x) changes
	 * only that one field.
	 */
	fun copy(
		selectedColor: ZPInputParam? = this.selectedColor,
		unSelectedColor: ZPInputParam? = this.unSelectedColor,
		isEnabled: ZPInputParam? = this.isEnabled,
		unknownFields: ByteString = this.unknownFields
	): ZPRadioButtonProperty = ZPRadioButtonProperty(selectedColor, unSelectedColor, isEnabled, unknownFields)

	companion object {
		private const val serialVersionUID: kotlin.Long = 0L

		@JvmField
		val ADAPTER: ProtoAdapter<ZPRadioButtonProperty> = object : ProtoAdapter<ZPRadioButtonProperty>(
			FieldEncoding.LENGTH_DELIMITED,
			ZPRadioButtonProperty::class,
			"type.googleapis.com/ZPRadioButtonProperty",
			Syntax.PROTO_3,
			null,
			"UIItem.proto"
		) {
			// Sum of the unknown bytes plus each present field with its tag; encode must write
			// exactly this many bytes, since a parent message uses it as the length prefix.
			override fun encodedSize(`value`: ZPRadioButtonProperty): Int {
				var size = value.unknownFields.size
				if (value.selectedColor != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1,
						value.selectedColor)
				if (value.unSelectedColor != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2,
						value.unSelectedColor)
				if (value.isEnabled != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.isEnabled)
				return size
			}

			override fun encode(writer: ProtoWriter, `value`: ZPRadioButtonProperty) {
				if (value.selectedColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.selectedColor)
				if (value.unSelectedColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2,
						value.unSelectedColor)
				if (value.isEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.isEnabled)
				writer.writeBytes(value.unknownFields)
			}

			// Written back to front: unknown bytes first, then tags 4, 2, 1, which the reverse
			// writer lays out as 1, 2, 4 followed by the unknown bytes, matching the forward
			// encode.
			override fun encode(writer: ReverseProtoWriter, `value`: ZPRadioButtonProperty) {
				writer.writeBytes(value.unknownFields)
				if (value.isEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.isEnabled)
				if (value.unSelectedColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2,
						value.unSelectedColor)
				if (value.selectedColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.selectedColor)
			}

			override fun decode(reader: ProtoReader): ZPRadioButtonProperty {
				var selectedColor: ZPInputParam? = null
				var unSelectedColor: ZPInputParam? = null
				var isEnabled: ZPInputParam? = null
				// Tags 1, 2 and 4 decode into locals; everything else is read into the returned
				// unknownFields, and a repeated tag keeps only its last value.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> selectedColor = ZPInputParam.ADAPTER.decode(reader)
						2 -> unSelectedColor = ZPInputParam.ADAPTER.decode(reader)
						4 -> isEnabled = ZPInputParam.ADAPTER.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return ZPRadioButtonProperty(
					selectedColor = selectedColor,
					unSelectedColor = unSelectedColor,
					isEnabled = isEnabled,
					unknownFields = unknownFields
				)
			}

			// Each non-null ZPInputParam is redacted by its adapter and unknownFields is emptied,
			// so tag-3 or any other unread data is removed.
			override fun redact(`value`: ZPRadioButtonProperty): ZPRadioButtonProperty = value.copy(
				selectedColor = value.selectedColor?.let(ZPInputParam.ADAPTER::redact),
				unSelectedColor = value.unSelectedColor?.let(ZPInputParam.ADAPTER::redact),
				isEnabled = value.isEnabled?.let(ZPInputParam.ADAPTER::redact),
				unknownFields = ByteString.EMPTY
			)
		}
	}
}
