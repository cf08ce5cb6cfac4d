/*
 * Holds one immutable proto3 message with three optional sub-messages: an input parameter, a list
 * adapter and overlap-list properties. The companion `ADAPTER` moves it to and from the protobuf
 * wire format. `decode` collects each recognized tag into a local variable and then builds a
 * single instance. Both `encode` variants write only the fields that are present and append the
 * bytes of unrecognized fields, so those bytes survive a decode/encode round trip. Equality,
 * hashing and `copy` all include those unknown bytes, and the hash is cached after its first
 * computation.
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
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Each property is nullable, and null means the field is absent. With the `OMIT_IDENTITY` label,
 * the adapter skips the field entirely rather than writing an empty message.
 */
class ZPOverlapList(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "data",
        schemaIndex = 0
    )
    val data_: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPListAdapter#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "adapter",
        schemaIndex = 1
    )
    val adapter_: ZPListAdapter? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPOverlapListProperty#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "property",
        schemaIndex = 2
    )
    val property_: ZPOverlapListProperty? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPOverlapList, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, so there is no builder; use `copy` to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPOverlapList) return false
        // Unknown bytes take part in equality, so two messages with identical known fields but
        // different unrecognized data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (data_ != other.data_) return false
        if (adapter_ != other.adapter_) return false
        if (property_ != other.property_) return false
        return true
    }

    override fun hashCode(): Int {
        // `hashCode` here is the cached value inherited from `Message`, where 0 means "not
        // computed yet". A message whose real hash is 0 is simply recomputed on every call, which
        // is still correct.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the field's hash, with a null field adding 0.
            // For example, unknown-fields hash h with all fields null gives h*37*37*37.
            result = result * 37 + (data_?.hashCode() ?: 0)
            result = result * 37 + (adapter_?.hashCode() ?: 0)
            result = result * 37 + (property_?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with nothing set prints as "ZPOverlapList{}".
        data_?.let { result += """data_=${it}""" }
        adapter_?.let { result += """adapter_=${it}""" }
        property_?.let { result += """property_=${it}""" }
        return result.joinToString(
            prefix = "ZPOverlapList{",
            separator = ", ",
            postfix = "}",
        )
    }

    /**
     * Every argument defaults to the current value, including `unknownFields`, so a plain `copy()`
     * keeps unrecognized bytes.
     */
    fun copy(
        data_: ZPInputParam? = this.data_,
        adapter_: ZPListAdapter? = this.adapter_,
        property_: ZPOverlapListProperty? = this.property_,
        unknownFields: ByteString = this.unknownFields,
    ): ZPOverlapList = ZPOverlapList(data_, adapter_, property_, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPOverlapList> = object :
            ProtoAdapter<ZPOverlapList>(
                FieldEncoding.LENGTH_DELIMITED, 
                ZPOverlapList::class, 
                "type.googleapis.com/ZPOverlapList", 
                Syntax.PROTO_3, 
                null, 
                "UIItem.proto"
            ) {
            override fun encodedSize(value: ZPOverlapList): Int {
                // The size starts from the unknown bytes because both `encode` methods append
                // them. Each present field then adds its tag, its length prefix and its body.
                var size = value.unknownFields.size
                if (value.data_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.data_)
                if (value.adapter_ != null) size += ZPListAdapter.ADAPTER.encodedSizeWithTag(2, value.adapter_)
                if (value.property_ != null) size += ZPOverlapListProperty.ADAPTER.encodedSizeWithTag(3, value.property_)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPOverlapList) {
                if (value.data_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.data_)
                if (value.adapter_ != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 2, value.adapter_)
                if (value.property_ != null) ZPOverlapListProperty.ADAPTER.encodeWithTag(writer, 3, value.property_)
                // Unknown fields go after all known fields, which matches how `encodedSize` counts
                // them.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ZPOverlapList) {
                // `ReverseProtoWriter` fills its buffer from the end backwards, so the calls run
                // in the opposite order: unknown bytes first, then tags 3, 2 and 1. The resulting
                // bytes match the forward `encode`.
                writer.writeBytes(value.unknownFields)
                if (value.property_ != null) ZPOverlapListProperty.ADAPTER.encodeWithTag(writer, 3, value.property_)
                if (value.adapter_ != null) ZPListAdapter.ADAPTER.encodeWithTag(writer, 2, value.adapter_)
                if (value.data_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.data_)
            }

            override fun decode(reader: ProtoReader): ZPOverlapList {
                var data_: ZPInputParam? = null
                var adapter_: ZPListAdapter? = null
                var property_: ZPOverlapListProperty? = null
                // `forEachTag` reads each field in turn and returns the raw bytes of any tags
                // passed to `readUnknownField`. If a tag appears more than once, the later value
                // replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> data_ = ZPInputParam.ADAPTER.decode(reader)
                        2 -> adapter_ = ZPListAdapter.ADAPTER.decode(reader)
                        3 -> property_ = ZPOverlapListProperty.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPOverlapList(
                    data_ = data_,
                    adapter_ = adapter_,
                    property_ = property_,
                    unknownFields = unknownFields
                )
            }

            // Each present sub-message is redacted through its own adapter, and the unknown bytes
            // are dropped because their content cannot be inspected.
            override fun redact(value: ZPOverlapList): ZPOverlapList = value.copy(
                data_ = value.data_?.let { ZPInputParam.ADAPTER.redact(it) },
                adapter_ = value.adapter_?.let { ZPListAdapter.ADAPTER.redact(it) },
                property_ = value.property_?.let { ZPOverlapListProperty.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
