/*
 * Wraps the repeated list of VariableAssignment values for an assignVariable call in an immutable
 * proto3 message. The constructor parameter is copied into a body property through
 * immutableCopyOf, so later changes to the caller's list do not reach the message. ADAPTER, an
 * AssignVariableAdapter, encodes and decodes it and is also passed to the Message superclass.
 * equals, hashCode, toString and copy all work on the list together with the unknown field bytes.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.AssignVariableAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import com.squareup.wire.internal.immutableCopyOf

/**
 * Represents a call to the systemMethod.assignVariable function, which assigns values
 * to variables.
 *
 * @property assignments List of variable assignments to be performed.
 */
class AssignVariable(
    assignments: List<VariableAssignment> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AssignVariable, Nothing>(ADAPTER, unknownFields) {

    /**
     * With the REPEATED label, each element is written as a separate tag-1 entry using
     * VariableAssignment's adapter. schemaIndex 0 marks it as the only field.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.systemMethod.VariableAssignment#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * Declared in the body, so the property holds what immutableCopyOf returns rather
     * than the caller's list.
     */
    val assignments: List<VariableAssignment> = immutableCopyOf("assignments", assignments)

    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Equality needs matching unknown bytes and an equal assignments list, compared element by
     * element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AssignVariable) return false
        if (unknownFields != other.unknownFields) return false
        if (assignments != other.assignments) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field; 0 means not yet computed. With no
     * assignments, the result is unknownFields.hashCode() * 37 + 1, because an empty list hashes
     * to 1.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + assignments.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * An empty list is omitted, so a default message prints AssignVariable{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (assignments.isNotEmpty()) result += """assignments=$assignments"""
        return result.joinToString(prefix = "AssignVariable{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep the current values. The list passes through immutableCopyOf again in
     * the constructor.
     */
    fun copy(
        assignments: List<VariableAssignment> = this.assignments,
        unknownFields: ByteString = this.unknownFields
    ): AssignVariable = AssignVariable(assignments, unknownFields)

    companion object {
        // Static so that "#ADAPTER" references can find it. It is built with length-delimited
        // encoding, the class, its type URL, proto3 syntax, a null identity and the schema file.
        @JvmField
        val ADAPTER: ProtoAdapter<AssignVariable> = AssignVariableAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            AssignVariable::class,
            "type.googleapis.com/AssignVariable",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )

        // Serial version for Java serialization.
        private const val serialVersionUID: Long = 0L
    }
}
