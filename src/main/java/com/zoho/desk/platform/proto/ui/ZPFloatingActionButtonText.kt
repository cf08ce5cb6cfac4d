/*
 * Immutable proto3 message holding a text input parameter and an optional text-property message;
 * both are nullable and marked OMIT_IDENTITY, so an absent field is not written. Encoding and
 * decoding go through the companion ADAPTER, which the Message base class also receives. equals,
 * hashCode and toString cover both fields plus any unknown fields kept from decoding, and hashCode
 * caches its result in the base class. New values come from the constructor or copy, since
 * newBuilder always throws.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.FloatingActionButtonTextAdapter

class ZPFloatingActionButtonText(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val text: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonTextProperty#ADAPTER",
    declaredName = "property",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val property_: ZPFloatingActionButtonTextProperty? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPFloatingActionButtonText, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
  )
  /**
   * Always throws AssertionError, so no builder exists for this type; build instances through the
   * constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPFloatingActionButtonText) return false
    // Unrecognised bytes kept from decoding count toward equality, so two messages with equal
    // known fields but different unknown fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (property_ != other.property_) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored hash of 0 means not yet computed. For example, unknownFields hashing to 1, text
    // hashing to 2 and no property gives (1*37+2)*37+0 = 1443, which is then cached; a result that
    // is itself 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + (property_?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent fields are skipped, so a message with neither field set prints as
    // ZPFloatingActionButtonText{}.
    text?.let { result += """text=${it}""" }
    property_?.let { result += """property_=$it""" }
    return result.joinToString(prefix = "ZPFloatingActionButtonText{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each omitted argument keeps this instance's value, so copy(text = x) changes only text and
   * carries the unknown fields over.
   */
  fun copy(
    text: ZPInputParam? = this.text,
    property_: ZPFloatingActionButtonTextProperty? = this.property_,
    unknownFields: ByteString = this.unknownFields,
  ): ZPFloatingActionButtonText = ZPFloatingActionButtonText(text, property_, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPFloatingActionButtonText> = FloatingActionButtonTextAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ZPFloatingActionButtonText::class,
      "type.googleapis.com/ZPFloatingActionButtonText",
      PROTO_3,
      null,
      "UIBuilder.proto"
    )


    private const val serialVersionUID: Long = 0L
  }
}
