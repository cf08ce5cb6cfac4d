/*
 * Stands for a clear-file-storage request that carries no operands: an empty proto3 Wire message
 * whose only state is the unknownFields bytes kept from decoding. The companion ADAPTER serializes
 * it.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString
import proto.adapters.ClearFileStorageAdapter

class ClearFileStorage(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClearFileStorage, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality rests on unknownFields alone.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClearFileStorage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Not cached, unlike the messages that have fields, since it is just the hash of
     * unknownFields.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The text is constant and never shows unknownFields, so two unequal instances can print the
     * same.
     */
    override fun toString(): String = "ClearFileStorage{}"

    fun copy(
        unknownFields: ByteString = this.unknownFields,
    ): ClearFileStorage = ClearFileStorage(unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ClearFileStorage> = ClearFileStorageAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ClearFileStorage::class,
            "type.googleapis.com/ClearFileStorage",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        )
    }
}
