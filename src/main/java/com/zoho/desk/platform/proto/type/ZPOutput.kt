/*
 * Names an output and the ZPScope it belongs to as an immutable proto3 Wire message, defaulting to
 * an empty name and Method. copy produces variants. equals and the cached hashCode compare
 * unknownFields, name and scope in that order. The companion ADAPTER, built by ZPOutputAdapter, is
 * handed to Message for encoding.
 */
package com.zoho.desk.platform.proto.type

import proto.adapters.ZPOutputAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ZPOutput (
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0, )
    val name: String = "",
    @WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPScope#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1, )
    val scope: ZPScope = ZPScope.Method,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPOutput, Nothing>(ADAPTER, unknownFields) {

    /**
     * copy(scope = ...) keeps the name and unknownFields of this instance.
     */
    fun copy(
        name: String = this.name,
        scope: ZPScope = this.scope,
        unknownFields: ByteString = this.unknownFields,
    ): ZPOutput = ZPOutput(name, scope, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPOutput) return false
        // unknownFields is checked before the named fields, so an instance holding unknown bytes
        // is not equal to one with the same name and scope but empty unknownFields.
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (scope != other.scope) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The hash is computed once: with h0 from unknownFields the result is (h0*37 + name
        // hash)*37 + scope hash, and it is stored in the Message cache unless it comes out as 0.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + scope.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        result += """scope=$scope"""
        return result.joinToString(prefix = "ZPOutput{", separator = ", ", postfix = "}")
    }

    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPOutput> = ZPOutputAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPOutput::class,
            "type.googleapis.com/ZPOutput",
            Syntax.PROTO_3,
            null,
            "Type.proto"
        )

        private const val serialVersionUID: Long = 0L
    }
}
