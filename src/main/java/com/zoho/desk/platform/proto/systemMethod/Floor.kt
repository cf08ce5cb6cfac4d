/*
 * Floor holds one optional input parameter and is encoded as a proto3 message through the
 * companion ADAPTER, which the Message base class receives at construction. Instances never
 * change: copy builds a new one. equals and hashCode compare the field plus any unknown fields
 * kept from decoding, and hashCode caches its value in the inherited field.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.FloorAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class Floor(
	@field:WireField(
		tag = 1,
		adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 0,
	)
	val inputValue: ZPInputParam? = null,
	unknownFields: ByteString = ByteString.EMPTY,
) : Message<Floor, Nothing>(ADAPTER, unknownFields) {

	public fun copy(
		inputValue: ZPInputParam? = this.inputValue,
		unknownFields: ByteString = this.unknownFields,
	): Floor = Floor(inputValue, unknownFields)

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is Floor) return false
		if (unknownFields != other.unknownFields) return false
		if (inputValue != other.inputValue) return false
		return true
	}

	override fun hashCode(): Int {
		// A cached 0 means the hash is not yet computed. A null inputValue adds 0, so for an empty
		// message the result is just the unknownFields hash times 37.
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + inputValue.hashCode()
			hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		// Null fields are skipped, so a message with no input prints as Floor{}.
		if (inputValue != null) result += """inputValue=$inputValue"""
		return result.joinToString(prefix = "Floor{", separator = ", ", postfix = "}")
	}

	@Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
	public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	public companion object {
		@JvmField
		public val ADAPTER: ProtoAdapter<Floor> = FloorAdapter(
			FieldEncoding.LENGTH_DELIMITED,
			Floor::class,
			"type.googleapis.com/Floor",
			Syntax.PROTO_3,
			null,
			"SystemMethods.proto",
		)

		private const val serialVersionUID: Long = 0L
	}
}
