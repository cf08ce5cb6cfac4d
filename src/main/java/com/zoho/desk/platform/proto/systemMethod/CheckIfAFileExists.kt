/*
 * Carries one optional ZPInputParam, filePath, naming the file whose existence is to be checked,
 * in an immutable proto3 Wire message, and preserves unrecognized bytes in unknownFields.
 * Serialization runs through the companion ADAPTER, which every instance receives through the
 * Message constructor. Equality, hashing and the string form are all built from filePath and
 * unknownFields.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.CheckIfAFileExistsAdapter

/**
 * filePath is optional, and when it is null OMIT_IDENTITY skips it on encode.
 */
class CheckIfAFileExists(
    @WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val filePath: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CheckIfAFileExists, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is checked before filePath, so differing unread bytes alone make two messages
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckIfAFileExists) return false
        if (unknownFields != other.unknownFields) return false
        if (filePath != other.filePath) return false
        return true
    }

    /**
     * Computed once and stored in the inherited cache field. The value is hash(unknownFields)·37 +
     * hash(filePath), with null filePath adding 0.
     */
    override fun hashCode(): Int {
        var hash = hashCode
        if (hash == 0) {
            hash = unknownFields.hashCode()
            hash = hash * 37 + filePath.hashCode()
            hashCode = hash
        }
        return hash
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        filePath?.let { result += """filePath=${it}""" }
        return result.joinToString(prefix = "CheckIfAFileExists{", separator = ", ", postfix = "}")
    }

    fun copy(
        filePath: ZPInputParam? = this.filePath,
        unknownFields: ByteString = this.unknownFields,
    ): CheckIfAFileExists = CheckIfAFileExists(filePath, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // Created once with the companion object. The type URL and the SystemMethods.proto source
        // name identify this message within its schema.
        @JvmField
        val ADAPTER: ProtoAdapter<CheckIfAFileExists> = CheckIfAFileExistsAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            CheckIfAFileExists::class,
            "type.googleapis.com/CheckIfAFileExists",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        )
    }
}
