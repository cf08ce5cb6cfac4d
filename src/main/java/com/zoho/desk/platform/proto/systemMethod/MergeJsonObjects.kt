/*
 * Carries the two ZPInputParam inputs for the MergeJsonObjects operation as an immutable proto3
 * message. Encoding and decoding go through MergeJsonObjectsAdapter, which is passed with
 * unknownFields to the Wire Message base when each instance is built. Value equality, the cached
 * hash and the text form all use jsonObject1, jsonObject2 and unknownFields. No builder exists, so
 * new values come from the constructor or copy.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.MergeJsonObjectsAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Both inputs use OMIT_IDENTITY, so a null field is left out of the encoded bytes. Tags 1 and 2
 * fix each field's position on the wire, and data that is already encoded depends on them staying
 * the same.
 */
class MergeJsonObjects(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val jsonObject1: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val jsonObject2: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MergeJsonObjects, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MergeJsonObjects) return false
        // unknownFields take part in equality. Two messages with equal jsonObject1 and jsonObject2
        // still differ if only one of them was decoded with extra fields.
        if (unknownFields != other.unknownFields) return false
        if (jsonObject1 != other.jsonObject1) return false
        if (jsonObject2 != other.jsonObject2) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (jsonObject1?.hashCode() ?: 0)
            result = result * 37 + (jsonObject2?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (jsonObject1 != null) result += """jsonObject1=$jsonObject1"""
        if (jsonObject2 != null) result += """jsonObject2=$jsonObject2"""
        return result.joinToString(prefix = "MergeJsonObjects{", separator = ", ", postfix = "}")
    }

    public fun copy(
        jsonObject1: ZPInputParam? = this.jsonObject1,
        jsonObject2: ZPInputParam? = this.jsonObject2,
        unknownFields: ByteString = this.unknownFields,
    ): MergeJsonObjects = MergeJsonObjects(jsonObject1, jsonObject2, unknownFields)

    public companion object {
        // ADAPTER is the same object the constructor passes to Message. It registers the message
        // under its type URL with proto3 syntax and ties it to SystemMethods.proto.
        @JvmField
        public val ADAPTER: ProtoAdapter<MergeJsonObjects> = MergeJsonObjectsAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            MergeJsonObjects::class,
            "type.googleapis.com/MergeJsonObjects",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )

        private const val serialVersionUID: Long = 0L
    }
}
