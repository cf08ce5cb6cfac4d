/*
 * Models a proto3 message carrying two optional ZPInputParam operands, first and second, under
 * tags 1 and 2. The Wire runtime encodes and decodes it through the companion ADAPTER, a
 * SubtractAdapter. equals, hashCode, toString and copy all handle exactly those two fields plus
 * unknownFields.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.SubtractAdapter

class Subtract(
	@field:WireField(
			tag = 1,
			adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
			label = WireField.Label.OMIT_IDENTITY,
			schemaIndex = 0,
	)
	val first: ZPInputParam? = null,
	@field:WireField(
			tag = 2,
			adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
			label = WireField.Label.OMIT_IDENTITY,
			schemaIndex = 1,
	)
	val second: ZPInputParam? = null,
	unknownFields: ByteString = ByteString.EMPTY
) : Message<Subtract, Nothing>(ADAPTER, unknownFields) {
	fun copy(
			first: ZPInputParam? = this.first,
			second: ZPInputParam? = this.second,
			unknownFields: ByteString = this.unknownFields
	): Subtract = Subtract(first, second, unknownFields)

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is Subtract) return false
		if (unknownFields != other.unknownFields) return false
		if (first != other.first) return false
		if (second != other.second) return false
		return true
	}

	override fun hashCode(): Int {
		var result = super.hashCode
		// The result is cached in the base class's hashCode field, with zero meaning not yet
		// computed. Example: unknownFields hash 5, first hash 4 and second null give 5*37+4=189,
		// then 189*37+0=6993.
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + (first?.hashCode() ?: 0)
			result = result * 37 + (second?.hashCode() ?: 0)
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		first?.let { result += """first=$it""" }
		second?.let { result += """second=$it""" }
		// Only non-null operands appear, in tag order, for example Subtract{first=X} when second
		// is null.
		return result.joinToString(prefix = "Subtract{", separator = ", ", postfix = "}")
	}

	@Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
	override fun newBuilder(): Nothing = throw
			AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<Subtract> = run {
			// The arguments supply length-delimited encoding, the class, its type name, proto3
			// syntax and the schema file SystemMethods.proto. How they are used is up to
			// SubtractAdapter.
			val adapter=SubtractAdapter(
					FieldEncoding.LENGTH_DELIMITED,
					Subtract::class,
					"type.googleapis.com/Subtract",
					Syntax.PROTO_3,
					null,
					"SystemMethods.proto"
			)
			adapter
		}
		// Fixed serial version id for Java serialization of the message.
		private const val serialVersionUID: Long = 0L
	}
}
