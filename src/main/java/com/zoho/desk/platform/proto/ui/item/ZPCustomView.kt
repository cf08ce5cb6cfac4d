/*
 * Describes a custom view by a map of named input parameters, a list of actions and two framework
 * name strings, and converts it to and from the protobuf wire format through the ADAPTER in its
 * companion. The constructor passes the map and list through immutableCopyOf, so decode can fill
 * mutable collections and hand them straight over. Both string fields are left off the wire when
 * empty, while the map and list always go to their adapters. Tags decode does not know are kept in
 * unknownFields and written back on encode. equals, hashCode, toString, redact and copy all cover
 * the same four fields.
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
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import com.squareup.wire.internal.sanitize

class ZPCustomView(
    property_: Map<String, ZPInputParam> = emptyMap(),

    actions: List<ZPAction> = emptyList(),

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val frameworkName: String = "",

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val frameworkClassName: String = "",

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPCustomView, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        declaredName = "property",
        schemaIndex = 0,
    )
    /**
     * The schema declares this field as property. The map's iteration order sets the order its
     * entries are encoded in.
     */
    val property_: Map<String, ZPInputParam> = immutableCopyOf("property_", property_)

    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * Order follows the constructor argument; decode appends actions in the order it reads them.
     */
    val actions: List<ZPAction> = immutableCopyOf("actions", actions)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ZPCustomView> = object : ProtoAdapter<ZPCustomView>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPCustomView::class,
            "type.googleapis.com/ZPCustomView",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // Built once on first use and reused after that. Each map entry is written as its own
            // tag-2 record with a string key and a ZPInputParam value, and decode reads back one
            // entry per record.
            private val propertyAdapter: ProtoAdapter<Map<String, ZPInputParam>> by lazy { ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING,
                ZPInputParam.ADAPTER
            ) }
            // Sums the same pieces encode writes so that a nested length prefix matches; an empty
            // map or action list adds nothing, and each string adds bytes only when it is not
            // empty.
            override fun encodedSize(value: ZPCustomView): Int {
                var size = value.unknownFields.size
                size += propertyAdapter.encodedSizeWithTag(2, value.property_)
                size += ZPAction.ADAPTER.asRepeated().encodedSizeWithTag(3, value.actions)
                if (value.frameworkName != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.frameworkName)
                if (value.frameworkClassName != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.frameworkClassName)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPCustomView) {
                propertyAdapter.encodeWithTag(writer, 2, value.property_)
                ZPAction.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.actions)
                if (value.frameworkName != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.frameworkName)
                if (value.frameworkClassName != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.frameworkClassName)
                writer.writeBytes(value.unknownFields)
            }

            // Runs the forward steps in reverse, since ReverseProtoWriter builds its buffer from
            // the end backward.
            override fun encode(writer: ReverseProtoWriter, value: ZPCustomView) {
                writer.writeBytes(value.unknownFields)
                if (value.frameworkClassName != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.frameworkClassName)
                if (value.frameworkName != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.frameworkName)
                ZPAction.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.actions)
                propertyAdapter.encodeWithTag(writer, 2, value.property_)
            }

            override fun decode(reader: ProtoReader): ZPCustomView {
                // Fields start at their proto3 defaults, so a field absent from the input stays an
                // empty map, an empty list or an empty string.
                val property_ = mutableMapOf<String, ZPInputParam>()
                val actions = mutableListOf<ZPAction>()
                var frameworkName = ""
                var frameworkClassName = ""
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Each tag-2 record decodes to a one-entry map that is merged in, so a key
                        // seen twice keeps its later value.
                        2 -> property_.putAll(propertyAdapter.decode(reader))
                        // Unlike the map, actions accumulate: every tag-3 record adds one element,
                        // duplicates included.
                        3 -> actions.add(ZPAction.ADAPTER.decode(reader))
                        // A repeated tag 4 or 5 replaces the earlier string.
                        4 -> frameworkName = ProtoAdapter.STRING.decode(reader)
                        5 -> frameworkClassName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPCustomView(
                    property_ = property_,
                    actions = actions,
                    frameworkName = frameworkName,
                    frameworkClassName = frameworkClassName,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Redacts each map value and each action through their own adapters, leaves both
            // strings unchanged and clears unknownFields.
            override fun redact(value: ZPCustomView): ZPCustomView = value.copy(
                property_ = value.property_.redactElements(ZPInputParam.ADAPTER),
                actions = value.actions.redactElements(ZPAction.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }

    /**
     * Always throws AssertionError; changed instances are made with copy.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Map comparison ignores entry order but list comparison does not, so the same actions in a
     * different order make two views unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPCustomView) return false
        if (unknownFields != other.unknownFields) return false
        if (property_ != other.property_) return false
        if (actions != other.actions) return false
        if (frameworkName != other.frameworkName) return false
        if (frameworkClassName != other.frameworkClassName) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed. With
        // unknown-field hash h and field hashes a, b, c and d, the result is
        // (((h*37+a)*37+b)*37+c)*37+d.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + property_.hashCode()
            result = result * 37 + actions.hashCode()
            result = result * 37 + frameworkName.hashCode()
            result = result * 37 + frameworkClassName.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // The map and list appear only when non-empty, but both strings always appear, passed
        // through sanitize before joining.
        if (property_.isNotEmpty())
            result += """property_=$property_"""
        if (actions.isNotEmpty())
            result += """actions=$actions"""
        result += """frameworkName=${sanitize(frameworkName)}"""
        result += """frameworkClassName=${sanitize(frameworkClassName)}"""
        return result.joinToString(prefix = "ZPCustomView{", separator = ", ", postfix = "}")
    }

    /**
     * The new instance goes back through the constructor, so the map and list given here pass
     * through immutableCopyOf again.
     */
    fun copy(
        property_: Map<String, ZPInputParam> = this.property_,
        actions: List<ZPAction> = this.actions,
        frameworkName: String = this.frameworkName,
        frameworkClassName: String = this.frameworkClassName,
        unknownFields: ByteString = this.unknownFields,
    ): ZPCustomView = ZPCustomView(property_, actions, frameworkName, frameworkClassName, unknownFields)
}
