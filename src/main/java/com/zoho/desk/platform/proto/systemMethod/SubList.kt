/*
 * Models a proto3 message of three optional ZPInputParam values, list, from and to, under tags 1
 * to 3. The Wire runtime reads and writes it through the companion ADAPTER. Instances are
 * immutable: copy makes changed versions. equals, hashCode and toString all work from the same
 * three fields plus unknownFields, which holds the bytes of any tags this class does not declare.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.SubListAdapter

/**
 * Each field uses OMIT_IDENTITY, so a null value is left out of the encoded bytes rather than
 * written as an empty entry.
 */
class SubList(
	@field:WireField(
			tag = 1,
			adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
			label = WireField.Label.OMIT_IDENTITY,
			schemaIndex = 0,
	)
	val list: ZPInputParam? = null,
	@field:WireField(
			tag = 2,
			adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
			label = WireField.Label.OMIT_IDENTITY,
			schemaIndex = 1,
	)
	val from: ZPInputParam? = null,
	@field:WireField(
			tag = 3,
			adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
			label = WireField.Label.OMIT_IDENTITY,
			schemaIndex = 2,
	)
	val to: ZPInputParam? = null,
	unknownFields: ByteString = ByteString.EMPTY
) : Message<SubList, Nothing>(ADAPTER, unknownFields) {
	fun copy(
			list: ZPInputParam? = this.list,
			from: ZPInputParam? = this.from,
			to: ZPInputParam? = this.to,
			unknownFields: ByteString = this.unknownFields
	): SubList = SubList(list, from, to, unknownFields)

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is SubList) return false
		if (unknownFields != other.unknownFields) return false
		if (list != other.list) return false
		if (from != other.from) return false
		if (to != other.to) return false
		return true
	}

	override fun hashCode(): Int {
		var result = super.hashCode
		// Zero marks the cached hash as not yet computed, so a real hash of zero is recomputed on
		// each call. Example: unknownFields hash 1, list hash 2, from null and to hash 3 give
		// 1*37+2=39, then 39*37+0=1443, then 1443*37+3=53394.
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + (list?.hashCode() ?: 0)
			result = result * 37 + (from?.hashCode() ?: 0)
			result = result * 37 + (to?.hashCode() ?: 0)
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		list?.let { result += """list=$it""" }
		from?.let { result += """from=$it""" }
		to?.let { result += """to=$it""" }
		// Null fields are skipped, so a message with all three null prints as SubList{}.
		return result.joinToString(prefix = "SubList{", separator = ", ", postfix = "}")
	}

	@Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
	override fun newBuilder(): Nothing = throw
			AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<SubList> = run {
			val adapter=SubListAdapter(
					FieldEncoding.LENGTH_DELIMITED,
					SubList::class,
					"type.googleapis.com/SubList",
					Syntax.PROTO_3,
					null,
					"SystemMethods.proto"
			)
			adapter
		}
		private const val serialVersionUID: Long = 0L
	}
}
