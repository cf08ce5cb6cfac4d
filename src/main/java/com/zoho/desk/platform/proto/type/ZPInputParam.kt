/*
 * Describes one named input as an immutable proto3 Wire message. It holds a name, an optional
 * typed value, a ZPScope that defaults to Method, and an optional jsonDotPath string. Instances
 * change only through copy. Equality and the cached hash cover every field plus unknownFields. The
 * companion ADAPTER, built by ZPInputParamAdapter, is passed to Message for encoding.
 */
package com.zoho.desk.platform.proto.type

import proto.adapters.ZPInputParamAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ZPInputParam (
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0, )
    val name: String = "",
    @WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.TypedValue#ADAPTER",
        declaredName = "value",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1, )
    val value_: TypedValue? = null,
    @WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPScope#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2, )
    val scope: ZPScope = ZPScope.Method,
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3, )
    val jsonDotPath: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPInputParam, Nothing>(ADAPTER, unknownFields) {

    /**
     * Keeps unknownFields by default, so a copied parameter carries the same unrecognised bytes as
     * its source.
     */
    fun copy(
        name: String = this.name,
        value_: TypedValue? = this.value_,
        scope: ZPScope = this.scope,
        jsonDotPath: String? = this.jsonDotPath,
        unknownFields: ByteString = this.unknownFields,
    ): ZPInputParam = ZPInputParam(name, value_, scope, jsonDotPath, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPInputParam) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        // This comparison is null-safe: two params with no value are equal on this field, while
        // null and a set value differ.
        if (value_ != other.value_) return false
        if (scope != other.scope) return false
        if (jsonDotPath != other.jsonDotPath) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            // A null value_ or jsonDotPath contributes 0 to the hash, so an absent field still
            // shifts the result by the factor 37 without throwing.
            result = result * 37 + (value_?.hashCode() ?: 0)
            result = result * 37 + scope.hashCode()
            result = result * 37 + (jsonDotPath?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        // value_ and jsonDotPath are printed only when set, so with every default the output is
        // ZPInputParam{name=, scope=Method}.
        if (value_ != null) result += """value_=$value_"""
        result += """scope=$scope"""
        if (jsonDotPath != null) result += """jsonDotPath=${sanitize(jsonDotPath)}"""
        return result.joinToString(prefix = "ZPInputParam{", separator = ", ", postfix = "}")
    }

    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        // The adapter is assigned without a cast, so ZPInputParamAdapter is already typed as
        // ProtoAdapter<ZPInputParam>.
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPInputParam> = ZPInputParamAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPInputParam::class,
            "type.googleapis.com/ZPInputParam",
            Syntax.PROTO_3,
            null,
            "Type.proto"
        )

        private const val serialVersionUID: Long = 0L
    }
}
