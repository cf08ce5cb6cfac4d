/*
 * Holds the start-up settings as a proto3 message: an optional ZPAuth, a start method id string,
 * and a map from string keys to ZPMethod values. Reading and writing go through ZPAppStartAdapter.
 * Equality and hashing cover every field plus the bytes kept for unrecognised fields, so two
 * messages match only if both agree.
 */
package com.zoho.desk.platform.proto.appStart

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import proto.adapters.ZPAppStartAdapter
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import okio.ByteString

class ZPAppStart(
    @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.appStart.ZPAuth#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val auth: ZPAuth? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val onStartMethodId: String = "",
    onStartMethod: Map<String, ZPMethod> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPAppStart, Nothing>(ADAPTER, unknownFields) {
    /**
     * The map is declared in the body rather than the constructor, so the stored value is whatever
     * immutableCopyOf returns for the argument. A map field has both a keyAdapter and a value
     * adapter, and an empty map adds no entries to the output.
     */
    @field:WireField(tag = 3, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMethod#ADAPTER", schemaIndex = 2)
    val onStartMethod: Map<String, ZPMethod> = immutableCopyOf("onStartMethod", onStartMethod)

    @Deprecated(message = "Builders are not supported", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value. The result is built through the constructor, so
     * the map is passed through immutableCopyOf again.
     */
    fun copy(
        auth: ZPAuth? = this.auth,
        onStartMethodId: String = this.onStartMethodId,
        onStartMethod: Map<String, ZPMethod> = this.onStartMethod,
        unknownFields: ByteString = this.unknownFields,
    ): ZPAppStart = ZPAppStart(auth, onStartMethodId, onStartMethod, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPAppStart) return false
        // The unknown bytes are compared first. Two messages that differ only in fields this class
        // cannot parse are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        if (auth != other.auth) return false
        if (onStartMethodId != other.onStartMethodId) return false
        if (onStartMethod != other.onStartMethod) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose combined hash is really 0 is recomputed on every call. Each step
        // multiplies by 37 and adds the next field's hash, and Int overflow wraps.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (auth?.hashCode() ?: 0)
            result = result * 37 + onStartMethodId.hashCode()
            result = result * 37 + onStartMethod.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * A null auth and an empty map are left out, but onStartMethodId is always printed. An empty
     * instance shows as "ZPAppStart{onStartMethodId=}".
     */
    override fun toString(): String = buildList {
        if (auth != null) add("auth=$auth")
        add("onStartMethodId=$onStartMethodId")
        if (onStartMethod.isNotEmpty()) add("onStartMethod=$onStartMethod")
    }.joinToString(prefix = "ZPAppStart{", separator = ", ", postfix = "}")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPAppStart> = ZPAppStartAdapter(FieldEncoding.LENGTH_DELIMITED, ZPAppStart::class, Syntax.PROTO_3)

        private const val serialVersionUID: Long = 0L
    }
}
