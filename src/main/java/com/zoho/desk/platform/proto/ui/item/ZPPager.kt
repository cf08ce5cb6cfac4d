/*
 * Holds an immutable proto3 pager description made of an optional data input, an input view type,
 * a list of screen entries, an optional selected position and a tab view key, with ZPScreenData as
 * the nested type for one screen's id and arguments. Each type pairs its value class with a
 * companion ADAPTER that sizes, encodes, decodes and redacts it. ZPPager's adapter hands each
 * screen to ZPScreenData.ADAPTER, which in turn hands each argument to ZPArgument.ADAPTER. Bytes
 * with unrecognised tags are kept in unknownFields on decode and written back on encode, so a
 * decode-then-encode round trip does not lose them.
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
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

/**
 * With OMIT_IDENTITY, a null message field or an empty tabViewKey counts as unset and is skipped
 * on the wire, so after a round trip it cannot be told apart from a field that was never set.
 */
class ZPPager(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        declaredName = "data",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val data_: ZPInputParam? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPListAdapter${'$'}ZPInputViewType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val inputViewType: ZPListAdapter.ZPInputViewType? = null,

    screens: List<ZPScreenData> = emptyList(),

    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val selectedPosition: ZPInputParam? = null,

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val tabViewKey: String = "",

    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPPager, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPPager${'$'}ZPScreenData#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2
    )
    /**
     * The constructor argument is copied into an immutable list, so a caller that later changes
     * its own list cannot change this message or its cached hash.
     */
    val screens: List<ZPScreenData> = immutableCopyOf("screens", screens)

    /**
     * This always throws; build changed instances with copy instead.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Defaults reuse the current values, unknown fields included. Pass ByteString.EMPTY to drop
     * them.
     */
    fun copy(
        data_: ZPInputParam? = this.data_,
        inputViewType: ZPListAdapter.ZPInputViewType? = this.inputViewType,
        screens: List<ZPScreenData> = this.screens,
        selectedPosition: ZPInputParam? = this.selectedPosition,
        tabViewKey: String = this.tabViewKey,
        unknownFields: ByteString = this.unknownFields
    ): ZPPager = ZPPager(data_, inputViewType, screens, selectedPosition, tabViewKey, unknownFields)

    /**
     * Unknown fields take part in equality, so two pagers with identical known fields but
     * different unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPPager) return false
        if (unknownFields != other.unknownFields) return false
        return data_ == other.data_
                && inputViewType == other.inputViewType
                && screens == other.screens
                && selectedPosition == other.selectedPosition
                && tabViewKey == other.tabViewKey
    }

    /**
     * The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a hash
     * that really works out to 0 is recomputed on every call; caching is sound only because every
     * field is immutable.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (data_?.hashCode() ?: 0)
            result = result * 37 + (inputViewType?.hashCode() ?: 0)
            result = result * 37 + screens.hashCode()
            result = result * 37 + (selectedPosition?.hashCode() ?: 0)
            result = result * 37 + tabViewKey.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null fields and an empty screens list are left out, but tabViewKey is always printed, so a
     * default instance prints as ZPPager{tabViewKey=}; values are shown unredacted.
     */
    override fun toString(): String = buildList {
        data_?.let { add("data_=$it") }
        inputViewType?.let { add("inputViewType=$it") }
        if (screens.isNotEmpty()) add("screens=$screens")
        selectedPosition?.let { add("selectedPosition=$it") }
        tabViewKey.let { add("tabViewKey=$it") }
    }.joinToString(separator = ", ", prefix = "ZPPager{", postfix = "}")

    /**
     * One page of the pager, identified by screenId and carrying the arguments passed to it; tag 2
     * is repeated, so each argument entry appears as its own field on the wire.
     */
    class ZPScreenData(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val screenId: String = "",

        arguments: List<ZPArgument> = emptyList(),

        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPScreenData, Nothing>(ADAPTER, unknownFields) {

        @field:WireField(
            tag = 2,
            adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 1
        )
        // Copied for the same reason as screens above, keeping the message immutable after
        // construction.
        val arguments: List<ZPArgument> = immutableCopyOf("arguments", arguments)

        @Deprecated(level = DeprecationLevel.ERROR, message = "Shouldn't be used in Kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(
            screenId: String = this.screenId,
            arguments: List<ZPArgument> = this.arguments,
            unknownFields: ByteString = this.unknownFields
        ): ZPScreenData = ZPScreenData(screenId, arguments, unknownFields)

        // Like the outer equals, this compares unknownFields first and then screenId and
        // arguments.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPScreenData) return false
            if (unknownFields != other.unknownFields) return false
            return screenId == other.screenId
                    && arguments == other.arguments
        }

        // Cached in the same way as the outer hash, starting from unknownFields and folding in
        // each field with a multiplier of 37.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + screenId.hashCode()
                result = result * 37 + arguments.hashCode()
                hashCode = result
            }
            return result
        }

        // screenId is always printed, so a default instance prints as ZPScreenData{screenId=}.
        override fun toString(): String = buildList {
            screenId.let { add("screenId=$it") }
            if (arguments.isNotEmpty()) add("arguments=$arguments")
        }.joinToString(separator = ", ", prefix = "ZPScreenData{", postfix = "}")

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ZPScreenData> = object : ProtoAdapter<ZPScreenData>(
                FieldEncoding.LENGTH_DELIMITED,
                ZPScreenData::class,
                "type.googleapis.com/ZPPager.ZPScreenData",
                Syntax.PROTO_3,
                null,
                "UIItem.proto"
            ) {
                // This must count exactly the bytes that both encode methods write, because an
                // enclosing message uses it to size this message's length prefix; an empty
                // arguments list adds nothing.
                override fun encodedSize(value: ZPScreenData): Int {
                    var size = value.unknownFields.size
                    if (value.screenId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.screenId)
                    size += ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(2, value.arguments)
                    return size
                }

                // Fields go out in ascending tag order, followed by the raw unknown bytes saved at
                // decode time.
                override fun encode(writer: ProtoWriter, value: ZPScreenData) {
                    if (value.screenId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screenId)
                    ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.arguments)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end backwards, so the steps run in
                // the opposite order to produce the same layout as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: ZPScreenData) {
                    writer.writeBytes(value.unknownFields)
                    ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.arguments)
                    if (value.screenId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screenId)
                }

                // Locals start at proto3 defaults so absent tags leave them unset; a repeated tag
                // 1 keeps its last value, while every tag 2 entry is appended in arrival order.
                override fun decode(reader: ProtoReader): ZPScreenData {
                    var screenId: String = ""
                    val arguments = mutableListOf<ZPArgument>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> screenId = ProtoAdapter.STRING.decode(reader)
                            2 -> arguments.add(ZPArgument.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ZPScreenData(
                        screenId = screenId,
                        arguments = arguments,
                        unknownFields = unknownFields
                    )
                }

                // Redaction keeps screenId, redacts each argument through its own adapter and
                // drops unknown bytes, since their content cannot be inspected.
                override fun redact(value: ZPScreenData): ZPScreenData = value.copy(
                    arguments = value.arguments.redactElements(ZPArgument.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            // A fixed serial version keeps Java serialization of this message stable.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * The type URL and proto file name identify this message type, for example when it is packed
     * into an Any.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPPager> = object : ProtoAdapter<ZPPager>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPPager::class,
            "type.googleapis.com/ZPPager",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // Each optional field is counted only when encode would write it, which keeps this
            // total equal to the bytes actually produced.
            override fun encodedSize(value: ZPPager): Int {
                var size = value.unknownFields.size
                if (value.data_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.data_)
                if (value.inputViewType != null) size += ZPListAdapter.ZPInputViewType.ADAPTER.encodedSizeWithTag(2, value.inputViewType)
                size += ZPScreenData.ADAPTER.asRepeated().encodedSizeWithTag(3, value.screens)
                if (value.selectedPosition != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.selectedPosition)
                if (value.tabViewKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.tabViewKey)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPPager) {
                if (value.data_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.data_)
                if (value.inputViewType != null) ZPListAdapter.ZPInputViewType.ADAPTER.encodeWithTag(writer, 2, value.inputViewType)
                ZPScreenData.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.screens)
                if (value.selectedPosition != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.selectedPosition)
                if (value.tabViewKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tabViewKey)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode in reverse, writing unknown bytes first and tag 1 last so
            // the finished buffer reads in ascending tag order.
            override fun encode(writer: ReverseProtoWriter, value: ZPPager) {
                writer.writeBytes(value.unknownFields)
                if (value.tabViewKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tabViewKey)
                if (value.selectedPosition != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.selectedPosition)
                ZPScreenData.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.screens)
                if (value.inputViewType != null) ZPListAdapter.ZPInputViewType.ADAPTER.encodeWithTag(writer, 2, value.inputViewType)
                if (value.data_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.data_)
            }

            // Each screen entry is decoded as a whole nested message and appended in order; if tag
            // 1, 2, 4 or 5 appears twice, the later value replaces the earlier one rather than
            // merging with it.
            override fun decode(reader: ProtoReader): ZPPager {
                var data_: ZPInputParam? = null
                var inputViewType: ZPListAdapter.ZPInputViewType? = null
                val screens = mutableListOf<ZPScreenData>()
                var selectedPosition: ZPInputParam? = null
                var tabViewKey: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> data_ = ZPInputParam.ADAPTER.decode(reader)
                        2 -> inputViewType = ZPListAdapter.ZPInputViewType.ADAPTER.decode(reader)
                        3 -> screens.add(ZPScreenData.ADAPTER.decode(reader))
                        4 -> selectedPosition = ZPInputParam.ADAPTER.decode(reader)
                        5 -> tabViewKey = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPPager(
                    data_ = data_,
                    inputViewType = inputViewType,
                    screens = screens,
                    selectedPosition = selectedPosition,
                    tabViewKey = tabViewKey,
                    unknownFields = unknownFields
                )
            }

            // Only nested values are redacted and tabViewKey is kept unchanged; as in the nested
            // adapter, unknown bytes are dropped because they cannot be inspected.
            override fun redact(value: ZPPager): ZPPager = value.copy(
                data_ = value.data_?.let(ZPInputParam.ADAPTER::redact),
                inputViewType = value.inputViewType?.let(ZPListAdapter.ZPInputViewType.ADAPTER::redact),
                screens = value.screens.redactElements(ZPScreenData.ADAPTER),
                selectedPosition = value.selectedPosition?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Serial version for Java serialization of the outer message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
