/*
 * Wraps two ZPInputParam inputs, filePath and file_, that form the oneof fileInput, so a message
 * carries a file path, a file, or neither, but never both. The init block enforces this on every
 * construction, including each copy. ReadDocumentAsTextAdapter, exposed as ADAPTER, is passed to
 * the Message base class. equals, hashCode and toString read both members plus the retained
 * unknown fields.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.ReadDocumentAsTextAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import com.squareup.wire.internal.countNonNull

/**
 * The second member is named file in the schema through declaredName, while the Kotlin property is
 * file_. Neither member carries a label, only the shared oneofName.
 */
class ReadDocumentAsText(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        oneofName = "fileInput",
        schemaIndex = 0,
    )
    val filePath: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        declaredName = "file",
        oneofName = "fileInput",
        schemaIndex = 1,
    )
    val file_: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReadDocumentAsText, Nothing>(ADAPTER, unknownFields) {

    companion object {

        private const val serialVersionUID: Long = 0

        @JvmField
        val ADAPTER: ProtoAdapter<ReadDocumentAsText> = ReadDocumentAsTextAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ReadDocumentAsText::class,
            "type.googleapis.com/ReadDocumentAsText",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        )

    }

    init {
        // filePath and file_ belong to the same oneof, so only one may be set.
        require(countNonNull(filePath, file_) <= 1) { "At most one of filePath, file_ may be non-null" }
    }

    /**
     * copy reruns the init check, so copy(file_ = f) on a message whose filePath is set throws
     * IllegalArgumentException from require. To switch members, pass filePath = null alongside.
     */
    fun copy(
        filePath: ZPInputParam? = this.filePath,
        file_: ZPInputParam? = this.file_,
        unknownFields: ByteString = this.unknownFields,
    ): ReadDocumentAsText = ReadDocumentAsText(filePath, file_, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReadDocumentAsText) return false
        // Both oneof members are compared, so a message with only filePath set never equals one
        // with only file_ set, even when the two values are equal.
        if (unknownFields != other.unknownFields) return false
        if (filePath != other.filePath) return false
        if (file_ != other.file_) return false
        return true
    }

    // The hash is cached in Message.hashCode; 0 means not computed yet.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (filePath?.hashCode() ?: 0)
            // Because at most one member is non-null, the result is u * 37 * 37 + b when only
            // file_ is set, or (u * 37 + a) * 37 when only filePath is set, where u is the
            // unknown-field hash.
            result = result * 37 + (file_?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Since the oneof allows one member at most, the braces hold either a single entry or none.
     */
    override fun toString(): String = buildList<String> {
        if (filePath != null) add("filePath=$filePath")
        if (file_ != null) add("file_=$file_")
    }.joinToString(", ").let {
        "ReadDocumentAsText{$it}"
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

}
