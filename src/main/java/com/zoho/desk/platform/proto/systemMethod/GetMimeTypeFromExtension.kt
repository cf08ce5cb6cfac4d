/*
 * Holds the input for looking up a MIME type from a file extension as an immutable proto3 message
 * with one optional extension parameter. The companion ADAPTER encodes and decodes it and is given
 * to the Wire Message base class with any unrecognised bytes. Equality and the cached hash cover
 * those bytes and the extension.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.GetMimeTypeFromExtensionAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * The extension is nullable and defaults to null, so an instance made with no arguments has no
 * extension set.
 */
public class GetMimeTypeFromExtension(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val extension: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetMimeTypeFromExtension, Nothing>(ADAPTER, unknownFields) {

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * The adapter is built once, from length-delimited encoding, the type URL, proto3 syntax
         * and the schema file name.
         */
        @JvmField
        @Suppress("ClassName")
        val ADAPTER: ProtoAdapter<GetMimeTypeFromExtension> = GetMimeTypeFromExtensionAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            GetMimeTypeFromExtension::class,
            "type.googleapis.com/GetMimeTypeFromExtension",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )
    }

    /**
     * Omitted parameters keep their current values, so copy() returns a new instance equal to this
     * one.
     */
    fun copy(
        extension: ZPInputParam? = this.extension,
        unknownFields: ByteString = this.unknownFields
    ): GetMimeTypeFromExtension = GetMimeTypeFromExtension(extension, unknownFields)

    /**
     * A message with the same extension but different retained unknown bytes does not equal this
     * one.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetMimeTypeFromExtension) return false
        if (unknownFields != other.unknownFields) return false
        if (extension != other.extension) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value is reused unless it is 0. With empty unknown bytes and no extension,
        // the result is hash(EMPTY) * 37, because a null extension adds 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + extension.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // With no extension set, this prints GetMimeTypeFromExtension{}.
        if (extension != null) result += """extension=$extension"""
        return result.joinToString(prefix = "GetMimeTypeFromExtension{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see " +
                "https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * This always throws, and the ERROR-level deprecation prevents Kotlin calls from compiling.
     */
    override fun newBuilder(): Nothing = throw
    AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square" +
        ".github.io/wire/wire_compiler/#kotlin")

}
