/*
 * Holds at most one UI action for a specific kind of view (web, scroll, list, map, edit or media
 * player) as an immutable Wire protobuf message, with all six fields in the ViewType oneof group.
 * The constructor enforces the oneof rule. Equality and hashing cover every action plus the
 * retained unknown-field bytes. copy() rebuilds through the constructor, so the rule is checked
 * again. Encoding and decoding go through the companion's ADAPTER, which is handed to the Message
 * base class at construction.
 */
package com.zoho.desk.platform.proto.businessLogic

import proto.adapters.ViewActionAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * Action to be performed on View
 */
class ZPViewAction(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPWebViewUIAction#ADAPTER",
    oneofName = "ViewType",
    schemaIndex = 0,
  )
  val webViewUIAction: ZPWebViewUIAction? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPScrollViewUIAction#ADAPTER",
    oneofName = "ViewType",
    schemaIndex = 1,
  )
  val scrollViewUIAction: ZPScrollViewUIAction? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPListViewUIAction#ADAPTER",
    oneofName = "ViewType",
    schemaIndex = 2,
  )
  val listViewUIAction: ZPListViewUIAction? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMapViewUIAction#ADAPTER",
    oneofName = "ViewType",
    schemaIndex = 3,
  )
  val mapViewUIAction: ZPMapViewUIAction? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPEditViewUIAction#ADAPTER",
    oneofName = "ViewType",
    schemaIndex = 4,
  )
  val editViewUIAction: ZPEditViewUIAction? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMediaPlayerUIAction#ADAPTER",
    oneofName = "ViewType",
    schemaIndex = 5,
  )
  val mediaPlayerUIAction: ZPMediaPlayerUIAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPViewAction, Nothing>(ADAPTER, unknownFields) {
  /**
   * Enforces the oneof: if webViewUIAction and listViewUIAction are both given, countNonNull
   * returns 2 and require throws IllegalArgumentException with the listed message; all six null is
   * accepted and yields an empty action.
   */
  init {
    require(
      countNonNull(webViewUIAction, scrollViewUIAction, listViewUIAction,
          mapViewUIAction, editViewUIAction, mediaPlayerUIAction) <= 1
    ) {
      "At most one of webViewUIAction, scrollViewUIAction, listViewUIAction, mapViewUIAction, " +
          "editViewUIAction, mediaPlayerUIAction may be non-null"
    }
  }

  /**
   * Always throws AssertionError, so instances can only come from the constructor or copy().
   */
  @Deprecated(message = "Builders are not supported; use the constructor or copy()")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages with the same action but different retained unknown bytes compare unequal,
   * because unknownFields is checked before the actions.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPViewAction) return false
    if (unknownFields != other.unknownFields) return false
    if (webViewUIAction != other.webViewUIAction) return false
    if (scrollViewUIAction != other.scrollViewUIAction) return false
    if (listViewUIAction != other.listViewUIAction) return false
    if (mapViewUIAction != other.mapViewUIAction) return false
    if (editViewUIAction != other.editViewUIAction) return false
    if (mediaPlayerUIAction != other.mediaPlayerUIAction) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode field, with 0 meaning not yet computed; each
   * null action adds 0 through Kotlin's nullable hashCode, and a computed result of exactly 0 is
   * simply recomputed on the next call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + webViewUIAction.hashCode()
      result = result * 37 + scrollViewUIAction.hashCode()
      result = result * 37 + listViewUIAction.hashCode()
      result = result * 37 + mapViewUIAction.hashCode()
      result = result * 37 + editViewUIAction.hashCode()
      result = result * 37 + mediaPlayerUIAction.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null actions are listed and unknownFields is never printed, so an empty message
   * renders as ZPViewAction{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (webViewUIAction != null) result += """webViewUIAction=$webViewUIAction"""
    if (scrollViewUIAction != null) result += """scrollViewUIAction=$scrollViewUIAction"""
    if (listViewUIAction != null) result += """listViewUIAction=$listViewUIAction"""
    if (mapViewUIAction != null) result += """mapViewUIAction=$mapViewUIAction"""
    if (editViewUIAction != null) result += """editViewUIAction=$editViewUIAction"""
    if (mediaPlayerUIAction != null) result += """mediaPlayerUIAction=$mediaPlayerUIAction"""
    return result.joinToString(prefix = "ZPViewAction{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the constructor, so the init check runs again: calling copy(listViewUIAction = x)
   * on a message that holds webViewUIAction throws unless webViewUIAction = null is also passed.
   */
  fun copy(
    webViewUIAction: ZPWebViewUIAction? = this.webViewUIAction,
    scrollViewUIAction: ZPScrollViewUIAction? = this.scrollViewUIAction,
    listViewUIAction: ZPListViewUIAction? = this.listViewUIAction,
    mapViewUIAction: ZPMapViewUIAction? = this.mapViewUIAction,
    editViewUIAction: ZPEditViewUIAction? = this.editViewUIAction,
    mediaPlayerUIAction: ZPMediaPlayerUIAction? = this.mediaPlayerUIAction,
    unknownFields: ByteString = this.unknownFields,
  ): ZPViewAction = ZPViewAction(webViewUIAction, scrollViewUIAction, listViewUIAction,
      mapViewUIAction, editViewUIAction, mediaPlayerUIAction, unknownFields)

  companion object {
    // @JvmField exposes the adapter to Java as a plain static field; it is the same instance
    // passed to the Message base constructor above.
    @JvmField
    val ADAPTER: ProtoAdapter<ZPViewAction> = ViewActionAdapter(FieldEncoding.LENGTH_DELIMITED, ZPViewAction::class, "type.googleapis.com/ZPViewAction", Syntax.PROTO_3, null, "BusinessLogic.proto")

    // Fixed at 0 for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
