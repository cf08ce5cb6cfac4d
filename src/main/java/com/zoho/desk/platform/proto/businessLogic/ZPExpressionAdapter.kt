/*
 * Converts ZPExpression trees to and from protobuf bytes. Field 1 is a ZPOperator enum, field 2 a
 * repeated list of ZPMethodAction, and field 3 a repeated list of child ZPExpression messages.
 * Children are decoded, encoded, sized and redacted by calling ZPExpression.ADAPTER again, so the
 * work recurses down to the leaves. An AND operator is never written, so a missing field 1 reads
 * back as AND.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

class ZPExpressionAdapter(encoding: FieldEncoding, kc: KClass<*>, syntax: Syntax) :
    ProtoAdapter<ZPExpression>(
        encoding, kc, "type.googleapis.com/ZPExpression", syntax, null, "BusinessLogic.proto"
    ) {
    override fun decode(reader: ProtoReader): ZPExpression {
        var operator_ = ZPExpression.ZPOperator.AND
        val action = mutableListOf<ZPMethodAction>()
        // Each occurrence of tag 2 or tag 3 appends one element, so list order follows wire order.
        // A message with neither tag leaves both lists empty.
        val nestedExpression = mutableListOf<ZPExpression>()
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> try {
                    operator_ = ZPExpression.ZPOperator.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(
                        tag, FieldEncoding.VARINT, e.value.toLong()
                    )
                }
                2 -> action.add(ZPMethodAction.ADAPTER.decode(reader))
                3 -> nestedExpression.add(ZPExpression.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPExpression(
            operator_ = operator_,
            action = action,
            nestedExpression = nestedExpression,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    override fun encode(writer: ProtoWriter, value: ZPExpression) {
        if (value.operator_ != ZPExpression.ZPOperator.AND) ZPExpression.ZPOperator.ADAPTER.encodeWithTag(
            writer, 1, value.operator_
        )
        // An empty list writes nothing; otherwise each element gets its own tagged entry.
        ZPMethodAction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.action)
        ZPExpression.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.nestedExpression)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Example: an AND expression with one action and no children adds 0 for field 1, the tagged
     * size of that one action, and 0 for field 3.
     */
    override fun encodedSize(value: ZPExpression): Int {
        var sizeval = value.unknownFields.size
        sizeval += if (value.operator_ != ZPExpression.ZPOperator.AND) ZPExpression.ZPOperator.ADAPTER.encodedSizeWithTag(
            1, value.operator_
        ) else 0
        sizeval += ZPMethodAction.ADAPTER.asRepeated().encodedSizeWithTag(2, value.action)
        sizeval += ZPExpression.ADAPTER.asRepeated().encodedSizeWithTag(3, value.nestedExpression)
        return sizeval
    }

    /**
     * operator_ is left unchanged. Every element of both lists goes through redactElements with its
     * element adapter, and the unknown fields become ByteString.EMPTY.
     */
    override fun redact(value: ZPExpression): ZPExpression {
        return value.copy(
            action = value.action.redactElements(ZPMethodAction.ADAPTER),
            nestedExpression = value.nestedExpression.redactElements(ZPExpression.ADAPTER),
            unknownFields = ByteString.EMPTY
        )
    }

    /**
     * Because the reverse writer prepends, children are written before actions and the operator
     * comes last. This reproduces the forward layout.
     */
    override fun encode(writer: ReverseProtoWriter, value: ZPExpression) {
        writer.writeBytes(value.unknownFields)
        ZPExpression.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.nestedExpression)
        ZPMethodAction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.action)
        if (value.operator_ != ZPExpression.ZPOperator.AND) ZPExpression.ZPOperator.ADAPTER.encodeWithTag(
            writer, 1, value.operator_
        )
    }

}
