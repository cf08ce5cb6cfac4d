/*
 * FormatString pairs one optional input string with a repeated list of input parameters, and the
 * companion ADAPTER encodes it as a proto3 message. The constructor takes the list as a plain
 * parameter and stores it through the values property, so every instance, including those made by
 * copy, holds its own list. equals, hashCode and toString treat the list as part of the message's
 * value alongside unknown fields.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.FormatStringAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class FormatString(
	@field:WireField(
		tag = 1,
		adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 0,
	)
	val inputString: ZPInputParam? = null,
	values: List<ZPInputParam> = emptyList(),
	unknownFields: ByteString = ByteString.EMPTY,
) : Message<FormatString, Nothing>(ADAPTER, unknownFields) {

	/**
	 * Tag 2 is REPEATED, so each element is written as its own entry and an empty list writes
	 * nothing.
	 */
	@field:WireField(
		tag = 2,
		adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
		label = WireField.Label.REPEATED,
		schemaIndex = 1,
	)
	/**
	 * immutableCopyOf copies the caller's list into a read-only one, so changes the caller later
	 * makes to its own list do not reach this message.
	 */
	val values: List<ZPInputParam> = immutableCopyOf("values", values)

	public fun copy(
		inputString: ZPInputParam? = this.inputString,
		values: List<ZPInputParam> = this.values,
		unknownFields: ByteString = this.unknownFields,
	): FormatString = FormatString(inputString, values, unknownFields)

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is FormatString) return false
		if (unknownFields != other.unknownFields) return false
		if (inputString != other.inputString) return false
		if (values != other.values) return false
		return true
	}

	override fun hashCode(): Int {
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + inputString.hashCode()
			result = result * 37 + values.hashCode()
			hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		if (inputString != null) result += """inputString=$inputString"""
		// An empty list is omitted, just as a missing inputString is omitted.
		if (values.isNotEmpty()) result += """values=$values"""
		return result.joinToString(prefix = "FormatString{", separator = ", ", postfix = "}")
	}

	@Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
	public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	public companion object {
		@JvmField
		public val ADAPTER: ProtoAdapter<FormatString> = FormatStringAdapter(
			FieldEncoding.LENGTH_DELIMITED,
			FormatString::class,
			"type.googleapis.com/FormatString",
			Syntax.PROTO_3,
			null,
			"SystemMethods.proto",
		)

		private const val serialVersionUID: Long = 0L
	}
}
