/*
 * Immutable proto3 message that pairs an optional text-property message with an optional hideText
 * input parameter, each left out of the encoding when null. The companion ADAPTER serialises it
 * and is also handed to the Message base class. Equality and hashing cover both fields and any
 * unknown fields from decoding, and the computed hash is stored in the base class for reuse.
 * Instances are made through the constructor or copy; newBuilder only throws.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPTextProperty
import okio.ByteString
import proto.adapters.ZPFloatingActionButtonTextPropertyAdapter

class ZPFloatingActionButtonTextProperty(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPTextProperty#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val textProperty: ZPTextProperty? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val hideText: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPFloatingActionButtonTextProperty, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPFloatingActionButtonTextProperty) return false
    // Unknown fields are checked before the declared ones, and any difference there makes the
    // messages unequal even when both declared fields match.
    if (unknownFields != other.unknownFields) return false
    if (textProperty != other.textProperty) return false
    if (hideText != other.hideText) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is built once and cached; with unknownFields hashing to 3, textProperty absent and
    // hideText hashing to 5, the result is (3*37+0)*37+5 = 4112.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (textProperty?.hashCode() ?: 0)
      result = result * 37 + (hideText?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields appear, so an empty message prints as
    // ZPFloatingActionButtonTextProperty{}.
    textProperty?.let { result += """textProperty=$it""" }
    hideText?.let { result += """hideText=${it}""" }
    return result.joinToString(prefix = "ZPFloatingActionButtonTextProperty{", separator = ", ",
        postfix = "}")
  }

  /**
   * Arguments default to the current values, so copy(hideText = null) clears just that field and
   * keeps textProperty and the unknown fields.
   */
  fun copy(
    textProperty: ZPTextProperty? = this.textProperty,
    hideText: ZPInputParam? = this.hideText,
    unknownFields: ByteString = this.unknownFields,
  ): ZPFloatingActionButtonTextProperty = ZPFloatingActionButtonTextProperty(textProperty, hideText,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPFloatingActionButtonTextProperty> =
        ZPFloatingActionButtonTextPropertyAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ZPFloatingActionButtonTextProperty::class,
      "type.googleapis.com/ZPFloatingActionButtonTextProperty",
      PROTO_3,
      null,
      "UIBuilder.proto"
    )


    // Fixed version number used for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
