/*
 * Holds a proto3 message made of a pattern key, a string-keyed map of `ZPUIMethod` values and an
 * ordered list of `ZPArgument` values, with a Wire `ADAPTER` for binary encoding. The constructor
 * passes both collections through `immutableCopyOf` before storing them. Decoding fills a mutable
 * map and list as tags 2 and 3 repeat, then hands them to the constructor. A lazily built map
 * adapter is shared by size calculation, both encoders and the decoder. `redact` walks every map
 * value and list element through its own adapter and clears `unknownFields`.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPUIMethod
import okio.ByteString

class ZPPatternItem(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val patternKey: String = "",
    methods: Map<String, ZPUIMethod> = emptyMap(),
    arguments: List<ZPArgument> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPPatternItem, Nothing>(ADAPTER, unknownFields) {
    /**
     * Map field at tag 2; the key is read with the `STRING` adapter and the value with
     * `ZPUIMethod.ADAPTER`.
     */
    @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.zoho.desk.platform.proto.type.ZPUIMethod#ADAPTER",
        schemaIndex = 1,
    )
    /**
     * The stored map is the constructor argument passed through `immutableCopyOf`, not the
     * caller's map reference itself.
     */
    val methods: Map<String, ZPUIMethod> = immutableCopyOf("methods", methods)

    /**
     * Repeated field at tag 3; the list keeps the order in which elements were decoded or passed
     * in.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
    )
    val arguments: List<ZPArgument> = immutableCopyOf("arguments", arguments)

    @Deprecated("Builders are not supported in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Map equality ignores entry order, while list equality depends on element order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPPatternItem) return false
        if (unknownFields != other.unknownFields) return false
        if (patternKey != other.patternKey) return false
        if (methods != other.methods) return false
        if (arguments != other.arguments) return false
        return true
    }

    /**
     * Cached in the `Message` base like other Wire messages; a zero result is recomputed on every
     * call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + patternKey.hashCode()
            result = result * 37 + methods.hashCode()
            result = result * 37 + arguments.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The key is always printed, while empty collections are omitted from the text.
        result += """patternKey=${sanitize(patternKey)}"""
        if (methods.isNotEmpty()) result += """methods=$methods"""
        if (arguments.isNotEmpty()) result += """arguments=$arguments"""
        return result.joinToString(prefix = "ZPPatternItem{", separator = ", ", postfix = "}")
    }

    /**
     * The map and list passed here go through `immutableCopyOf` again in the constructor.
     */
    fun copy(
        patternKey: String = this.patternKey,
        methods: Map<String, ZPUIMethod> = this.methods,
        arguments: List<ZPArgument> = this.arguments,
        unknownFields: ByteString = this.unknownFields,
    ): ZPPatternItem = ZPPatternItem(patternKey, methods, arguments, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPPatternItem> = object : ProtoAdapter<ZPPatternItem>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPPatternItem::class,
            "type.googleapis.com/ZPPatternItem",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // Adapter for the methods map, created on first use.
            private val methodsAdapter: ProtoAdapter<Map<String, ZPUIMethod>> by lazy {
                // Wraps each key/value pair as a nested entry message with the key at field 1 and
                // the value at field 2; every entry is written under tag 2.
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPUIMethod.ADAPTER)
            }

            override fun encodedSize(value: ZPPatternItem): Int {
                var size = value.unknownFields.size
                if (value.patternKey != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.patternKey)
                }
                // The collections are not checked for emptiness, because an empty map or list
                // writes no tagged entries and adds 0 bytes.
                size += methodsAdapter.encodedSizeWithTag(2, value.methods)
                // Each argument is written as its own tag-3 record; message types are not packed.
                size += ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(3, value.arguments)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPPatternItem) {
                if (value.patternKey != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.patternKey)
                }
                methodsAdapter.encodeWithTag(writer, 2, value.methods)
                ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.arguments)
                // Unknown bytes follow the known tags, matching the reverse writer below.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ZPPatternItem) {
                writer.writeBytes(value.unknownFields)
                // Fields are written in reverse tag order (3, then 2, then 1) so the back-to-front
                // buffer comes out in tag order 1, 2, 3.
                ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.arguments)
                methodsAdapter.encodeWithTag(writer, 2, value.methods)
                if (value.patternKey != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.patternKey)
                }
            }

            override fun decode(reader: ProtoReader): ZPPatternItem {
                var patternKey: String = ""
                // These are mutable because tags 2 and 3 may occur many times in one message.
                val methods = mutableMapOf<String, ZPUIMethod>()
                val arguments = mutableListOf<ZPArgument>()
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> patternKey = ProtoAdapter.STRING.decode(reader)
                        // Each tag-2 record decodes to a single-entry map; if a key repeats, the
                        // later entry replaces the earlier one.
                        2 -> methods.putAll(methodsAdapter.decode(reader))
                        // Arguments are appended in wire order, so the list order matches the
                        // encoded order.
                        3 -> arguments.add(ZPArgument.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPPatternItem(
                    patternKey = patternKey,
                    methods = methods,
                    arguments = arguments,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // `patternKey` is kept as is; each map value and each list element is redacted
            // individually, and unknown bytes are cleared.
            override fun redact(value: ZPPatternItem): ZPPatternItem = value.copy(
                methods = value.methods.redactElements(ZPUIMethod.ADAPTER),
                arguments = value.arguments.redactElements(ZPArgument.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
