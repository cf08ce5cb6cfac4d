/*
 * Models a message with no declared fields. Its only state is the unknown-field bytes it was built
 * or decoded with, which default to empty. All encoding and decoding go through the companion
 * ADAPTER. equals and hashCode compare only those bytes, and toString leaves them out.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import proto.adapters.ClearImageCacheAdapter
import kotlin.jvm.JvmField
import okio.ByteString

class ClearImageCache(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClearImageCache, Nothing>(ADAPTER, unknownFields) {

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * This is the one adapter passed to the Message superclass. Instances must be serialized
         * through it, because newBuilder always throws.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ClearImageCache> =
            ClearImageCacheAdapter(
                FieldEncoding.LENGTH_DELIMITED,
                ClearImageCache::class,
                "type.googleapis.com/ClearImageCache",
                Syntax.PROTO_3,
                null,
                "BusinessLogic.proto"
            )
    }

    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(unknownFields: ByteString = this.unknownFields): ClearImageCache =
        ClearImageCache(unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClearImageCache) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        return unknownFields.hashCode()
    }

    /**
     * Unknown fields are not printed, so two unequal instances can produce the same text.
     */
    override fun toString(): String = "ClearImageCache{}"
}
