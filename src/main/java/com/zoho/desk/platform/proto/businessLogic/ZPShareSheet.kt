/*
 * Models a share request as an immutable proto3 message whose payload is exactly one of url, text
 * or data_, or none of them, with data_ nesting a ZPShareData that pairs file_ and mimeType. Each
 * class keeps its wire logic in a companion ADAPTER. encodedSize sums the tagged field sizes, and
 * encode writes fields by tag number and then the retained unknown bytes. decode reads tags until
 * the message ends and keeps unrecognised ones as unknownFields, and redact rebuilds the value
 * without unknown bytes. Values change only through copy, which reruns the constructor and so the
 * oneof check.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class ZPShareSheet(
    @field:WireField(
        tag = 1, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", oneofName = "item", schemaIndex = 0
    )
    val url: ZPInputParam? = null,
    @field:WireField(
        tag = 2, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", oneofName = "item", schemaIndex = 1
    )
    val text: ZPInputParam? = null,
    @field:WireField(
        tag = 3, declaredName = "data", adapter = "com.zoho.desk.platform.proto.businessLogic.ZPShareSheet\$ZPShareData#ADAPTER", oneofName = "item", schemaIndex = 2
    )
    val data_: ZPShareData? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPShareSheet, Nothing>(ADAPTER, unknownFields) {
    /**
     * Enforces the "item" oneof on every construction path, including copy and decode. copy(text =
     * t) on a value whose url is set throws IllegalArgumentException, and so does decoding bytes
     * that carry both tag 1 and tag 2.
     */
    init {
        // url, text and data_ share the "item" oneof
        require(countNonNull(url, text, data_) <= 1) { "At most one of url, text, data_ may be non-null" }
    }

    /**
     * Always throws AssertionError; build new values with the constructor or copy instead.
     */
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value, so switching the oneof member needs the old
     * member nulled in the same call, as in copy(url = null, text = t).
     */
    fun copy(
        url: ZPInputParam? = this.url,
        text: ZPInputParam? = this.text,
        data_: ZPShareData? = this.data_,
        unknownFields: ByteString = this.unknownFields
    ) = ZPShareSheet(url, text, data_, unknownFields)

    /**
     * Compares unknownFields first, so two values with equal url, text and data_ but different
     * retained unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPShareSheet) return false
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (text != other.text) return false
        if (data_ != other.data_) return false
        return true
    }

    /**
     * Caches the hash in the base class field and uses 0 to mean "not computed", so a hash that
     * really is 0 is recomputed on each call. With all three fields null, the result is
     * unknownFields.hashCode() multiplied by 37 three times.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (url?.hashCode() ?: 0)
            result = result * 37 + (text?.hashCode() ?: 0)
            result = result * 37 + (data_?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, so a value with no payload prints ZPShareSheet{} and one with
     * only text set prints ZPShareSheet{text=...}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (url != null) result += """url=$url"""
        if (text != null) result += """text=$text"""
        if (data_ != null) result += """data_=$data_"""
        return result.joinToString(prefix = "ZPShareSheet{", separator = ", ", postfix = "}")
    }

    /**
     * Nested payload for sharing a file. file_ and mimeType are independent rather than a oneof,
     * so either, both or neither may be set.
     */
    class ZPShareData(
        @field:WireField(
            tag = 1, declaredName = "file", label = WireField.Label.OMIT_IDENTITY, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", schemaIndex = 0
        )
        val file_: ZPInputParam? = null,
        @field:WireField(
            tag = 2, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", schemaIndex = 1
        )
        val mimeType: ZPInputParam? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPShareData, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(message = "Builders are not available for this message")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(
            file_: ZPInputParam? = this.file_,
            mimeType: ZPInputParam? = this.mimeType,
            unknownFields: ByteString = this.unknownFields
        ) = ZPShareData(file_, mimeType, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPShareData) return false
            if (unknownFields != other.unknownFields) return false
            if (file_ != other.file_) return false
            if (mimeType != other.mimeType) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (file_?.hashCode() ?: 0)
                result = result * 37 + (mimeType?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (file_ != null) result += """file_=$file_"""
            if (mimeType != null) result += """mimeType=$mimeType"""
            return result.joinToString(prefix = "ZPShareData{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ZPShareData> = object : ProtoAdapter<ZPShareData>(
                FieldEncoding.LENGTH_DELIMITED, ZPShareData::class, "type.googleapis.com/ZPShareSheet.ZPShareData", Syntax.PROTO_3, null, "BusinessLogic.proto"
            ) {
                // encodedSizeWithTag yields 0 for a null field, so the size covers only the fields
                // that are set plus the retained unknown bytes. It has to match what encode
                // writes.
                override fun encodedSize(value: ZPShareData): Int {
                    var size = value.unknownFields.size
                    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.file_)
                    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.mimeType)
                    return size
                }

                // Writes tag 1 then tag 2, skipping null fields, and appends unknownFields last so
                // unrecognised data survives a decode and re-encode.
                override fun encode(writer: ProtoWriter, value: ZPShareData) {
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.file_)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.mimeType)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end backwards, so these calls run
                // in the opposite order to produce the same bytes as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: ZPShareData) {
                    writer.writeBytes(value.unknownFields)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.mimeType)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.file_)
                }

                // Reads until the nested message ends. A tag seen twice replaces the earlier
                // value, and any tag other than 1 or 2 is kept in the returned unknownFields.
                override fun decode(reader: ProtoReader): ZPShareData {
                    var file_: ZPInputParam? = null
                    var mimeType: ZPInputParam? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> file_ = ZPInputParam.ADAPTER.decode(reader)
                            2 -> mimeType = ZPInputParam.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ZPShareData(
                        file_ = file_,
                        mimeType = mimeType,
                        unknownFields = unknownFields
                    )
                }

                // Redacts each set field through its own adapter and drops unknownFields; null
                // fields stay null.
                override fun redact(value: ZPShareData): ZPShareData = value.copy(
                    file_ = value.file_?.let(ZPInputParam.ADAPTER::redact),
                    mimeType = value.mimeType?.let(ZPInputParam.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPShareSheet> = object : ProtoAdapter<ZPShareSheet>(
            FieldEncoding.LENGTH_DELIMITED, ZPShareSheet::class, "type.googleapis.com/ZPShareSheet", Syntax.PROTO_3, null, "BusinessLogic.proto"
        ) {
            // Sums the three tagged payload sizes, each 0 when null, plus the retained unknown
            // bytes. Because of the oneof, at most one payload contributes.
            override fun encodedSize(value: ZPShareSheet): Int {
                var size = value.unknownFields.size
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.url)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.text)
                size += ZPShareData.ADAPTER.encodedSizeWithTag(3, value.data_)
                return size
            }

            // Writes url, text and data_ in ascending tag order, then unknownFields, giving
            // exactly the length computed by encodedSize.
            override fun encode(writer: ProtoWriter, value: ZPShareSheet) {
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.url)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.text)
                ZPShareData.ADAPTER.encodeWithTag(writer, 3, value.data_)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode in reverse call order, because ReverseProtoWriter
            // prepends; the output bytes are identical.
            override fun encode(writer: ReverseProtoWriter, value: ZPShareSheet) {
                writer.writeBytes(value.unknownFields)
                ZPShareData.ADAPTER.encodeWithTag(writer, 3, value.data_)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.text)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.url)
            }

            // Collects fields into locals and builds the message once at the end, so the oneof
            // check runs only on the final set of fields. Tags other than 1 to 3 go to
            // unknownFields.
            override fun decode(reader: ProtoReader): ZPShareSheet {
                var url: ZPInputParam? = null
                var text: ZPInputParam? = null
                var data_: ZPShareData? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = ZPInputParam.ADAPTER.decode(reader)
                        2 -> text = ZPInputParam.ADAPTER.decode(reader)
                        3 -> data_ = ZPShareData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPShareSheet(
                    url = url,
                    text = text,
                    data_ = data_,
                    unknownFields = unknownFields
                )
            }

            // Runs each present payload through its adapter's redact, including the nested
            // ZPShareData, and clears unknownFields.
            override fun redact(value: ZPShareSheet): ZPShareSheet = value.copy(
                url = value.url?.let(ZPInputParam.ADAPTER::redact),
                text = value.text?.let(ZPInputParam.ADAPTER::redact),
                data_ = value.data_?.let(ZPShareData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
