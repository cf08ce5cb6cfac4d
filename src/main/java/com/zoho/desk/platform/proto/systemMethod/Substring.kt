/*
 * Models a proto3 message with an input string, a start index and an end index, each an optional
 * ZPInputParam under tags 1 to 3. The Wire runtime encodes and decodes it through the companion
 * ADAPTER, a SubstringAdapter. copy, equals, hashCode and toString all go over the same three
 * fields together with unknownFields, which keeps undeclared tags so they are carried through a
 * decode and re-encode.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.SubstringAdapter

class Substring(
	@field:WireField(
			tag = 1,
			adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
			label = WireField.Label.OMIT_IDENTITY,
			schemaIndex = 0,
	)
	val inputString: ZPInputParam? = null,
	@field:WireField(
			tag = 2,
			adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
			label = WireField.Label.OMIT_IDENTITY,
			schemaIndex = 1,
	)
	val startIndex: ZPInputParam? = null,
	@field:WireField(
			tag = 3,
			adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
			label = WireField.Label.OMIT_IDENTITY,
			schemaIndex = 2,
	)
	val endIndex: ZPInputParam? = null,
	unknownFields: ByteString = ByteString.EMPTY
) : Message<Substring, Nothing>(ADAPTER, unknownFields) {
	/**
	 * Any argument left out keeps this instance's value, so copy(startIndex = x) changes only that
	 * field and keeps unknownFields as well.
	 */
	fun copy(
			inputString: ZPInputParam? = this.inputString,
			startIndex: ZPInputParam? = this.startIndex,
			endIndex: ZPInputParam? = this.endIndex,
			unknownFields: ByteString = this.unknownFields
	): Substring = Substring(inputString, startIndex, endIndex, unknownFields)

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is Substring) return false
		// unknownFields is compared first, so two messages with equal known fields still differ if
		// they carried different unrecognised tags.
		if (unknownFields != other.unknownFields) return false
		if (inputString != other.inputString) return false
		if (startIndex != other.startIndex) return false
		if (endIndex != other.endIndex) return false
		return true
	}

	override fun hashCode(): Int {
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + (inputString?.hashCode() ?: 0)
			result = result * 37 + (startIndex?.hashCode() ?: 0)
			result = result * 37 + (endIndex?.hashCode() ?: 0)
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		inputString?.let { result += """inputString=$it""" }
		startIndex?.let { result += """startIndex=$it""" }
		endIndex?.let { result += """endIndex=$it""" }
		return result.joinToString(prefix = "Substring{", separator = ", ", postfix = "}")
	}

	/**
	 * The builder type is Nothing, so this method can only throw AssertionError; new values are
	 * made with the constructor or copy.
	 */
	@Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
	override fun newBuilder(): Nothing = throw
			AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	companion object {
		// @JvmField exposes ADAPTER to Java as a plain static field. The constructor passes it to
		// Message, so it must be initialised before any instance is built.
		@JvmField
		val ADAPTER: ProtoAdapter<Substring> = run {
			val adapter=SubstringAdapter(
					FieldEncoding.LENGTH_DELIMITED,
					Substring::class,
					"type.googleapis.com/Substring",
					Syntax.PROTO_3,
					null,
					"SystemMethods.proto"
			)
			adapter
		}
		private const val serialVersionUID: Long = 0L
	}
}
