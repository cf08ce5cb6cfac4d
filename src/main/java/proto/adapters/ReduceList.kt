/*
 * Defines the ReduceList message value, with three optional input parameters (list, initial,
 * reducer) and preserved unknown fields. Its equals, hashCode and toString each cover all of
 * these. Wire encoding goes through the companion ADAPTER.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class ReduceList(
    val list: ZPInputParam?,
    val initial: ZPInputParam?,
    val reducer: ZPInputParam?,
    unknownFields: ByteString
) : Message<ReduceList, Nothing>(ADAPTER, unknownFields) {
    /**
     * Two values are equal only when the unknown fields and all three params match. The same
     * params with different unknown bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this)
            return true
        if (other !is ReduceList)
            return false
        if (unknownFields != other.unknownFields)
            return false
        if (list != other.list)
            return false
        if (initial != other.initial)
            return false
        if (reducer != other.reducer)
            return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 37 and caches the result, with 0
     * meaning not yet computed. Reordering these steps would change the hash of every value.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (list?.hashCode() ?: 0)
            result = result * 37 + (initial?.hashCode() ?: 0)
            result = result * 37 + (reducer?.hashCode() ?: 0)

            hashCode = result
        }
        return result
    }

    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Only non-null params appear in the output. For example, with list and reducer set, the
     * output is ReduceList{list=..., reducer=...}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (list != null)
            result += """list=$list"""
        if (initial != null)
            result += """initial=$initial"""
        if (reducer != null)
            result += """reducer=$reducer"""

        return result.joinToString(
            prefix = "ReduceList{", separator = ", ", postfix = "}"
        )
    }

    companion object {
        val ADAPTER: ThreeInputParamsAdapter = ThreeInputParamsAdapter(
            fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
            type = ReduceList::class,
            typeUrl = "type.googleapis.com/ReduceList",
            syntax = Syntax.PROTO_3,
            identity = null,
            sourceFile = "SystemMethods.proto"
        )
    }
}
