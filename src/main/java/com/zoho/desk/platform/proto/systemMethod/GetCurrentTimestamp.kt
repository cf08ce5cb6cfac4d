/*
 * GetCurrentTimestamp is a message with no declared fields, and the companion ADAPTER encodes it
 * as a proto3 message. Only unknown fields kept from decoding distinguish one instance from
 * another.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.GetCurrentTimestampAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class GetCurrentTimestamp(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetCurrentTimestamp, Nothing>(ADAPTER, unknownFields) {

	public fun copy(
		unknownFields: ByteString = this.unknownFields
	): GetCurrentTimestamp = GetCurrentTimestamp(unknownFields)

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is GetCurrentTimestamp) return false
		if (unknownFields != other.unknownFields) return false
		return true
	}

	/**
	 * The hash is uncached and taken straight from unknownFields, so equal instances hash alike.
	 */
	override fun hashCode(): Int = unknownFields.hashCode()

	override fun toString(): String {
		val result = mutableListOf<String>()
		return result.joinToString(prefix = "GetCurrentTimestamp{", separator = ", ", postfix = "}")
	}

	@Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
	public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	public companion object {
		@JvmField
		public val ADAPTER: ProtoAdapter<GetCurrentTimestamp> = GetCurrentTimestampAdapter(
			FieldEncoding.LENGTH_DELIMITED,
			GetCurrentTimestamp::class,
			"type.googleapis.com/GetCurrentTimestamp",
			Syntax.PROTO_3,
			null,
			"SystemMethods.proto",
		)

		// Fixes the Java serialization version of the message class.
		private const val serialVersionUID: Long = 0L
	}
}
