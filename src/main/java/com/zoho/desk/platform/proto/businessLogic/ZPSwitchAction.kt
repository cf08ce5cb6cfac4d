/*
 * Describes a switch as an immutable proto3 message: an ordered list of ZPSwitchConditionAction
 * cases plus an optional defaultCaseActionKey. The companion ADAPTER writes each case as its own
 * tag-1 record in list order, and writes the key under tag 2 only when it is non-null. decode
 * appends cases in the order read, so case order survives a round trip. Unrecognised tags are kept
 * as unknownFields, and redact delegates to the case adapter.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ZPSwitchAction(
    cases: List<ZPSwitchConditionAction> = emptyList(),
    @field:WireField(
        tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1
    )
    val defaultCaseActionKey: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPSwitchAction, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1, adapter = "com.zoho.desk.platform.proto.businessLogic.ZPSwitchConditionAction#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0
    )
    /**
     * Declared in the body rather than the constructor so the incoming list passes through
     * immutableCopyOf, under the name "cases", before it is stored.
     */
    val cases: List<ZPSwitchConditionAction> = immutableCopyOf("cases", cases)

    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        cases: List<ZPSwitchConditionAction> = this.cases,
        defaultCaseActionKey: String? = this.defaultCaseActionKey,
        unknownFields: ByteString = this.unknownFields
    ) = ZPSwitchAction(cases, defaultCaseActionKey, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPSwitchAction) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares cases element by element in order, so the same cases in a
        // different order are unequal.
        if (cases != other.cases) return false
        if (defaultCaseActionKey != other.defaultCaseActionKey) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + cases.hashCode()
            result = result * 37 + (defaultCaseActionKey?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Omits an empty cases list and a null key; the key is shown through sanitize.
        if (cases.isNotEmpty()) result += """cases=$cases"""
        if (defaultCaseActionKey != null) result += """defaultCaseActionKey=${sanitize(defaultCaseActionKey)}"""
        return result.joinToString(prefix = "ZPSwitchAction{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPSwitchAction> = object : ProtoAdapter<ZPSwitchAction>(
            FieldEncoding.LENGTH_DELIMITED, ZPSwitchAction::class, "type.googleapis.com/ZPSwitchAction", Syntax.PROTO_3, null, "BusinessLogic.proto"
        ) {
            // A null key adds 0 bytes, but an empty key still adds 2 (one key byte and one zero
            // length byte) because this nullable field has no OMIT_IDENTITY label. decode
            // therefore restores "" and null as different values.
            override fun encodedSize(value: ZPSwitchAction): Int {
                var size = value.unknownFields.size
                size += ZPSwitchConditionAction.ADAPTER.asRepeated().encodedSizeWithTag(1, value.cases)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.defaultCaseActionKey)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPSwitchAction) {
                ZPSwitchConditionAction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cases)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.defaultCaseActionKey)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in the reverse order of the forward encode because ReverseProtoWriter prepends:
            // unknown bytes, then the key, then the cases.
            override fun encode(writer: ReverseProtoWriter, value: ZPSwitchAction) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.defaultCaseActionKey)
                ZPSwitchConditionAction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cases)
            }

            // Each tag-1 record adds one case, so an input with no tag 1 yields an empty list. A
            // repeated tag 2 keeps the last key.
            override fun decode(reader: ProtoReader): ZPSwitchAction {
                val cases = mutableListOf<ZPSwitchConditionAction>()
                var defaultCaseActionKey: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> cases.add(ZPSwitchConditionAction.ADAPTER.decode(reader))
                        2 -> defaultCaseActionKey = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPSwitchAction(
                    cases = cases,
                    defaultCaseActionKey = defaultCaseActionKey,
                    unknownFields = unknownFields
                )
            }

            // Redacts every case through its adapter, keeps defaultCaseActionKey unchanged, and
            // drops unknownFields.
            override fun redact(value: ZPSwitchAction): ZPSwitchAction = value.copy(
                cases = value.cases.redactElements(ZPSwitchConditionAction.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
