/*
 * Holds an alert dialog's content item and its display settings as immutable protobuf message
 * values that are compared, hashed, printed and copied by field value. ZPAlertDialog nests
 * ZPAlertProperty, which carries three optional ZPInputParam settings: corner radius, dismiss on
 * click outside and dismiss on back press. Each class passes its companion ADAPTER and its
 * unknownFields to the Message base, so encoding and decoding go through those adapters and bytes
 * for tags the class does not declare stay attached to the value. Builders are not available, so a
 * changed value is made with copy.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPItem
import okio.ByteString

/**
 * Both fields default to null, and OMIT_IDENTITY means a null field is left out when encoded. The
 * Kotlin name property_ maps to the schema name "property" through declaredName.
 */
class ZPAlertDialog(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val item: ZPItem? = null,
  @field:WireField(
    tag = 2,
    declaredName = "property",
    adapter = "com.zoho.desk.platform.proto.ui.ZPAlertDialog${'$'}ZPAlertProperty#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val property_: ZPAlertProperty? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPAlertDialog, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws. The hidden deprecation keeps Kotlin callers from reaching it, so copy is the
   * only way to derive a changed value.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build;" +
      " see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPAlertDialog) return false
    // Retained unknown bytes take part in equality, so two dialogs with equal item and property_
    // but different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (item != other.item) return false
    if (property_ != other.property_) return false
    return true
  }

  /**
   * Each step multiplies the running value by 37 and adds the next field's hash, with 0 for null.
   * For example, with both fields null the result is unknownFields.hashCode() * 37 * 37.
   */
  public override fun hashCode(): Int {
    // Cached in the message's hashCode field; 0 means not yet computed.
    var result = super.hashCode
    // A hash that happens to come out as 0 is never cached and is recomputed on each call; the
    // value stays correct because the message is immutable.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (item?.hashCode() ?: 0)
      result = result * 37 + (property_?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped, so a dialog with neither field set prints as "ZPAlertDialog{}".
   */
  public override fun toString(): String {
    val result = ArrayList<String>()
    if (item != null) result += "item=$item"
    if (property_ != null) result += "property_=$property_"
    return result.joinToString(separator = ", ", prefix = "ZPAlertDialog{", postfix = "}")
  }

  /**
   * Any argument that is left out keeps this instance's value. For example, copy(item = null)
   * keeps property_ and unknownFields and clears only item.
   */
  public fun copy(
    item: ZPItem? = this.item,
    property_: ZPAlertProperty? = this.property_,
    unknownFields: ByteString = this.unknownFields
  ): ZPAlertDialog = ZPAlertDialog(item, property_, unknownFields)

  /**
   * All three settings are nullable and default to null, so an absent setting cannot be told apart
   * from one that was never written on the wire.
   */
  class ZPAlertProperty(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val cornerRadius: ZPInputParam? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val dismissOnClickOutside: ZPInputParam? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    val dismissOnBackPress: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ZPAlertProperty, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "",
      level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build;" +
        " see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ZPAlertProperty) return false
      if (unknownFields != other.unknownFields) return false
      if (cornerRadius != other.cornerRadius) return false
      if (dismissOnClickOutside != other.dismissOnClickOutside) return false
      if (dismissOnBackPress != other.dismissOnBackPress) return false
      return true
    }

    public override fun hashCode(): Int {
      // Cached in the message's hashCode field; 0 means not yet computed.
      var result = super.hashCode
      // Same caching as the outer hashCode, folding cornerRadius, dismissOnClickOutside and
      // dismissOnBackPress in declaration order.
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (cornerRadius?.hashCode() ?: 0)
        result = result * 37 + (dismissOnClickOutside?.hashCode() ?: 0)
        result = result * 37 + (dismissOnBackPress?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // Only non-null settings appear. An instance with only cornerRadius set prints as
    // "ZPAlertProperty{cornerRadius=...}".
    public override fun toString(): String {
      val result = ArrayList<String>()
      if (cornerRadius != null) result += """cornerRadius=$cornerRadius"""
      if (dismissOnClickOutside != null) {
        result += """dismissOnClickOutside=$dismissOnClickOutside"""
      }
      if (dismissOnBackPress != null) {
        result += """dismissOnBackPress=$dismissOnBackPress"""
      }
      return result.joinToString(separator = ", ", prefix = "ZPAlertProperty{", postfix = "}")
    }

    public fun copy(
      cornerRadius: ZPInputParam? = this.cornerRadius,
      dismissOnClickOutside: ZPInputParam? = this.dismissOnClickOutside,
      dismissOnBackPress: ZPInputParam? = this.dismissOnBackPress,
      unknownFields: ByteString = this.unknownFields
    ): ZPAlertProperty = ZPAlertProperty(cornerRadius, dismissOnClickOutside, dismissOnBackPress,
        unknownFields)

    public companion object {
      // This is built in the companion, so it exists before any instance's constructor hands it to
      // the Message base. It is length-delimited with proto3 rules.
      @JvmField
      public val ADAPTER: ProtoAdapter<ZPAlertProperty> = ZPAlertPropertyAdapter(
          FieldEncoding.LENGTH_DELIMITED,
          ZPAlertProperty::class,
          Syntax.PROTO_3,
        )
    }
  }

  public companion object {
    /**
     * This is the adapter that each ZPAlertDialog passes to Message. Because it is
     * LENGTH_DELIMITED, a dialog embedded in another message is written with a length prefix.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPAlertDialog> = ZPAlertDialogAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        ZPAlertDialog::class,
        Syntax.PROTO_3,
      )
  }
}
