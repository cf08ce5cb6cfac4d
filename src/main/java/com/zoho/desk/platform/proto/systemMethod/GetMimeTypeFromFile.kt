/*
 * Holds the input for looking up a MIME type from a file as an immutable proto3 message with one
 * optional file parameter. The companion ADAPTER encodes and decodes it and is passed to the Wire
 * Message base class with any unrecognised bytes. Equality and the cached hash combine those bytes
 * with the file parameter.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.GetMimeTypeFromFileAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * The schema names the field file, recorded as declaredName. The Kotlin property is file_, and
 * that is the name toString prints.
 */
public class GetMimeTypeFromFile(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        declaredName = "file",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val file_: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetMimeTypeFromFile, Nothing>(ADAPTER, unknownFields) {

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * The adapter is built once, from length-delimited encoding, the type URL, proto3 syntax
         * and the schema file name. The result is typed as ProtoAdapter<GetMimeTypeFromFile>.
         */
        @JvmField
        @Suppress("ClassName")
        val ADAPTER: ProtoAdapter<GetMimeTypeFromFile> = GetMimeTypeFromFileAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            GetMimeTypeFromFile::class,
            "type.googleapis.com/GetMimeTypeFromFile",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        ) as ProtoAdapter<GetMimeTypeFromFile>
    }

    /**
     * If file_ is not given, the current value is kept along with the unknown bytes.
     */
    fun copy(
        file_: ZPInputParam? = this.file_,
        unknownFields: ByteString = this.unknownFields
    ): GetMimeTypeFromFile = GetMimeTypeFromFile(file_, unknownFields)

    /**
     * The retained unknown bytes are compared before file_, and either one differing makes the
     * messages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetMimeTypeFromFile) return false
        if (unknownFields != other.unknownFields) return false
        if (file_ != other.file_) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached hash is computed only when it is 0. With empty unknown bytes and a null
        // file_, the result is hash(EMPTY) * 37 + 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + file_.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The property name is printed, so a set field appears as file_=… and an empty message
        // prints GetMimeTypeFromFile{}.
        if (file_ != null) result += """file_=$file_"""
        return result.joinToString(prefix = "GetMimeTypeFromFile{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see " +
                "https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * This always throws, and the ERROR-level deprecation rejects Kotlin calls at compile time.
     */
    override fun newBuilder(): Nothing = throw
    AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square" +
        ".github.io/wire/wire_compiler/#kotlin")

}
