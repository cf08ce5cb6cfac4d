/*
 * Wraps a single optional ZPInputParam, filePath, as an immutable proto3 Wire message encoded
 * through ReadFileAdapter, which ADAPTER exposes to Java as a static field. equals, hashCode and
 * toString combine filePath with the unknown fields retained from decoding. copy is the only way
 * to derive a changed instance.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.ReadFileAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * filePath is tag 1 with OMIT_IDENTITY, so leaving it null keeps it out of the encoded message.
 */
class ReadFile(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val filePath: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReadFile, Nothing>(ADAPTER, unknownFields) {

    companion object {

        private const val serialVersionUID: Long = 0

        @JvmField
        val ADAPTER: ProtoAdapter<ReadFile> = ReadFileAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ReadFile::class,
            "type.googleapis.com/ReadFile",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        )

    }

    /**
     * Passing filePath = null yields a message with no fields set that still carries the original
     * unknown fields.
     */
    fun copy(
        filePath: ZPInputParam? = this.filePath,
        unknownFields: ByteString = this.unknownFields,
    ): ReadFile = ReadFile(filePath, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReadFile) return false
        if (unknownFields != other.unknownFields) return false
        if (filePath != other.filePath) return false
        return true
    }

    // The hash is cached in Message.hashCode; 0 means not computed yet.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null filePath adds 0, so the hash then depends only on the unknown fields: u * 37.
            result = result * 37 + (filePath?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Produces ReadFile{filePath=...} when filePath is set and ReadFile{} otherwise.
     */
    override fun toString(): String = buildList<String> {
        if (filePath != null) add("filePath=$filePath")
    }.joinToString(", ").let {
        "ReadFile{$it}"
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * Always throws AssertionError; Kotlin callers are already blocked at compile time by the
     * ERROR deprecation level.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

}
