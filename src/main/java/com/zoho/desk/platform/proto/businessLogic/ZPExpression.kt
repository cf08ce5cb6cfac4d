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

/**
 * Proto3 message with an operator and two repeated lists, actions and child expressions. A tree is
 * built by nesting child expressions under tag 3.
 */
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
    val action: List<ZPMethodAction> = immutableCopyOf("action", action)

    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPExpression#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2
    )
    val nestedExpression: List<ZPExpression> = immutableCopyOf("nestedExpression", nestedExpression)

    companion object {
        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<ZPExpression> = object : ProtoAdapter<ZPExpression>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPExpression::class,
            null,
            Syntax.PROTO_3,
        ) {
            override fun encodedSize(value: ZPExpression): Int {
                var size = value.unknownFields.size
                // AND is the proto3 default, so it is never written and adds no bytes. With AND
                // and both lists empty, only the unknown fields are counted.
                if (value.operator_ != ZPOperator.AND) size += ZPOperator.ADAPTER.encodedSizeWithTag(1, value.operator_)
                size += ZPMethodAction.ADAPTER.asRepeated().encodedSizeWithTag(2, value.action)
                size += ZPExpression.ADAPTER.asRepeated().encodedSizeWithTag(3, value.nestedExpression)
                return size
            }

            // The reverse writer puts later writes before earlier ones in the output. Decode does
            // not depend on field order, so this overload only has to write the same fields as the
            // forward one.
            override fun encode(writer: ReverseProtoWriter, value: ZPExpression) {
                ZPMethodAction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.action)
                ZPExpression.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.nestedExpression)
                if (value.operator_ != ZPOperator.AND) ZPOperator.ADAPTER.encodeWithTag(writer, 1, value.operator_)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ProtoWriter, value: ZPExpression) {
                if (value.operator_ != ZPOperator.AND) ZPOperator.ADAPTER.encodeWithTag(writer, 1, value.operator_)
                ZPMethodAction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.action)
                ZPExpression.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.nestedExpression)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ZPExpression {
                var operator_: ZPOperator = ZPOperator.AND
                val action = mutableListOf<ZPMethodAction>()
                val nestedExpression = mutableListOf<ZPExpression>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A number with no ZPOperator constant is saved as an unknown varint
                        // field, so re-encoding still carries it. operator_ then keeps its earlier
                        // value.
                        1 -> try {
                            operator_ = ZPOperator.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Each occurrence of the tag appends, so the list keeps the order of the
                        // input.
                        2 -> action.add(ZPMethodAction.ADAPTER.decode(reader))
                        // Each nesting level recurses through this same adapter, so stack depth
                        // grows with the depth of the tree.
                        3 -> nestedExpression.add(ZPExpression.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPExpression(
                    operator_ = operator_,
                    action = action,
                    nestedExpression = nestedExpression,
                    unknownFields = unknownFields
                )
            }

            // operator_ is kept unchanged. Both lists are redacted element by element, and unknown
            // fields are dropped.
            override fun redact(value: ZPExpression): ZPExpression = value.copy(
                action = value.action.redactElements(ZPMethodAction.ADAPTER),
                nestedExpression = value.nestedExpression.redactElements(ZPExpression.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    fun copy(
        operator_: ZPOperator = this.operator_,
        action: List<ZPMethodAction> = this.action,
        nestedExpression: List<ZPExpression> = this.nestedExpression,
        unknownFields: ByteString = this.unknownFields
    ): ZPExpression = ZPExpression(operator_, action, nestedExpression, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPExpression) return false
        // Unknown fields count toward equality. Two expressions with equal known fields but
        // different unknown bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (operator_ != other.operator_) return false
        if (action != other.action) return false
        if (nestedExpression != other.nestedExpression) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means the cached hash is not yet computed. A hash that really comes out as 0 is
        // recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + operator_.hashCode()
            result = result * 37 + action.hashCode()
            result = result * 37 + nestedExpression.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // operator_ is always printed, even when it is AND. Empty lists and unknown fields are
        // left out.
        result += """operator_=$operator_"""
        if (action.isNotEmpty()) result += """action=$action"""
        if (nestedExpression.isNotEmpty()) result += """nestedExpression=$nestedExpression"""
        return result.joinToString(prefix = "ZPExpression{", separator = ", ", postfix = "}")
    }

    /**
     * Always throws. Build instances with the constructor or copy instead.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    enum class ZPOperator : WireEnum {
        AND(0),

        OR(1),

        NOT(2);

        override val value: Int

        constructor(value: Int) {
            this.value = value
        }

        companion object {
            @kotlin.jvm.JvmField
            val ADAPTER: ProtoAdapter<ZPOperator> = object : EnumAdapter<ZPOperator>(
                ZPOperator::class,
                Syntax.PROTO_3,
                AND
            ) {
                override fun fromValue(value: Int) = ZPOperator.fromValue(value)
            }

            /**
             * Returns null for any number other than 0, 1 or 2. decode above keeps such a number
             * as an unknown field rather than failing.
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
