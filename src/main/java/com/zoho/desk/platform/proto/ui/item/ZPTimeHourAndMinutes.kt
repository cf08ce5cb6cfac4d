/*
 * Defines an immutable protobuf message holding an optional hour input, an optional minute input
 * and a meridiem choice, together with the Wire ProtoAdapter that sizes, encodes, decodes and
 * redacts it. Null inputs and a meridiem of hour24 are never written, because proto3 omits default
 * values; so when tag 3 is absent, decoding falls back to hour24. Unrecognized tags and unmatched
 * meridiem numbers are kept in unknownFields and written back on encode, so they survive a
 * decode/encode round trip. hashCode stores its result in the hashCode field inherited from
 * Message and reuses it on later calls.
 */
package com.zoho.desk.platform.proto.ui.item

import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class ZPTimeHourAndMinutes(
    @com.squareup.wire.WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val hour: ZPInputParam? = null,
    @com.squareup.wire.WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val minute: ZPInputParam? = null,
    @com.squareup.wire.WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPTimeHourAndMinutes${'$'}ZPTimeMeridiem#ADAPTER",
        label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val meridiem: ZPTimeMeridiem = ZPTimeMeridiem.hour24,
    unknownFields: ByteString = ByteString.EMPTY,
) : com.squareup.wire.Message<ZPTimeHourAndMinutes, Nothing>(ADAPTER, unknownFields) {

    /**
     * Because unknownFields takes part in the comparison, two messages with the same hour, minute
     * and meridiem are unequal if they carry different retained unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPTimeHourAndMinutes) return false
        if (unknownFields != other.unknownFields) return false
        if (hour != other.hour) return false
        if (minute != other.minute) return false
        if (meridiem != other.meridiem) return false
        return true
    }

    override fun hashCode(): Int {
        // A value of 0 means nothing has been stored yet. A message whose computed hash happens to
        // be 0 is therefore recomputed on every call, which still gives the same answer.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (hour?.hashCode() ?: 0)
            result = result * 37 + (minute?.hashCode() ?: 0)
            result = result * 37 + meridiem.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null hour and minute are left out, but meridiem always appears. A default message therefore
     * prints as ZPTimeHourAndMinutes{meridiem=hour24}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (hour != null) result += """hour=$hour"""
        if (minute != null) result += """minute=$minute"""
        result += """meridiem=$meridiem"""
        return result.joinToString(prefix = "ZPTimeHourAndMinutes{", separator = ", ", postfix = "}")
    }

    /**
     * Calling this always throws AssertionError, and it is hidden from Kotlin callers; use copy to
     * derive a changed message instead.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * By default the copy keeps the source's unknownFields; redact passes ByteString.EMPTY here to
     * drop them.
     */
    fun copy(
        hour: ZPInputParam? = this.hour,
        minute: ZPInputParam? = this.minute,
        meridiem: ZPTimeMeridiem = this.meridiem,
        unknownFields: ByteString = this.unknownFields
    ): ZPTimeHourAndMinutes = ZPTimeHourAndMinutes(hour, minute, meridiem, unknownFields)

    /**
     * The value of each constant is the number sent on the wire for field 3.
     */
    enum class ZPTimeMeridiem(
        override val value: Int
    ) : com.squareup.wire.WireEnum {
        // hour24 has the number 0, the proto3 default, so encode and encodedSize skip it and
        // decode assumes it when tag 3 is missing.
        hour24(0),
        am(1),
        pm(2),
        ;

        companion object {
            @JvmField
            val ADAPTER: com.squareup.wire.ProtoAdapter<ZPTimeMeridiem> = object : com.squareup.wire.EnumAdapter<ZPTimeMeridiem>(
                ZPTimeMeridiem::class,
                com.squareup.wire.Syntax.PROTO_3,
                hour24
            ) {
                // Returning null for an unmatched number makes the adapter's decode throw
                // EnumConstantNotFoundException, which the message decode catches.
                override fun fromValue(value: Int): ZPTimeMeridiem? = ZPTimeMeridiem.fromValue(value)
            }

            /**
             * Only 0, 1 and 2 map to constants; any other number, for example 5, yields null.
             */
            @JvmStatic
            fun fromValue(value: Int): ZPTimeMeridiem? = when (value) {
                0 -> hour24
                1 -> am
                2 -> pm
                else -> null
            }
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * The adapter uses LENGTH_DELIMITED encoding so this message can be embedded as a field of
         * other messages; the string argument is its type URL, and "UIItem.proto" names the source
         * schema.
         */
        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<ZPTimeHourAndMinutes> = object : com.squareup.wire.ProtoAdapter<ZPTimeHourAndMinutes>(
            com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
            ZPTimeHourAndMinutes::class, 
            "type.googleapis.com/ZPTimeHourAndMinutes", 
            com.squareup.wire.Syntax.PROTO_3, 
            null, 
            "UIItem.proto"
        ) {
            // This must skip exactly the same fields as both encode methods, otherwise the length
            // prefix written for an embedded message would not match its bytes.
            override fun encodedSize(value: ZPTimeHourAndMinutes): Int {
                var size = value.unknownFields.size
                if (value.hour != null) size += com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.hour)
                if (value.minute != null) size += com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.minute)
                if (value.meridiem != ZPTimeHourAndMinutes.ZPTimeMeridiem.hour24) size += ZPTimeHourAndMinutes.ZPTimeMeridiem.ADAPTER.encodedSizeWithTag(3, value.meridiem)
                return size
            }

            override fun encode(writer: com.squareup.wire.ProtoWriter, value: ZPTimeHourAndMinutes) {
                if (value.hour != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.hour)
                if (value.minute != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.minute)
                if (value.meridiem != ZPTimeHourAndMinutes.ZPTimeMeridiem.hour24) ZPTimeHourAndMinutes.ZPTimeMeridiem.ADAPTER.encodeWithTag(writer, 3, value.meridiem)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end, so fields go in reverse order.
            // The final bytes then read tag 1, tag 2, tag 3 and then unknown fields, the same as
            // the forward encode.
            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: ZPTimeHourAndMinutes) {
                writer.writeBytes(value.unknownFields)
                if (value.meridiem != ZPTimeHourAndMinutes.ZPTimeMeridiem.hour24) ZPTimeHourAndMinutes.ZPTimeMeridiem.ADAPTER.encodeWithTag(writer, 3, value.meridiem)
                if (value.minute != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.minute)
                if (value.hour != null) com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.hour)
            }

            override fun decode(reader: com.squareup.wire.ProtoReader): ZPTimeHourAndMinutes {
                var hour: ZPInputParam? = null
                var minute: ZPInputParam? = null
                var meridiem: ZPTimeHourAndMinutes.ZPTimeMeridiem = ZPTimeHourAndMinutes.ZPTimeMeridiem.hour24
                // forEachTag returns the bytes gathered by readUnknownField and addUnknownField
                // while the loop runs.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 or tag 2 replaces the earlier value; the last
                        // occurrence wins.
                        1 -> hour = com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.decode(reader)
                        2 -> minute = com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER.decode(reader)
                        // If tag 3 arrives with the number 7, fromValue returns null and decode
                        // throws. The catch below stores 7 as a varint under tag 3 in
                        // unknownFields and leaves meridiem at hour24, so re-encoding writes the 7
                        // back through unknownFields.
                        3 -> try {
                            meridiem = ZPTimeHourAndMinutes.ZPTimeMeridiem.ADAPTER.decode(reader)
                        } catch (e: com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPTimeHourAndMinutes(
                    hour = hour,
                    minute = minute,
                    meridiem = meridiem,
                    unknownFields = unknownFields
                )
            }

            // hour and minute go through ZPInputParam's own redact, meridiem is kept as is, and
            // all retained unknown bytes are discarded.
            override fun redact(value: ZPTimeHourAndMinutes): ZPTimeHourAndMinutes = value.copy(
                hour = value.hour?.let(com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER::redact),
                minute = value.minute?.let(com.zoho.desk.platform.proto.type.ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
