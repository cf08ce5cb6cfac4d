/*
 * Immutable protobuf message, built on Wire, holding a list input parameter and an optional
 * ZPMethodAction selector for the descending case; the code only stores these values and sorts
 * nothing. The companion ADAPTER, a SortListDescendingAdapter, encodes and decodes instances
 * through the Message base class. equals, hashCode, toString and copy each read list, selector and
 * unknownFields, so any field change has to reach all four.
 */
package com.zoho.desk.platform.proto.businessLogic

import proto.adapters.SortListDescendingAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * list carries the OMIT_IDENTITY label and is left out of the encoding when null; selector does
 * not.
 */
class SortListDescending(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val list: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMethodAction#ADAPTER",
        schemaIndex = 1,
    )
    val selector: ZPMethodAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SortListDescending, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * A compile error for Kotlin callers; anything that reaches it at runtime gets an
     * AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SortListDescending) return false
        // Unrecognized bytes kept from decoding make two otherwise equal messages unequal.
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        if (selector != other.selector) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result; 0 means it has not been computed yet.
        var result = hashCode
        // With list and selector both null, each fold adds 0, leaving the unknownFields hash
        // multiplied by 1369 (37 times 37).
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (list?.hashCode() ?: 0)
            result = result * 37 + (selector?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are omitted, so an empty instance prints SortListDescending{}.
     */
    override fun toString(): String = ArrayList<String>().apply {
        if (list != null) add("""list=$list""")
        if (selector != null) add("selector=$selector")
    }.joinToString(prefix = "SortListDescending{", separator = ", ", postfix = "}")

    /**
     * copy(list = other) keeps selector and unknownFields and builds a new instance.
     */
    fun copy(
        list: ZPInputParam? = this.list,
        selector: ZPMethodAction? = this.selector,
        unknownFields: ByteString = this.unknownFields,
    ): SortListDescending = SortListDescending(list, selector, unknownFields)

    companion object {
        // The adapter is given a type URL built from the message name, proto3 syntax, null where
        // an identity would go and BusinessLogic.proto as the schema file name.
        @JvmField
        val ADAPTER: ProtoAdapter<SortListDescending> = SortListDescendingAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            SortListDescending::class,
            "type.googleapis.com/SortListDescending",
            Syntax.PROTO_3,
            null,
            "BusinessLogic.proto"
        )

        private const val serialVersionUID: Long = 0L
    }
}
