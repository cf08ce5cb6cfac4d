/*
 * Holds the five optional appearance and state settings of a check box as an immutable protobuf
 * message, each one a ZPInputParam. Bytes arrive through ADAPTER.decode, which fills the fields by
 * tag number and keeps unrecognised tags in unknownFields. Going out, encode or the reverse
 * encoder writes them back in the same layout. Both paths delegate every field to
 * ZPInputParam.ADAPTER, so nested values use that type's own wire rules. copy builds changed
 * variants, redact builds on copy, and hashCode is computed once and then cached in state
 * inherited from Message.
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
 * Tags 1 to 5 are the wire identity of the fields and must not be reused or renumbered. Under
 * OMIT_IDENTITY a null field is the identity value, so it is skipped on encode and stays null
 * after decode; null and "not sent" cannot be told apart. unknownFields keeps the bytes of tags
 * this type does not know, so they survive a decode and re-encode round trip.
 */
class ZPCheckBoxProperty(
    @WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val unCheckedBackgroundColor: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val checkedBackgroundColor: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val checkMarkColor: ZPInputParam? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val borderColor: ZPInputParam? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val isEnabled: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPCheckBoxProperty, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws AssertionError and never returns; use copy to derive a changed message
     * instead.
     */
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Every parameter defaults to the current value, so callers pass only the fields they change
     * and get a new instance while this one stays as it is. unknownFields is carried over unless
     * passed explicitly, as redact does with ByteString.EMPTY.
     */
    fun copy(
        unCheckedBackgroundColor: ZPInputParam? = this.unCheckedBackgroundColor,
        checkedBackgroundColor: ZPInputParam? = this.checkedBackgroundColor,
        checkMarkColor: ZPInputParam? = this.checkMarkColor,
        borderColor: ZPInputParam? = this.borderColor,
        isEnabled: ZPInputParam? = this.isEnabled,
        unknownFields: ByteString = this.unknownFields,
    ): ZPCheckBoxProperty =
        ZPCheckBoxProperty(
            unCheckedBackgroundColor,
            checkedBackgroundColor,
            checkMarkColor,
            borderColor,
            isEnabled,
            unknownFields,
        )

    /**
     * The identity check returns early, and unknownFields is compared before the named fields.
     * Each comparison uses ==, so two nulls count as equal and nested values fall back to
     * ZPInputParam.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPCheckBoxProperty) return false
        if (unknownFields != other.unknownFields) return false
        if (unCheckedBackgroundColor != other.unCheckedBackgroundColor) return false
        if (checkedBackgroundColor != other.checkedBackgroundColor) return false
        if (checkMarkColor != other.checkMarkColor) return false
        if (borderColor != other.borderColor) return false
        if (isEnabled != other.isEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        // The hashCode field inherited from Message caches the result, and 0 means "not yet
        // computed". A message whose real hash works out to 0 is therefore recomputed on every
        // call, but the value returned stays the same.
        var result = hashCode
        if (result ==
            0
        ) {
            // The unknown bytes seed the hash, and each field then folds in as result * 37 +
            // fieldHash, with null counting as 0. With unknown-bytes hash u and only isEnabled set
            // to hash e, the result is u * 37^5 + e.
            result =
                unknownFields.hashCode()
            result = result * 37 + (unCheckedBackgroundColor?.hashCode() ?: 0)
            result = result * 37 + (checkedBackgroundColor?.hashCode() ?: 0)
            result = result * 37 + (checkMarkColor?.hashCode() ?: 0)
            result = result * 37 + (borderColor?.hashCode() ?: 0)
            result = result * 37 + (isEnabled?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, in tag order. If only borderColor is set, the output is
     * "ZPCheckBoxProperty{borderColor=…}", and with every field null it is "ZPCheckBoxProperty{}".
     * unknownFields is never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (unCheckedBackgroundColor != null) {
            result +=
                """unCheckedBackgroundColor=$unCheckedBackgroundColor"""
        }
        if (checkedBackgroundColor != null) {
            result +=
                """checkedBackgroundColor=$checkedBackgroundColor"""
        }
        if (checkMarkColor != null) {
            result +=
                """checkMarkColor=$checkMarkColor"""
        }
        if (borderColor != null) {
            result +=
                """borderColor=$borderColor"""
        }
        if (isEnabled != null) {
            result +=
                """isEnabled=$isEnabled"""
        }
        return result.joinToString(
            prefix = "ZPCheckBoxProperty{",
            separator =
                ", ",
            postfix = "}",
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPCheckBoxProperty> =
            object : ProtoAdapter<ZPCheckBoxProperty>(
                FieldEncoding.LENGTH_DELIMITED,
                ZPCheckBoxProperty::class,
                "type.googleapis.com/ZPCheckBoxProperty",
                Syntax.PROTO_3,
                null,
                "UIItem.proto",
            ) {
                // The result must equal the byte count that encode actually writes, because a
                // parent message uses it as the length prefix. It adds the raw unknown bytes to
                // the tag, length and body size of each non-null field; a message with no fields
                // and no unknown bytes has size 0.
                override fun encodedSize(value: ZPCheckBoxProperty): Int {
                    var size = value.unknownFields.size
                    if (value.unCheckedBackgroundColor != null) {
                        size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.unCheckedBackgroundColor)
                    }
                    if (value.checkedBackgroundColor != null) {
                        size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.checkedBackgroundColor)
                    }
                    if (value.checkMarkColor != null) {
                        size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.checkMarkColor)
                    }
                    if (value.borderColor != null) {
                        size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.borderColor)
                    }
                    if (value.isEnabled != null) {
                        size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.isEnabled)
                    }
                    return size
                }

                // Fields go out in ascending tag order, and the preserved unknown bytes are
                // appended last.
                override fun encode(writer: ProtoWriter, value: ZPCheckBoxProperty) {
                    if (value.unCheckedBackgroundColor != null) {
                        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.unCheckedBackgroundColor)
                    }
                    if (value.checkedBackgroundColor != null) {
                        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.checkedBackgroundColor)
                    }
                    if (value.checkMarkColor != null) {
                        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.checkMarkColor)
                    }
                    if (value.borderColor != null) {
                        ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.borderColor)
                    }
                    if (value.isEnabled != null) {
                        ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.isEnabled)
                    }
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer takes the unknown fields first and the fields in descending tag order.
                override fun encode(writer: ReverseProtoWriter, value: ZPCheckBoxProperty) {
                    // The reverse writer fills its output from the end backwards, so writing the
                    // unknown bytes first and tag 5 before tag 1 yields the same byte order as the
                    // forward encode.
                    writer.writeBytes(
                        value.unknownFields
                    )
                    if (value.isEnabled != null) {
                        ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.isEnabled)
                    }
                    if (value.borderColor != null) {
                        ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.borderColor)
                    }
                    if (value.checkMarkColor != null) {
                        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.checkMarkColor)
                    }
                    if (value.checkedBackgroundColor != null) {
                        ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.checkedBackgroundColor)
                    }
                    if (value.unCheckedBackgroundColor != null) {
                        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.unCheckedBackgroundColor)
                    }
                }

                // Each local starts as null, so any tag missing from the input leaves its field
                // absent. The token from beginMessage marks where this message's unknown-field
                // collection starts.
                override fun decode(reader: ProtoReader): ZPCheckBoxProperty {
                    var unCheckedBackgroundColor: ZPInputParam? = null
                    var checkedBackgroundColor: ZPInputParam? = null
                    var checkMarkColor: ZPInputParam? = null
                    var borderColor: ZPInputParam? = null
                    var isEnabled: ZPInputParam? = null
                    val unknownFields = reader.beginMessage()
                    while (true) {
                        // nextTag returns -1 once the end of this message's bytes is reached,
                        // which ends the loop. If a tag appears more than once, the later value
                        // replaces the earlier one, because each branch simply reassigns its
                        // local.
                        when (val tag = reader.nextTag()) {
                            -1 ->
                                break

                            // Each known tag hands the reader to the nested adapter, which
                            // consumes exactly that field's length-delimited body.
                            1 ->
                                unCheckedBackgroundColor =
                                    ZPInputParam.ADAPTER.decode(
                                        reader
                                    )

                            2 ->
                                checkedBackgroundColor =
                                    ZPInputParam.ADAPTER.decode(
                                        reader
                                    )

                            3 ->
                                checkMarkColor =
                                    ZPInputParam.ADAPTER.decode(
                                        reader
                                    )

                            4 ->
                                borderColor =
                                    ZPInputParam.ADAPTER.decode(
                                        reader
                                    )

                            5 ->
                                isEnabled =
                                    ZPInputParam.ADAPTER.decode(
                                        reader
                                    )

                            else ->
                                reader.readUnknownField(
                                    tag
                                )
                        }
                    }
                    // endMessageAndGetUnknownFields has to run after the loop, with the same
                    // token, to close the message and return the collected unknown bytes.
                    return ZPCheckBoxProperty(
                        unCheckedBackgroundColor = unCheckedBackgroundColor,
                        checkedBackgroundColor = checkedBackgroundColor,
                        checkMarkColor = checkMarkColor,
                        borderColor = borderColor,
                        isEnabled = isEnabled,
                        unknownFields = reader.endMessageAndGetUnknownFields(
                            unknownFields
                        ),
                    )
                }

                // Each present field is passed through ZPInputParam's own redact, and null fields
                // stay null. Unknown bytes are dropped entirely, since they are not typed fields
                // that could be redacted one by one.
                override fun redact(value: ZPCheckBoxProperty):
                        ZPCheckBoxProperty =
                    value.copy(
                        unCheckedBackgroundColor =
                            value.unCheckedBackgroundColor?.let(
                                ZPInputParam.ADAPTER::redact
                            ),
                        checkedBackgroundColor =
                            value.checkedBackgroundColor?.let(
                                ZPInputParam.ADAPTER::redact
                            ),
                        checkMarkColor =
                            value.checkMarkColor?.let(
                                ZPInputParam.ADAPTER::redact
                            ),
                        borderColor =
                            value.borderColor?.let(
                                ZPInputParam.ADAPTER::redact
                            ),
                        isEnabled =
                            value.isEnabled?.let(
                                ZPInputParam.ADAPTER::redact
                            ),
                        unknownFields = ByteString.EMPTY,
                    )
            }

        /**
         * Fixes the Java serialization version at 0 for this type.
         */
        private const val serialVersionUID: Long = 0L
    }
}
