/*
 * Models a field-less message that holds nothing but the unknown-field bytes given to its
 * constructor. The companion ADAPTER does every wire conversion, copy rebuilds an instance from
 * those bytes, and equality and hashing rest on them alone.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import proto.adapters.ClearStorageAdapter
import kotlin.jvm.JvmField
import okio.ByteString

class ClearStorage(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClearStorage, Nothing>(ADAPTER, unknownFields) {

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ClearStorage> =
            ClearStorageAdapter(
                FieldEncoding.LENGTH_DELIMITED,
                ClearStorage::class,
                "type.googleapis.com/ClearStorage",
                Syntax.PROTO_3,
                null,
                "BusinessLogic.proto"
            )
    }

    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Called with no argument, this returns a new instance equal to the current one.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): ClearStorage =
        ClearStorage(unknownFields)

    /**
     * Any two instances with equal unknown-field bytes are equal, so two empty ones always compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClearStorage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        return unknownFields.hashCode()
    }

    /**
     * Prints the same text whatever unknown fields are held.
     */
    override fun toString(): String = "ClearStorage{}"
}
