/*
 * Models a proto3 message that pairs one input color, an optional ZPInputParam, with two optional
 * ZPOutput fields, lightColorHexString and darkColorHexString, and a ZPColor.HexStringType choice.
 * The Wire runtime reads and writes it through the companion ADAPTER, a
 * ThemeColorToHexStringAdapter. Unlike the three nullable fields, hexStringType is never null and
 * defaults to RGB, so equals, hashCode and toString always include it.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPColor
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPOutput
import okio.ByteString
import proto.adapters.ThemeColorToHexStringAdapter

/**
 * The adapter string for hexStringType uses ${'$'} to insert a literal dollar sign, which gives
 * the nested class name ZPColor$HexStringType. With OMIT_IDENTITY, that enum is left out of the
 * encoding when it holds its identity value.
 */
class ThemeColorToHexString(
	@field:WireField(
			tag = 1,
			adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
			label = WireField.Label.OMIT_IDENTITY,
			schemaIndex = 0,
	)
	val color: ZPInputParam? = null,
	@field:WireField(
			tag = 2,
			adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
			label = WireField.Label.OMIT_IDENTITY,
			schemaIndex = 1,
	)
	val lightColorHexString: ZPOutput? = null,
	@field:WireField(
			tag = 3,
			adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
			label = WireField.Label.OMIT_IDENTITY,
			schemaIndex = 2,
	)
	val darkColorHexString: ZPOutput? = null,
	@field:WireField(
			tag = 4,
			adapter = "com.zoho.desk.platform.proto.type.ZPColor${'$'}HexStringType#ADAPTER",
			label = WireField.Label.OMIT_IDENTITY,
			schemaIndex = 3,
	)
	val hexStringType: ZPColor.HexStringType = ZPColor.HexStringType.RGB,
	unknownFields: ByteString = ByteString.EMPTY
) : Message<ThemeColorToHexString, Nothing>(ADAPTER, unknownFields) {
	/**
	 * Default arguments keep the current values, so copy(hexStringType = x) switches only the
	 * format and keeps color, both outputs and unknownFields.
	 */
	fun copy(
			color: ZPInputParam? = this.color,
			lightColorHexString: ZPOutput? = this.lightColorHexString,
			darkColorHexString: ZPOutput? = this.darkColorHexString,
			hexStringType: ZPColor.HexStringType = this.hexStringType,
			unknownFields: ByteString = this.unknownFields
	): ThemeColorToHexString = ThemeColorToHexString(color, lightColorHexString, darkColorHexString, hexStringType, unknownFields)

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is ThemeColorToHexString) return false
		if (unknownFields != other.unknownFields) return false
		if (color != other.color) return false
		if (lightColorHexString != other.lightColorHexString) return false
		if (darkColorHexString != other.darkColorHexString) return false
		if (hexStringType != other.hexStringType) return false
		return true
	}

	override fun hashCode(): Int {
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + (color?.hashCode() ?: 0)
			result = result * 37 + (lightColorHexString?.hashCode() ?: 0)
			result = result * 37 + (darkColorHexString?.hashCode() ?: 0)
			// hexStringType needs no null check and is mixed in last. A JVM enum's hashCode is
			// identity-based, so this hash can differ between runs and is not stable to store.
			result = result * 37 + hexStringType.hashCode()
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		color?.let { result += """color=$it""" }
		lightColorHexString?.let { result += """lightColorHexString=$it""" }
		darkColorHexString?.let { result += """darkColorHexString=$it""" }
		// Added unconditionally, so even when every nullable field is null the output still shows
		// hexStringType.
		result += """hexStringType=$hexStringType"""
		return result.joinToString(prefix = "ThemeColorToHexString{", separator = ", ", postfix = "}")
	}

	@Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
	override fun newBuilder(): Nothing = throw
			AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<ThemeColorToHexString> = run {
			val adapter=ThemeColorToHexStringAdapter(
					FieldEncoding.LENGTH_DELIMITED,
					ThemeColorToHexString::class,
					"type.googleapis.com/ThemeColorToHexString",
					Syntax.PROTO_3,
					null,
					"SystemMethods.proto"
			)
			adapter
		}
		// Fixed serial version id for Java serialization.
		private const val serialVersionUID: Long = 0L
	}
}
