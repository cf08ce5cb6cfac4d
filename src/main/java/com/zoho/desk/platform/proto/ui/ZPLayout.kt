/*
 * Immutable proto3 message describing a screen layout: an identifier string, an optional top
 * navigation bar, container and bottom navigation bar, and three string-keyed maps of bottom
 * sheets, alert dialogs and snack bars. The constructor takes the maps as plain parameters and
 * stores copies made with Wire's immutableCopyOf in the annotated properties. Encoding and
 * decoding run through the companion ADAPTER, which the Message base class also receives. equals,
 * hashCode and toString cover all seven fields plus unknown fields, and hashCode caches its
 * result. Changed values come from copy, since newBuilder always throws.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString
import proto.adapters.ZPLayoutAdapter
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

class ZPLayout(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "r_uid",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val rUid: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.ZPTopNavigationBar#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val topNavigationBar: ZPTopNavigationBar? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.ZPContainer#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val container: ZPContainer? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.ui.ZPBottomNavigationBar#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val bottomNavigationBar: ZPBottomNavigationBar? = null,
  bottomSheets: Map<String, ZPBottomSheet> = emptyMap(),
  alertDialogs: Map<String, ZPAlertDialog> = emptyMap(),
  snackBars: Map<String, ZPSnackBar> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPLayout, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 5,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.zoho.desk.platform.proto.ui.ZPBottomSheet#ADAPTER",
    schemaIndex = 4,
  )
   /**
    * Stored as an immutable copy labelled with the field name, so later changes to the caller's
    * map do not reach this message. The map fields carry no OMIT_IDENTITY label; a map with no
    * entries simply encodes nothing.
    */
   val bottomSheets: Map<String, ZPBottomSheet> =
      immutableCopyOf("bottomSheets", bottomSheets)

  @field:WireField(
    tag = 6,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.zoho.desk.platform.proto.ui.ZPAlertDialog#ADAPTER",
    schemaIndex = 5,
  )
   val alertDialogs: Map<String, ZPAlertDialog> =
      immutableCopyOf("alertDialogs", alertDialogs)

  @field:WireField(
    tag = 7,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.zoho.desk.platform.proto.ui.ZPSnackBar#ADAPTER",
    schemaIndex = 6,
  )
   /**
    * Copied the same way as the other two maps; map keys are unique, so each name selects exactly
    * one snack bar.
    */
   val snackBars: Map<String, ZPSnackBar> = immutableCopyOf("snackBars", snackBars)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
  )
  /**
   * Always throws AssertionError; use the constructor or copy to build a layout.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPLayout) return false
    // Unknown fields are compared first, then each declared field; the maps are compared by their
    // entries, so two maps with the same pairs are equal whatever order they were filled in.
    if (unknownFields != other.unknownFields) return false
    if (rUid != other.rUid) return false
    if (topNavigationBar != other.topNavigationBar) return false
    if (container != other.container) return false
    if (bottomNavigationBar != other.bottomNavigationBar) return false
    if (bottomSheets != other.bottomSheets) return false
    if (alertDialogs != other.alertDialogs) return false
    if (snackBars != other.snackBars) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // rUid is non-null and hashed directly, absent nested messages add 0 and each map adds its
      // content hash. For example, unknownFields 1 and rUid 2 with everything else contributing 0
      // give ((1*37+2)*37) multiplied by 37 five more times. The cached result is reused until it
      // happens to be 0.
      result = result * 37 + rUid.hashCode()
      result = result * 37 + (topNavigationBar?.hashCode() ?: 0)
      result = result * 37 + (container?.hashCode() ?: 0)
      result = result * 37 + (bottomNavigationBar?.hashCode() ?: 0)
      result = result * 37 + bottomSheets.hashCode()
      result = result * 37 + alertDialogs.hashCode()
      result = result * 37 + snackBars.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // rUid is always printed, through Wire's sanitize, even when unset, while the nested messages
    // are printed only when non-null and the maps only when non-empty.
    result += """rUid=${sanitize(rUid)}"""
    topNavigationBar?.let { result += """topNavigationBar=$it""" }
    container?.let { result += """container=$it""" }
    bottomNavigationBar?.let { result += """bottomNavigationBar=$it""" }
    if (bottomSheets.isNotEmpty()) result += """bottomSheets=$bottomSheets"""
    if (alertDialogs.isNotEmpty()) result += """alertDialogs=$alertDialogs"""
    if (snackBars.isNotEmpty()) result += """snackBars=$snackBars"""
    return result.joinToString(prefix = "ZPLayout{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values; the maps passed back go through the constructor
   * again and are copied once more.
   */
  fun copy(
    rUid: String = this.rUid,
    topNavigationBar: ZPTopNavigationBar? = this.topNavigationBar,
    container: ZPContainer? = this.container,
    bottomNavigationBar: ZPBottomNavigationBar? = this.bottomNavigationBar,
    bottomSheets: Map<String, ZPBottomSheet> = this.bottomSheets,
    alertDialogs: Map<String, ZPAlertDialog> = this.alertDialogs,
    snackBars: Map<String, ZPSnackBar> = this.snackBars,
    unknownFields: ByteString = this.unknownFields,
  ): ZPLayout = ZPLayout(rUid, topNavigationBar, container, bottomNavigationBar, bottomSheets,
      alertDialogs, snackBars, unknownFields)

  companion object {
    // Unlike the two messages above, this adapter is given only the field encoding, the class and
    // the syntax.
    @JvmField
    val ADAPTER: ProtoAdapter<ZPLayout> = ZPLayoutAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ZPLayout::class,
      PROTO_3
    )


    // Fixed version number for Java serialization of the layout.
    private const val serialVersionUID: Long = 0L
  }
}
