/*
 * Holds one node of an expression tree: a ZPOperator, a list of ZPMethodAction entries and a list
 * of child ZPExpression nodes, so trees nest through nestedExpression. Instances never change
 * after construction; copy builds a changed one, and equals, hashCode and toString all read the
 * same three fields plus unknownFields. The ADAPTER passed to Message is a ZPExpressionAdapter,
 * and operators are carried as numbers through ZPOperator.ADAPTER.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ZPExpression(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPExpression${'$'}ZPOperator#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "operator",
        schemaIndex = 0
    )
    val operator_: ZPOperator = ZPOperator.AND,
    action: List<ZPMethodAction> = emptyList(),
    nestedExpression: List<ZPExpression> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPExpression, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMethodAction#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    /**
     * Tag 2, repeated. The value is kept as a read-only list made by immutableCopyOf, and the
     * string names the field for that helper.
     */
    val action: List<ZPMethodAction> = immutableCopyOf("action", action)

    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPExpression#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2
    )
    /**
     * Tag 3, repeated. Each child is itself a ZPExpression, read and written through this class's
     * own ADAPTER, which is what lets the tree nest.
     */
    val nestedExpression: List<ZPExpression> = immutableCopyOf("nestedExpression", nestedExpression)

    companion object {
        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<ZPExpression> = ZPExpressionAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPExpression::class,
            Syntax.PROTO_3,
        )

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Any argument left out keeps this instance's value, so copy(operator_ = ZPOperator.OR) keeps
     * both lists and the unknown bytes.
     */
    fun copy(
        operator_: ZPOperator = this.operator_,
        action: List<ZPMethodAction> = this.action,
        nestedExpression: List<ZPExpression> = this.nestedExpression,
        unknownFields: ByteString = this.unknownFields
    ): ZPExpression = ZPExpression(operator_, action, nestedExpression, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPExpression) return false
        // Unknown bytes are compared first, so two messages with equal fields but different
        // unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (operator_ != other.operator_) return false
        if (action != other.action) return false
        if (nestedExpression != other.nestedExpression) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in Message's hashCode field, with 0 meaning not yet computed, so a
        // message whose hash works out to 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field folds in as result * 37 plus its hash. An enum's hashCode is its identity
            // hash, so this value can differ between runs of the program.
            result = result * 37 + operator_.hashCode()
            result = result * 37 + action.hashCode()
            result = result * 37 + nestedExpression.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // operator_ is always printed, even at its AND default, while empty lists are left out, so
        // ZPExpression() prints ZPExpression{operator_=AND}.
        result += """operator_=$operator_"""
        if (action.isNotEmpty()) result += """action=$action"""
        if (nestedExpression.isNotEmpty()) result += """nestedExpression=$nestedExpression"""
        return result.joinToString(prefix = "ZPExpression{", separator = ", ", postfix = "}")
    }

    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing {
        // This always throws; make instances with the constructor or with copy.
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Each constant carries the number written for it on the wire: AND 0, OR 1, NOT 2.
     */
    enum class ZPOperator : WireEnum {
        AND(0),

        OR(1),

        NOT(2);

        override val value: Int

        constructor(value: Int) {
            this.value = value
        }

        companion object {
            /**
             * Converts between ZPOperator and its number. AND is given as the identity value, the
             * one that an omit-identity field such as operator_ leaves unwritten.
             */
            @kotlin.jvm.JvmField
            val ADAPTER: ProtoAdapter<ZPOperator> = object : EnumAdapter<ZPOperator>(
                ZPOperator::class,
                Syntax.PROTO_3,
                AND
            ) {
                override fun fromValue(value: Int) = ZPOperator.fromValue(value)
            }

            /**
             * Maps a wire number back to a constant and returns null for any other number, so
             * fromValue(3) is null.
             */
            @kotlin.jvm.JvmStatic
            fun fromValue(value: Int): ZPOperator? = when (value) {
                0 -> AND
                1 -> OR
                2 -> NOT
                else -> null
            }
        }
    }
}
