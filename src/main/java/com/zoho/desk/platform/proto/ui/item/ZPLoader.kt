/*
 * Holds a choice of loader as a proto3 oneof named LoaderType: at most one of a default, circular
 * or linear loader property may be set. The init block enforces this on every construction, and
 * decode ends by calling the constructor, so the rule also applies to decoded input. The companion
 * ADAPTER sizes, encodes and decodes the message with tags 1 to 3. Null members are passed
 * straight to the nested adapters, which size and write nothing for null, so only the chosen
 * member reaches the wire. Unrecognised tags are kept in unknownFields.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import java.io.IOException
import okio.ByteString

class ZPLoader(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPDefaultLoaderProperty#ADAPTER",
        oneofName = "LoaderType",
        schemaIndex = 0
    )
    val defaultLoader: ZPDefaultLoaderProperty? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPCircularProgressProperty#ADAPTER",
        oneofName = "LoaderType",
        schemaIndex = 1
    )
    val circularLoader: ZPCircularProgressProperty? = null,

    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPLinearProgressProperty#ADAPTER",
        oneofName = "LoaderType",
        schemaIndex = 2
    )
    val linearLoader: ZPLinearProgressProperty? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPLoader, Nothing>(ADAPTER, unknownFields) {
    /**
     * countNonNull counts the three loader arguments; with two or more set, require throws
     * IllegalArgumentException with the message below. For example, copy(circularLoader = x) on an
     * instance whose defaultLoader is set gives two non-null members and throws.
     */
    init {
        require(countNonNull(defaultLoader, circularLoader, linearLoader) <= 1) {
            "At most one of defaultLoader, circularLoader, linearLoader may be non-null"
        }
    }

    /**
     * Always throws AssertionError; copy is the way to derive a changed instance, and it goes
     * through the same one-of check.
     */
    @Deprecated("Builders are not available for this message")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * To switch loader type, pass null for the member currently set along with the new one, since
     * copy keeps existing values by default.
     */
    fun copy(
        defaultLoader: ZPDefaultLoaderProperty? = this.defaultLoader,
        circularLoader: ZPCircularProgressProperty? = this.circularLoader,
        linearLoader: ZPLinearProgressProperty? = this.linearLoader,
        unknownFields: ByteString = this.unknownFields
    ): ZPLoader = ZPLoader(defaultLoader, circularLoader, linearLoader, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPLoader> = object : ProtoAdapter<ZPLoader>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPLoader::class,
            "type.googleapis.com/ZPLoader",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // Each adapter call adds 0 for a null member, so the total is the unknown-field size
            // plus the tagged size of at most one loader.
            override fun encodedSize(value: ZPLoader): Int {
                var size = value.unknownFields.size
                size += ZPDefaultLoaderProperty.ADAPTER.encodedSizeWithTag(1, value.defaultLoader)
                size += ZPCircularProgressProperty.ADAPTER.encodedSizeWithTag(2, value.circularLoader)
                size += ZPLinearProgressProperty.ADAPTER.encodedSizeWithTag(3, value.linearLoader)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ZPLoader) {
                ZPDefaultLoaderProperty.ADAPTER.encodeWithTag(writer, 1, value.defaultLoader)
                ZPCircularProgressProperty.ADAPTER.encodeWithTag(writer, 2, value.circularLoader)
                ZPLinearProgressProperty.ADAPTER.encodeWithTag(writer, 3, value.linearLoader)
                writer.writeBytes(value.unknownFields)
            }

            // Writes in reverse tag order because the reverse writer prepends; the resulting bytes
            // match the forward encode.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: ZPLoader) {
                writer.writeBytes(value.unknownFields)
                ZPLinearProgressProperty.ADAPTER.encodeWithTag(writer, 3, value.linearLoader)
                ZPCircularProgressProperty.ADAPTER.encodeWithTag(writer, 2, value.circularLoader)
                ZPDefaultLoaderProperty.ADAPTER.encodeWithTag(writer, 1, value.defaultLoader)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ZPLoader {
                var defaultLoader: ZPDefaultLoaderProperty? = null
                var circularLoader: ZPCircularProgressProperty? = null
                var linearLoader: ZPLinearProgressProperty? = null
                // The token marks where this message's fields begin and must go back to
                // endMessageAndGetUnknownFields to collect any skipped tags.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        // If the input carries more than one loader tag, each is kept in its own
                        // variable and the constructor call below throws IllegalArgumentException,
                        // so decoding fails instead of picking one. A repeated single tag keeps
                        // its last value.
                        1 -> defaultLoader = ZPDefaultLoaderProperty.ADAPTER.decode(reader)
                        2 -> circularLoader = ZPCircularProgressProperty.ADAPTER.decode(reader)
                        3 -> linearLoader = ZPLinearProgressProperty.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPLoader(
                    defaultLoader = defaultLoader,
                    circularLoader = circularLoader,
                    linearLoader = linearLoader,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redacts the set member through its own adapter and clears unknownFields; null
            // members stay null, so the result still meets the one-of rule.
            override fun redact(value: ZPLoader): ZPLoader = value.copy(
                defaultLoader = value.defaultLoader?.let { ZPDefaultLoaderProperty.ADAPTER.redact(it) },
                circularLoader = value.circularLoader?.let { ZPCircularProgressProperty.ADAPTER.redact(it) },
                linearLoader = value.linearLoader?.let { ZPLinearProgressProperty.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPLoader) return false
        // Unknown fields count toward equality alongside the three members.
        if (unknownFields != other.unknownFields) return false
        if (defaultLoader != other.defaultLoader) return false
        if (circularLoader != other.circularLoader) return false
        if (linearLoader != other.linearLoader) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Caches the result in the inherited hashCode field and recomputes while it is 0. For
        // example, with only circularLoader set to hash h and an unknown-field hash of u, the
        // value is ((u*37+0)*37+h)*37+0.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (defaultLoader?.hashCode() ?: 0)
            result = result * 37 + (circularLoader?.hashCode() ?: 0)
            result = result * 37 + (linearLoader?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Prints only the set member, e.g. ZPLoader{linearLoader=...}, or ZPLoader{} when none is set.
     */
    override fun toString(): String = buildList(3) {
        defaultLoader?.let { add("defaultLoader=$it") }
        circularLoader?.let { add("circularLoader=$it") }
        linearLoader?.let { add("linearLoader=$it") }
    }.joinToString(separator = ", ", prefix = "ZPLoader{", postfix = "}")

}
