/*
 * FormatDate carries three optional input parameters, date, format and timezone, under field
 * numbers 1 to 3, and the companion ADAPTER reads and writes it as a proto3 message. Values never
 * change after construction, and copy replaces only the arguments given. Equality, hashing and
 * printing all cover the three fields together with unknown fields preserved from decoding.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.FormatDateAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class FormatDate(
	@field:WireField(
		tag = 1,
		adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 0,
	)
	val date: ZPInputParam? = null,
	@field:WireField(
		tag = 2,
		adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 1,
	)
	val format: ZPInputParam? = null,
	@field:WireField(
		tag = 3,
		adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 2,
	)
	val timezone: ZPInputParam? = null,
	unknownFields: ByteString = ByteString.EMPTY,
) : Message<FormatDate, Nothing>(ADAPTER, unknownFields) {

	public fun copy(
		date: ZPInputParam? = this.date,
		format: ZPInputParam? = this.format,
		timezone: ZPInputParam? = this.timezone,
		unknownFields: ByteString = this.unknownFields,
	): FormatDate = FormatDate(date, format, timezone, unknownFields)

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is FormatDate) return false
		if (unknownFields != other.unknownFields) return false
		if (date != other.date) return false
		if (format != other.format) return false
		if (timezone != other.timezone) return false
		return true
	}

	override fun hashCode(): Int {
		// The hash folds the fields in declaration order, multiplying by 37 at each step. With all
		// three null it is the unknownFields hash times 37 cubed (50653), with Int overflow
		// wrapping. A hash of exactly 0 is recomputed on every call because 0 marks the cache as
		// empty.
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + date.hashCode()
			result = result * 37 + format.hashCode()
			result = result * 37 + timezone.hashCode()
			hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		if (date != null) result += """date=$date"""
		if (format != null) result += """format=$format"""
		// Only non-null parameters are listed, so with format null the output has just the date
		// and timezone entries inside FormatDate{...}.
		if (timezone != null) result += """timezone=$timezone"""
		return result.joinToString(prefix = "FormatDate{", separator = ", ", postfix = "}")
	}

	@Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
	public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	public companion object {
		@JvmField
		public val ADAPTER: ProtoAdapter<FormatDate> = FormatDateAdapter(
			FieldEncoding.LENGTH_DELIMITED,
			FormatDate::class,
			"type.googleapis.com/FormatDate",
			Syntax.PROTO_3,
			null,
			"SystemMethods.proto",
		)

		private const val serialVersionUID: Long = 0L
	}
}
