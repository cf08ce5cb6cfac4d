/*
 * Models a time picker UI item as a proto3 message handled by Wire. The time is given either as an
 * input parameter (tag 1) or as hour and minutes (tag 2), and the item also has an optional
 * property (tag 3) and action (tag 4). The constructor allows at most one of the two time fields
 * to be set. The companion ADAPTER sizes, encodes, decodes and redacts instances, passing each
 * nested field to that field type's own ADAPTER. Instances are immutable, and copy builds changed
 * versions by calling the constructor again, which re-runs its check.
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
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * timeInMillis and timeInHourAndMinutes share the oneof "Time". With OMIT_IDENTITY, property_ and
 * action are written only when non-null. declaredName maps the Kotlin name property_ to the schema
 * field name "property".
 */
class ZPTimePicker(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        oneofName = "Time",
        schemaIndex = 0,
    )
    val timeInMillis: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPTimeHourAndMinutes#ADAPTER",
        oneofName = "Time",
        schemaIndex = 1,
    )
    val timeInHourAndMinutes: ZPTimeHourAndMinutes? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPTimePickerProperty#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "property",
        schemaIndex = 2,
    )
    val property_: ZPTimePickerProperty? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPPickerViewAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val action: ZPPickerViewAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPTimePicker, Nothing>(ADAPTER, unknownFields) {
    init {
        // countNonNull counts the non-null arguments, so setting both time fields gives 2 and
        // require throws IllegalArgumentException. The check also runs for decoded data, so input
        // that carries both tag 1 and tag 2 fails to decode.
        require(countNonNull(timeInMillis, timeInHourAndMinutes) <=
                1) { "At most one of timeInMillis, timeInHourAndMinutes may be non-null" }
    }

    @Deprecated(message = "Builders are deprecated")
    public override fun newBuilder(): Nothing = throw
            /**
             * Always throws AssertionError, so callers must use copy to derive changed instances.
             */
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each parameter defaults to the current value. Switching the time kind therefore needs the
     * other field cleared explicitly: copy(timeInHourAndMinutes = x) on an instance with
     * timeInMillis set fails the init check, while copy(timeInMillis = null, timeInHourAndMinutes
     * = x) succeeds.
     */
    public fun copy(
        timeInMillis: ZPInputParam? = this.timeInMillis,
        timeInHourAndMinutes: ZPTimeHourAndMinutes? = this.timeInHourAndMinutes,
        property_: ZPTimePickerProperty? = this.property_,
        action: ZPPickerViewAction? = this.action,
        unknownFields: ByteString = this.unknownFields,
    ): ZPTimePicker = ZPTimePicker(timeInMillis, timeInHourAndMinutes, property_,
            action, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPTimePicker) return false
        // unknownFields count toward equality, so two messages with the same four fields but
        // different unrecognized bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (timeInMillis != other.timeInMillis) return false
        if (timeInHourAndMinutes != other.timeInHourAndMinutes) return false
        if (property_ != other.property_) return false
        if (action != other.action) return false
        return true
    }

    public override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means not yet computed. A null field adds 0
        // before the next multiply by 37, and a real hash of 0 is simply recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + timeInMillis.hashCode()
            result = result * 37 + timeInHourAndMinutes.hashCode()
            result = result * 37 + property_.hashCode()
            result = result * 37 + action.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out and unknownFields are never shown, so an instance with only
        // action set prints as "ZPTimePicker{action=...}".
        if (timeInMillis != null) result += """timeInMillis=${timeInMillis}"""
        if (timeInHourAndMinutes != null) result += """timeInHourAndMinutes=${timeInHourAndMinutes}"""
        if (property_ != null) result += """property_=${property_}"""
        if (action != null) result += """action=${action}"""
        return result.joinToString(prefix = "ZPTimePicker{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ZPTimePicker> = object : ProtoAdapter<ZPTimePicker>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPTimePicker::class,
            "type.googleapis.com/ZPTimePicker",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            public override fun encodedSize(value: ZPTimePicker): Int {
                // The two oneof fields are sized without a null check because the WithTag methods
                // of a ProtoAdapter add nothing for a null value. The other two fields are guarded
                // explicitly.
                var size = value.unknownFields.size
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.timeInMillis)
                size += ZPTimeHourAndMinutes.ADAPTER.encodedSizeWithTag(2,
                        value.timeInHourAndMinutes)
                if (value.property_ != null) size += ZPTimePickerProperty.ADAPTER.encodedSizeWithTag(3, value.property_)
                if (value.action != null) size += ZPPickerViewAction.ADAPTER.encodedSizeWithTag(4, value.action)
                return size
            }

            // Fields are written in the order 3, 4, 1, 2, then the unknown bytes. This is not tag
            // order, which is fine because decode accepts tags in any order.
            public override fun encode(writer: ProtoWriter, value: ZPTimePicker): Unit {
                if (value.property_ != null) ZPTimePickerProperty.ADAPTER.encodeWithTag(writer, 3, value.property_)
                if (value.action != null) ZPPickerViewAction.ADAPTER.encodeWithTag(writer, 4, value.action)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.timeInMillis)
                ZPTimeHourAndMinutes.ADAPTER.encodeWithTag(writer, 2, value.timeInHourAndMinutes)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end, so the steps here run in exactly
            // the reverse of the forward encode. Both writers therefore produce the same byte
            // layout.
            public override fun encode(writer: ReverseProtoWriter, value: ZPTimePicker): Unit {
                writer.writeBytes(value.unknownFields)
                ZPTimeHourAndMinutes.ADAPTER.encodeWithTag(writer, 2, value.timeInHourAndMinutes)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.timeInMillis)
                if (value.action != null) ZPPickerViewAction.ADAPTER.encodeWithTag(writer, 4, value.action)
                if (value.property_ != null) ZPTimePickerProperty.ADAPTER.encodeWithTag(writer, 3, value.property_)
            }

            public override fun decode(reader: ProtoReader): ZPTimePicker {
                var timeInMillis: ZPInputParam? = null
                var timeInHourAndMinutes: ZPTimeHourAndMinutes? = null
                var property_: ZPTimePickerProperty? = null
                var action: ZPPickerViewAction? = null
                // forEachTag reads until the end of the message and returns the bytes of every
                // unrecognized tag, which become unknownFields. If a tag repeats, the later value
                // overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> timeInMillis = ZPInputParam.ADAPTER.decode(reader)
                        2 -> timeInHourAndMinutes = ZPTimeHourAndMinutes.ADAPTER.decode(reader)
                        3 -> property_ = ZPTimePickerProperty.ADAPTER.decode(reader)
                        4 -> action = ZPPickerViewAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPTimePicker(
                    timeInMillis = timeInMillis,
                    timeInHourAndMinutes = timeInHourAndMinutes,
                    property_ = property_,
                    action = action,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are redacted through their own adapters, null fields stay null, and
            // all unknown bytes are dropped.
            public override fun redact(value: ZPTimePicker): ZPTimePicker = value.copy(
                timeInMillis = value.timeInMillis?.let(ZPInputParam.ADAPTER::redact),
                timeInHourAndMinutes = value.timeInHourAndMinutes?.let(ZPTimeHourAndMinutes.ADAPTER::redact),
                property_ = value.property_?.let(ZPTimePickerProperty.ADAPTER::redact),
                action = value.action?.let(ZPPickerViewAction.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serialVersionUID of 0 keeps Java-serialized forms stable across recompiles of
         * this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
