/*
 * Holds a protobuf message with the same three optional fields as FilterInList (a list input, a
 * condition expression and loop variables) under its own type URL and adapter. Equality and
 * hashing combine the unknown-field bytes with each field, while the text form shows only non-null
 * fields. ADAPTER from the companion is passed to the superclass constructor and drives encoding
 * and decoding.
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
import proto.adapters.FindInListAdapter

class FindInList(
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
) : Message<FindInList, Nothing>(ADAPTER, unknownFields) {

    /**
     * The type check keeps a FindInList from ever equalling a FilterInList, even when every field
     * matches. Differing unknown bytes alone also make two messages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FindInList) return false
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        if (condition != other.condition) return false
        if (variables != other.variables) return false
        return true
    }

    /**
     * Seeded with the unknown-field hash and folded with factor 37 per field, in declaration
     * order. The value is stored so later calls skip the work, unless it came out as zero.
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

    override fun toString(): String {
        val result = mutableListOf<String>()
        list?.let { result += """list=${it}""" }
        condition?.let { result += """condition=$it""" }
        variables?.let { result += """variables=$it""" }
        return result.joinToString(prefix = "FindInList{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(condition = x) changes only the
     * condition and keeps list, variables and unknown fields.
     */
    fun copy(
        list: ZPInputParam? = this.list,
        condition: ZPExpression? = this.condition,
        variables: LoopVariables? = this.variables,
        unknownFields: ByteString = this.unknownFields
    ): FindInList = FindInList(list, condition, variables, unknownFields)

    /** Builders are deprecated and only available in a javaInterop build; see <https://square.github.io/wire/wire_compiler/#kotlin>. */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        // JvmField makes ADAPTER a plain static field for Java callers.
        @JvmField
        val ADAPTER: ProtoAdapter<FindInList> = FindInListAdapter(
            FieldEncoding.LENGTH_DELIMITED, FindInList::class,
            "type.googleapis.com/FindInList", Syntax.PROTO_3, null, "BusinessLogic.proto"
        )

        private const val serialVersionUID: Long = 0L
    }
}
