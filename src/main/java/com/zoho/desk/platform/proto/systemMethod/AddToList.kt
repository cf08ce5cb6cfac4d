/*
 * Carries the three arguments of an addToList call as nullable ZPInputParam values in an immutable
 * proto3 message: the target list, the value and an optional insertion index. In the schema,
 * value_ is named value through declaredName. Unlike the other two fields, index has no
 * OMIT_IDENTITY label, so it uses the annotation's default label. ADAPTER, an AddToListAdapter,
 * does the encoding and is also handed to the Message superclass. equals, hashCode, toString and
 * copy each cover the same four values: list, value_, index and unknown fields.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.AddToListAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Adds a value to the specified list.
 *
 * - `list`: The target list to modify.
 * - `value_`: The value to insert into the list.
 * - `index`: Optional index at which the value should be inserted.
 */
class AddToList(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val list: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        declaredName = "value",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val value_: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 2
    )
    val index: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AddToList, Nothing>(ADAPTER, unknownFields) {

    /**
     * There is no builder. Any call throws AssertionError, so new instances come from the
     * constructor or copy.
     */
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AddToList) return false
        // The unknown bytes are compared first, then each field in schema order. The first
        // mismatch returns false.
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        if (value_ != other.value_) return false
        if (index != other.index) return false
        return true
    }

    /**
     * The cached value in the inherited hashCode field is reused once it is non-zero. A computed
     * hash of exactly 0 leads to recomputation on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + list.hashCode()
            result = result * 37 + value_.hashCode()
            // Null fields add 0. With only list set to L, the result is ((u * 37 + L.hashCode()) *
            // 37) * 37, where u is unknownFields.hashCode().
            result = result * 37 + index.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are printed. A message with just index set prints AddToList{index=...}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (list != null) result += """list=$list"""
        if (value_ != null) result += """value_=$value_"""
        if (index != null) result += """index=$index"""
        return result.joinToString(prefix = "AddToList{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep this message's values, so copy(index = null) drops only the index.
     */
    fun copy(
        list: ZPInputParam? = this.list,
        value_: ZPInputParam? = this.value_,
        index: ZPInputParam? = this.index,
        unknownFields: ByteString = this.unknownFields
    ): AddToList = AddToList(list, value_, index, unknownFields)

    companion object {
        // Static so that WireField "#ADAPTER" references can reach it. It is built with
        // length-delimited encoding, the class, its type URL, proto3 syntax, a null identity and
        // the schema file name.
        @JvmField
        val ADAPTER: ProtoAdapter<AddToList> = AddToListAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            AddToList::class,
            "type.googleapis.com/AddToList",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )

        // Serial version used when the message is serialized through Java serialization.
        private const val serialVersionUID: Long = 0L
    }
}
