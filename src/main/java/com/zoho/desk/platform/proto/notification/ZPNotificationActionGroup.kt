/*
 * ZPNotificationActionGroup is a proto3 message that pairs a string id with an ordered list of
 * ZPNotificationAction messages, plus any unknown-field bytes. Its companion ADAPTER writes the id
 * under tag 1 and writes each action as its own tag-2 record, handing every element to
 * ZPNotificationAction.ADAPTER. Decoding reverses this by collecting tag-2 records into the list
 * in the order they were read. The equals, hashCode, toString and redact methods each handle the
 * list alongside the id.
 */
package com.zoho.desk.platform.proto.notification

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class ZPNotificationActionGroup(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: String = "",
    actions: List<ZPNotificationAction> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPNotificationActionGroup, Nothing>(ADAPTER, unknownFields) {
    /**
     * REPEATED means each element becomes a separate tag-2 entry, encoded by the named adapter.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.notification.ZPNotificationAction#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * actions is a plain constructor parameter rather than a val, so the stored property is the
     * result of immutableCopyOf and not the caller's list object.
     */
    val actions: List<ZPNotificationAction> = immutableCopyOf("actions", actions)

    /**
     * This always throws AssertionError, so copy is the way to derive a changed group.
     */
    @Deprecated(message = "Builders are only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        id: String = this.id,
        actions: List<ZPNotificationAction> = this.actions,
        unknownFields: ByteString = this.unknownFields
    ): ZPNotificationActionGroup = ZPNotificationActionGroup(id, actions, unknownFields)

    /**
     * The lists are compared element by element in order, so the same actions in a different order
     * make the groups unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPNotificationActionGroup) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (actions != other.actions) return false
        return true
    }

    /**
     * This uses the same cache rule as ZPNotificationAction: 0 means "not computed yet", so a real
     * hash of 0 is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + actions.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The id is always shown, but actions appears only when the list is non-empty, and each
     * element prints through its own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        if (actions.isNotEmpty()) result += """actions=$actions"""
        return result.joinToString(prefix = "ZPNotificationActionGroup{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPNotificationActionGroup> = object :
            ProtoAdapter<ZPNotificationActionGroup>(
                FieldEncoding.LENGTH_DELIMITED, 
                ZPNotificationActionGroup::class, 
                "type.googleapis.com/ZPNotificationActionGroup", 
                Syntax.PROTO_3, 
                null, 
                "Notification.proto"
            ) {
            // The repeated adapter adds up, for each action, its tag, its length prefix and its
            // encoded size, so an empty list adds nothing.
            override fun encodedSize(`value`: ZPNotificationActionGroup): Int {
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                size += ZPNotificationAction.ADAPTER.asRepeated().encodedSizeWithTag(2, value.actions)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ZPNotificationActionGroup) {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                // The actions are written in list order, which is the order decode will rebuild
                // them in.
                ZPNotificationAction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.actions)
                writer.writeBytes(value.unknownFields)
            }

            // The steps run in reverse because the writer fills from the end, which yields the
            // same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: ZPNotificationActionGroup) {
                writer.writeBytes(value.unknownFields)
                ZPNotificationAction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.actions)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            // Each tag-2 record appends one decoded action, so an input holding two such records
            // yields a two-element list. An absent id stays "".
            override fun decode(reader: ProtoReader): ZPNotificationActionGroup {
                var id: String = ""
                val actions = mutableListOf<ZPNotificationAction>()
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> actions.add(ZPNotificationAction.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPNotificationActionGroup(
                    id = id,
                    actions = actions,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Each action is redacted with ZPNotificationAction.ADAPTER, which clears its unknown
            // bytes. The group's own unknown bytes are cleared as well, and id is kept.
            override fun redact(`value`: ZPNotificationActionGroup): ZPNotificationActionGroup = `value`.copy(
                actions = `value`.actions.redactElements(ZPNotificationAction.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
