/*
 * Defines an immutable protobuf message that pairs a list input with a condition expression and
 * loop variables, all optional and null by default. Instances are compared and hashed by their
 * three fields plus the preserved unknown-field bytes, while the printed form leaves those bytes
 * out. Encoding and decoding run through ADAPTER, which the superclass constructor receives. Since
 * newBuilder throws, copy is the way to derive a changed instance.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.systemMethod.LoopVariables
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.FilterInListAdapter

/**
 * Tags 1 and 2 are marked OMIT_IDENTITY, so under proto3 rules they are left off the wire when
 * null; tag 3 uses the default label.
 */
class FilterInList(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val list: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPExpression#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val condition: ZPExpression? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.systemMethod.LoopVariables#ADAPTER",
        schemaIndex = 2
    )
    val variables: LoopVariables? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FilterInList, Nothing>(ADAPTER, unknownFields) {


    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FilterInList) return false
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        if (condition != other.condition) return false
        if (variables != other.variables) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with zero meaning not yet computed, so
     * a real hash of zero is recomputed on every call. A null field adds 0 after the multiply by
     * 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + list.hashCode()
            result = result * 37 + condition.hashCode()
            result = result * 37 + variables.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are skipped and unknown fields never appear, so a message with only a condition
     * prints as FilterInList{condition=...} and an empty one as FilterInList{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        list?.let { result += """list=${it}""" }
        condition?.let { result += """condition=$it""" }
        variables?.let { result += """variables=$it""" }
        return result.joinToString(prefix = "FilterInList{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep this instance's values, and nested messages are handed to the new
     * instance by reference.
     */
    fun copy(
        list: ZPInputParam? = this.list,
        condition: ZPExpression? = this.condition,
        variables: LoopVariables? = this.variables,
        unknownFields: ByteString = this.unknownFields
    ): FilterInList = FilterInList(list, condition, variables, unknownFields)

    /** Builders are deprecated and only available in a javaInterop build; see <https://square.github.io/wire/wire_compiler/#kotlin>. */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FilterInList> = FilterInListAdapter(
            FieldEncoding.LENGTH_DELIMITED, FilterInList::class,
            "type.googleapis.com/FilterInList", Syntax.PROTO_3, null, "BusinessLogic.proto"
        )

        private const val serialVersionUID: Long = 0L
    }
}
