/*
 * Pairs two optional ZPInputParam values, list and value_, in an immutable proto3 message from
 * SystemMethods.proto, read and written by the NotContainsInListAdapter in ADAPTER. The property
 * value_ carries declaredName value, so the schema name is value while Kotlin code and toString
 * use value_. Changed instances come from copy, and equals and hashCode cover both fields plus
 * unknownFields.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.NotContainsInListAdapter
import okio.ByteString

/**
 * Tag 1 is list and tag 2 is value_, and these numbers, not the property names, decide what is
 * read from encoded bytes.
 */
public class NotContainsInList(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val list: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        declaredName = "value",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val value_: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotContainsInList, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so the constructor and copy are the only ways to build one.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        list: ZPInputParam? = this.list,
        value_: ZPInputParam? = this.value_,
        unknownFields: ByteString = this.unknownFields,
    ): NotContainsInList = NotContainsInList(list, value_, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotContainsInList) return false
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        if (value_ != other.value_) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (list?.hashCode() ?: 0)
            // For example, an unknownFields hash of 2, a null list and a value_ hash of 4 give
            // (2*37+0)*37+4 = 2742.
            result = result * 37 + (value_?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        if (list != null) add("list=" + list)
        // Prints the Kotlin name value_, not the schema name value.
        if (value_ != null) add("value_=" + value_)
    }.joinToString(
        separator = ", ",
        prefix = "NotContainsInList{",
        postfix = "}",
    )

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<NotContainsInList> = NotContainsInListAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            NotContainsInList::class,
            "type.googleapis.com/NotContainsInList",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        )

        private const val serialVersionUID: Long = 0L
    }
}
