/*
 * Describes a map marker as a protobuf message and converts it to and from bytes with the Wire
 * library. ZPMapMarkerPattern holds eleven optional fields, and its nested ZPMapMarkerActions
 * holds six optional ZPAction slots. Each class has a companion ADAPTER that sizes, encodes,
 * decodes and redacts it. The outer ADAPTER hands field 11 to the nested ADAPTER and hands every
 * other field to the adapter of that field's own type. Instances are immutable, so every change
 * goes through copy(). Unrecognised tags are kept as unknownFields on decode and written back out
 * on encode.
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
 * Immutable proto3 message in which every field is nullable and defaults to null, and null means
 * absent on the wire. OMIT_IDENTITY makes an unset field produce no bytes, so decoding a message
 * with no fields gives back an instance with all fields null. unknownFields keeps the bytes of any
 * tag this class does not recognise, so a decode followed by an encode passes them through. Its
 * companion ADAPTER is what the Message base class receives.
 */
public class ZPMapMarkerPattern(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val infoWindow: ZPItem? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPCoordinate#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val coordinate: ZPCoordinate? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPMarkerSource#ADAPTER",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val imageSource: ZPMarkerSource? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val alpha: ZPInputParam? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val isDraggable: ZPInputParam? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 5,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val rotation: ZPInputParam? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPOffset#ADAPTER",
    schemaIndex = 6,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val markerOffset: ZPOffset? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPOffset#ADAPTER",
    schemaIndex = 7,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val infoWindowOffset: ZPOffset? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 8,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val isClickable: ZPInputParam? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 9,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val isVisible: ZPInputParam? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPMapMarkerPattern${'$'}ZPMapMarkerActions#ADAPTER",
    schemaIndex = 10,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val actions: ZPMapMarkerPattern.ZPMapMarkerActions? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPMapMarkerPattern, Nothing>(ADAPTER, unknownFields) {
  // Calling this always throws AssertionError, so Kotlin callers must build changed instances with
  // copy() instead.
  @Deprecated(message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Each parameter defaults to the current value, so only the named arguments change. Passing null
  // explicitly clears that field, and copy(alpha = null) then encodes without tag 4.
  public fun copy(
    infoWindow: ZPItem? = this.infoWindow,
    coordinate: ZPCoordinate? = this.coordinate,
    imageSource: ZPMarkerSource? = this.imageSource,
    alpha: ZPInputParam? = this.alpha,
    isDraggable: ZPInputParam? = this.isDraggable,
    rotation: ZPInputParam? = this.rotation,
    markerOffset: ZPOffset? = this.markerOffset,
    infoWindowOffset: ZPOffset? = this.infoWindowOffset,
    isClickable: ZPInputParam? = this.isClickable,
    isVisible: ZPInputParam? = this.isVisible,
    actions: ZPMapMarkerPattern.ZPMapMarkerActions? = this.actions,
    unknownFields: ByteString = this.unknownFields,
  ): ZPMapMarkerPattern = ZPMapMarkerPattern(infoWindow, coordinate, imageSource, alpha,
      isDraggable, rotation, markerOffset, infoWindowOffset, isClickable, isVisible, actions,
      unknownFields)

  // Two messages are equal only when all eleven fields and the preserved unknown bytes match. A
  // message decoded from bytes that carry an extra unrecognised tag is therefore not equal to one
  // built with the same known fields.
  @Suppress("CascadeIf")
  override fun equals(other: Any?): Boolean {
    // Checking for the same reference first skips the field comparisons when an instance is
    // compared with itself.
    if (other === this) return true
    if (other !is ZPMapMarkerPattern) return false
    // The unknown bytes are compared before any field, which lets two messages that differ only in
    // unrecognised tags fail quickly.
    if (unknownFields != other.unknownFields) return false
    if (infoWindow != other.infoWindow) return false
    if (coordinate != other.coordinate) return false
    if (imageSource != other.imageSource) return false
    if (alpha != other.alpha) return false
    if (isDraggable != other.isDraggable) return false
    if (rotation != other.rotation) return false
    if (markerOffset != other.markerOffset) return false
    if (infoWindowOffset != other.infoWindowOffset) return false
    if (isClickable != other.isClickable) return false
    if (isVisible != other.isVisible) return false
    if (actions != other.actions) return false
    return true
  }

  // The result is cached in the base class's hashCode slot, which is safe because instances never
  // change after construction.
  override fun hashCode(): Int {
    // A stored value of 0 means the hash has not been computed yet, so a hash that really works
    // out to 0 is computed again on every call.
    var result = super.hashCode
    if (result == 0) {
      // The hash starts from the unknown bytes and then folds in each field in tag order as result
      // * 37 + fieldHash, with 0 for a null field. Int overflow wraps silently, and this keeps the
      // result consistent with equals.
      result = unknownFields.hashCode()
      result = result * 37 + (infoWindow?.hashCode() ?: 0)
      result = result * 37 + (coordinate?.hashCode() ?: 0)
      result = result * 37 + (imageSource?.hashCode() ?: 0)
      result = result * 37 + (alpha?.hashCode() ?: 0)
      result = result * 37 + (isDraggable?.hashCode() ?: 0)
      result = result * 37 + (rotation?.hashCode() ?: 0)
      result = result * 37 + (markerOffset?.hashCode() ?: 0)
      result = result * 37 + (infoWindowOffset?.hashCode() ?: 0)
      result = result * 37 + (isClickable?.hashCode() ?: 0)
      result = result * 37 + (isVisible?.hashCode() ?: 0)
      result = result * 37 + (actions?.hashCode() ?: 0)
      // Storing the hash here means the eleven nested hashCode calls run only once for each
      // instance.
      super.hashCode = result
    }
    return result
  }

  // Null fields are left out, so an empty message prints as "ZPMapMarkerPattern{}" and one with
  // only alpha set prints as "ZPMapMarkerPattern{alpha=...}". The unknown bytes never appear in
  // the output.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (infoWindow != null) result += """infoWindow=$infoWindow"""
    if (coordinate != null) result += """coordinate=$coordinate"""
    if (imageSource != null) result += """imageSource=$imageSource"""
    if (alpha != null) result += """alpha=$alpha"""
    if (isDraggable != null) result += """isDraggable=$isDraggable"""
    if (rotation != null) result += """rotation=$rotation"""
    if (markerOffset != null) result += """markerOffset=$markerOffset"""
    if (infoWindowOffset != null) result += """infoWindowOffset=$infoWindowOffset"""
    if (isClickable != null) result += """isClickable=$isClickable"""
    if (isVisible != null) result += """isVisible=$isVisible"""
    if (actions != null) result += """actions=$actions"""
    // Entries appear in tag order and are separated by ", ".
    return result.joinToString(prefix = "ZPMapMarkerPattern{", separator = ", ", postfix = "}")
  }

  // Groups the six event slots a marker can react to, and each slot holds one ZPAction or null.
  // The outer message carries it as field 11 and delegates its bytes to the companion ADAPTER
  // below. It follows the same rules as the outer class: it is immutable, nulls are omitted, and
  // unknown tags are preserved.
  public class ZPMapMarkerActions(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY
    )
    public val onClick: ZPAction? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY
    )
    public val onDragStart: ZPAction? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
      schemaIndex = 2,
      label = WireField.Label.OMIT_IDENTITY
    )
    public val onDragEnd: ZPAction? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
      schemaIndex = 3,
      label = WireField.Label.OMIT_IDENTITY
    )
    public val onInfoWindowClick: ZPAction? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
      schemaIndex = 4,
      label = WireField.Label.OMIT_IDENTITY
    )
    public val onInfoWindowLongPress: ZPAction? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
      schemaIndex = 5,
      label = WireField.Label.OMIT_IDENTITY
    )
    public val onInfoWindowClose: ZPAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ZPMapMarkerActions, Nothing>(ADAPTER, unknownFields) {
    // Always throws, just like the outer class; copy() is the only way to derive a changed
    // instance.
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Unnamed arguments keep their current value. For example, copy(onClick = null) drops only the
    // click action and keeps the other five slots and the unknown bytes.
    public fun copy(
      onClick: ZPAction? = this.onClick,
      onDragStart: ZPAction? = this.onDragStart,
      onDragEnd: ZPAction? = this.onDragEnd,
      onInfoWindowClick: ZPAction? = this.onInfoWindowClick,
      onInfoWindowLongPress: ZPAction? = this.onInfoWindowLongPress,
      onInfoWindowClose: ZPAction? = this.onInfoWindowClose,
      unknownFields: ByteString = this.unknownFields,
    ): ZPMapMarkerActions = ZPMapMarkerActions(onClick, onDragStart, onDragEnd, onInfoWindowClick,
        onInfoWindowLongPress, onInfoWindowClose, unknownFields)

    // Equality requires the same unknown bytes and the same six actions. Each pair of actions is
    // compared with ZPAction's own equals.
    @Suppress("CascadeIf")
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ZPMapMarkerActions) return false
      // The unknown bytes are compared first, following the same order used by the outer equals.
      if (unknownFields != other.unknownFields) return false
      if (onClick != other.onClick) return false
      if (onDragStart != other.onDragStart) return false
      if (onDragEnd != other.onDragEnd) return false
      if (onInfoWindowClick != other.onInfoWindowClick) return false
      if (onInfoWindowLongPress != other.onInfoWindowLongPress) return false
      if (onInfoWindowClose != other.onInfoWindowClose) return false
      return true
    }

    // This hash is cached on first use, just like the outer hash, and is never recomputed while it
    // is non-zero.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        // With unknown-bytes hash u, onClick hash a and the other five slots null, the six folds
        // give u*37^6 + a*37^5, wrapped to Int.
        result = unknownFields.hashCode()
        result = result * 37 + (onClick?.hashCode() ?: 0)
        result = result * 37 + (onDragStart?.hashCode() ?: 0)
        result = result * 37 + (onDragEnd?.hashCode() ?: 0)
        result = result * 37 + (onInfoWindowClick?.hashCode() ?: 0)
        result = result * 37 + (onInfoWindowLongPress?.hashCode() ?: 0)
        result = result * 37 + (onInfoWindowClose?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // Only the actions that are set are printed, in tag order. With only onDragEnd set, the output
    // is "ZPMapMarkerActions{onDragEnd=...}".
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (onClick != null) result += """onClick=$onClick"""
      if (onDragStart != null) result += """onDragStart=$onDragStart"""
      if (onDragEnd != null) result += """onDragEnd=$onDragEnd"""
      if (onInfoWindowClick != null) result += """onInfoWindowClick=$onInfoWindowClick"""
      if (onInfoWindowLongPress != null) result += """onInfoWindowLongPress=$onInfoWindowLongPress"""
      if (onInfoWindowClose != null) result += """onInfoWindowClose=$onInfoWindowClose"""
      return result.joinToString(prefix = "ZPMapMarkerActions{", separator = ", ", postfix = "}")
    }

    // Holds the single shared adapter. The outer message's field 11 annotation names it through
    // the JVM binary name ZPMapMarkerPattern$ZPMapMarkerActions.
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ZPMapMarkerActions> = object :
          ProtoAdapter<ZPMapMarkerActions>(
        FieldEncoding.LENGTH_DELIMITED, 
        ZPMapMarkerActions::class, 
        "type.googleapis.com/ZPMapMarkerPattern.ZPMapMarkerActions", 
        Syntax.PROTO_3, 
        null, 
        "UIItem.proto"
      ) {
        // Must agree byte for byte with both encode overloads, because a parent adapter uses this
        // number to write the length prefix before the nested bytes.
        override fun encodedSize(`value`: ZPMapMarkerActions): Int {
          // The preserved unknown bytes count toward the size because both encoders write them
          // back out.
          var size = value.unknownFields.size
          // encodedSizeWithTag covers the tag, the length prefix and the nested body. A null slot
          // adds nothing, so an empty value with no unknown bytes has size 0.
          if (value.onClick != null) size += ZPAction.ADAPTER.encodedSizeWithTag(1, value.onClick)
          if (value.onDragStart != null) size += ZPAction.ADAPTER.encodedSizeWithTag(2, value.onDragStart)
          if (value.onDragEnd != null) size += ZPAction.ADAPTER.encodedSizeWithTag(3, value.onDragEnd)
          if (value.onInfoWindowClick != null) size += ZPAction.ADAPTER.encodedSizeWithTag(4, value.onInfoWindowClick)
          if (value.onInfoWindowLongPress != null) size += ZPAction.ADAPTER.encodedSizeWithTag(5, value.onInfoWindowLongPress)
          if (value.onInfoWindowClose != null) size += ZPAction.ADAPTER.encodedSizeWithTag(6, value.onInfoWindowClose)
          return size
        }

        // The forward writer appends fields in ascending tag order, skipping nulls, and then
        // appends the preserved unknown bytes last.
        override fun encode(writer: ProtoWriter, `value`: ZPMapMarkerActions) {
          if (value.onClick != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onClick)
          if (value.onDragStart != null) ZPAction.ADAPTER.encodeWithTag(writer, 2, value.onDragStart)
          if (value.onDragEnd != null) ZPAction.ADAPTER.encodeWithTag(writer, 3, value.onDragEnd)
          if (value.onInfoWindowClick != null) ZPAction.ADAPTER.encodeWithTag(writer, 4, value.onInfoWindowClick)
          if (value.onInfoWindowLongPress != null) ZPAction.ADAPTER.encodeWithTag(writer, 5, value.onInfoWindowLongPress)
          if (value.onInfoWindowClose != null) ZPAction.ADAPTER.encodeWithTag(writer, 6, value.onInfoWindowClose)
          // Writing the unknown bytes back keeps fields that this class cannot read intact across
          // a decode and encode round trip.
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer emits fields from last to first.
        override fun encode(writer: ReverseProtoWriter, `value`: ZPMapMarkerActions) {
          // The unknown bytes are written first and the tags in descending order, so once the
          // reversed output is read forward the layout matches the ProtoWriter overload exactly.
          writer.writeBytes(value.unknownFields)
          if (value.onInfoWindowClose != null) ZPAction.ADAPTER.encodeWithTag(writer, 6, value.onInfoWindowClose)
          if (value.onInfoWindowLongPress != null) ZPAction.ADAPTER.encodeWithTag(writer, 5, value.onInfoWindowLongPress)
          if (value.onInfoWindowClick != null) ZPAction.ADAPTER.encodeWithTag(writer, 4, value.onInfoWindowClick)
          if (value.onDragEnd != null) ZPAction.ADAPTER.encodeWithTag(writer, 3, value.onDragEnd)
          if (value.onDragStart != null) ZPAction.ADAPTER.encodeWithTag(writer, 2, value.onDragStart)
          if (value.onClick != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onClick)
        }

        // Reads the fields in whatever order they arrive, until the end of this message's bounds.
        override fun decode(reader: ProtoReader): ZPMapMarkerActions {
          // The token marks this message's bounds. It must be passed back to
          // endMessageAndGetUnknownFields after the loop, or the reader's nesting gets out of
          // step.
          val token = reader.beginMessage()
          var onClick: ZPAction? = null
          var onDragStart: ZPAction? = null
          var onDragEnd: ZPAction? = null
          var onInfoWindowClick: ZPAction? = null
          var onInfoWindowLongPress: ZPAction? = null
          var onInfoWindowClose: ZPAction? = null
          // Loops over the fields until nextTag returns -1, which marks the end of this message.
          // An empty body therefore yields all six slots null.
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              // When the same tag appears more than once, each later occurrence replaces the value
              // decoded earlier.
              1 -> onClick = ZPAction.ADAPTER.decode(reader)
              2 -> onDragStart = ZPAction.ADAPTER.decode(reader)
              3 -> onDragEnd = ZPAction.ADAPTER.decode(reader)
              4 -> onInfoWindowClick = ZPAction.ADAPTER.decode(reader)
              5 -> onInfoWindowLongPress = ZPAction.ADAPTER.decode(reader)
              6 -> onInfoWindowClose = ZPAction.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Closes the bounds opened by beginMessage and returns the bytes of every tag that
          // reached readUnknownField.
          val unknownFields = reader.endMessageAndGetUnknownFields(token)
          return ZPMapMarkerActions(
            onClick = onClick,
            onDragStart = onDragStart,
            onDragEnd = onDragEnd,
            onInfoWindowClick = onInfoWindowClick,
            onInfoWindowLongPress = onInfoWindowLongPress,
            onInfoWindowClose = onInfoWindowClose,
            unknownFields = unknownFields
          )
        }

        // Redacts each action that is present through ZPAction's adapter, leaves absent slots
        // null, and discards all unknown bytes. Because unknownFields is set to empty, the result
        // is unequal to the input whenever the input carried unrecognised tags.
        override fun redact(`value`: ZPMapMarkerActions): ZPMapMarkerActions = value.copy(
          onClick = value.onClick?.let(ZPAction.ADAPTER::redact),
          onDragStart = value.onDragStart?.let(ZPAction.ADAPTER::redact),
          onDragEnd = value.onDragEnd?.let(ZPAction.ADAPTER::redact),
          onInfoWindowClick = value.onInfoWindowClick?.let(ZPAction.ADAPTER::redact),
          onInfoWindowLongPress = value.onInfoWindowLongPress?.let(ZPAction.ADAPTER::redact),
          onInfoWindowClose = value.onInfoWindowClose?.let(ZPAction.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * A fixed serialization id, so Java serialization of this class does not depend on a
       * computed id.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Holds the outer adapter, which the Message base class receives through the constructor.
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPMapMarkerPattern> = object :
        ProtoAdapter<ZPMapMarkerPattern>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPMapMarkerPattern::class, 
      "type.googleapis.com/ZPMapMarkerPattern", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // Sums the tagged size of every non-null field plus the unknown bytes. This total must match
      // what either encode overload writes, because a containing message uses it as the length
      // prefix.
      override fun encodedSize(`value`: ZPMapMarkerPattern): Int {
        var size = value.unknownFields.size
        if (value.infoWindow != null) size += ZPItem.ADAPTER.encodedSizeWithTag(1, value.infoWindow)
        if (value.coordinate != null) size += ZPCoordinate.ADAPTER.encodedSizeWithTag(2, value.coordinate)
        if (value.imageSource != null) size += ZPMarkerSource.ADAPTER.encodedSizeWithTag(3, value.imageSource)
        if (value.alpha != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.alpha)
        if (value.isDraggable != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.isDraggable)
        if (value.rotation != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(6, value.rotation)
        if (value.markerOffset != null) size += ZPOffset.ADAPTER.encodedSizeWithTag(7, value.markerOffset)
        if (value.infoWindowOffset != null) size += ZPOffset.ADAPTER.encodedSizeWithTag(8, value.infoWindowOffset)
        if (value.isClickable != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(9, value.isClickable)
        if (value.isVisible != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(10, value.isVisible)
        // The actions field is sized through the nested adapter, which in turn sums its own six
        // slots, so the nested length is counted here.
        if (value.actions != null) size += ZPMapMarkerPattern.ZPMapMarkerActions.ADAPTER.encodedSizeWithTag(11,
            value.actions)
        return size
      }

      // Writes the non-null fields from tag 1 to tag 11, each through the adapter of its own type,
      // and then writes the unknown bytes after them.
      override fun encode(writer: ProtoWriter, `value`: ZPMapMarkerPattern) {
        if (value.infoWindow != null) ZPItem.ADAPTER.encodeWithTag(writer, 1, value.infoWindow)
        if (value.coordinate != null) ZPCoordinate.ADAPTER.encodeWithTag(writer, 2, value.coordinate)
        if (value.imageSource != null) ZPMarkerSource.ADAPTER.encodeWithTag(writer, 3, value.imageSource)
        if (value.alpha != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.alpha)
        if (value.isDraggable != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.isDraggable)
        if (value.rotation != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.rotation)
        if (value.markerOffset != null) ZPOffset.ADAPTER.encodeWithTag(writer, 7, value.markerOffset)
        if (value.infoWindowOffset != null) ZPOffset.ADAPTER.encodeWithTag(writer, 8, value.infoWindowOffset)
        if (value.isClickable != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 9, value.isClickable)
        if (value.isVisible != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 10, value.isVisible)
        if (value.actions != null) ZPMapMarkerPattern.ZPMapMarkerActions.ADAPTER.encodeWithTag(writer, 11, value.actions)
        // The unknown bytes are always appended, even when they are empty, and preserving them
        // keeps the round trip lossless.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer emits fields from last to first.
      override fun encode(writer: ReverseProtoWriter, `value`: ZPMapMarkerPattern) {
        // This mirrors the forward encode in reverse: unknown bytes come first and then tags 11
        // down to 1. Once the reversed buffer is read forward, the byte order matches the forward
        // encoding.
        writer.writeBytes(value.unknownFields)
        // The nested actions message is written through its own reverse encode, so its inner
        // fields are reversed as well.
        if (value.actions != null) ZPMapMarkerPattern.ZPMapMarkerActions.ADAPTER.encodeWithTag(writer, 11, value.actions)
        if (value.isVisible != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 10, value.isVisible)
        if (value.isClickable != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 9, value.isClickable)
        if (value.infoWindowOffset != null) ZPOffset.ADAPTER.encodeWithTag(writer, 8, value.infoWindowOffset)
        if (value.markerOffset != null) ZPOffset.ADAPTER.encodeWithTag(writer, 7, value.markerOffset)
        if (value.rotation != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.rotation)
        if (value.isDraggable != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.isDraggable)
        if (value.alpha != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.alpha)
        if (value.imageSource != null) ZPMarkerSource.ADAPTER.encodeWithTag(writer, 3, value.imageSource)
        if (value.coordinate != null) ZPCoordinate.ADAPTER.encodeWithTag(writer, 2, value.coordinate)
        if (value.infoWindow != null) ZPItem.ADAPTER.encodeWithTag(writer, 1, value.infoWindow)
      }

      // Collects the fields into local variables as the tags arrive and builds the message once
      // the end marker is reached. A field whose tag is missing stays null.
      override fun decode(reader: ProtoReader): ZPMapMarkerPattern {
        // The token ties this decode to the message bounds. Nested decodes such as the actions
        // field at tag 11 open and close their own bounds inside this loop.
        val token = reader.beginMessage()
        var infoWindow: ZPItem? = null
        var coordinate: ZPCoordinate? = null
        var imageSource: ZPMarkerSource? = null
        var alpha: ZPInputParam? = null
        var isDraggable: ZPInputParam? = null
        var rotation: ZPInputParam? = null
        var markerOffset: ZPOffset? = null
        var infoWindowOffset: ZPOffset? = null
        var isClickable: ZPInputParam? = null
        var isVisible: ZPInputParam? = null
        var actions: ZPMapMarkerPattern.ZPMapMarkerActions? = null
        // Reads tags until nextTag returns -1. Tags arrive in any order, so a stream carrying tag
        // 11 before tag 1 decodes to the same message.
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            1 -> infoWindow = ZPItem.ADAPTER.decode(reader)
            2 -> coordinate = ZPCoordinate.ADAPTER.decode(reader)
            3 -> imageSource = ZPMarkerSource.ADAPTER.decode(reader)
            4 -> alpha = ZPInputParam.ADAPTER.decode(reader)
            5 -> isDraggable = ZPInputParam.ADAPTER.decode(reader)
            6 -> rotation = ZPInputParam.ADAPTER.decode(reader)
            7 -> markerOffset = ZPOffset.ADAPTER.decode(reader)
            8 -> infoWindowOffset = ZPOffset.ADAPTER.decode(reader)
            9 -> isClickable = ZPInputParam.ADAPTER.decode(reader)
            10 -> isVisible = ZPInputParam.ADAPTER.decode(reader)
            // A repeated tag 11 keeps only the last decoded actions message and does not merge it
            // with the earlier one.
            11 -> actions = ZPMapMarkerPattern.ZPMapMarkerActions.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // This must run after the loop, since it closes the bounds opened by beginMessage and
        // gathers every tag skipped by readUnknownField.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        // Named arguments connect each local variable to its property, so the constructor's
        // parameter order does not affect the result.
        return ZPMapMarkerPattern(
          infoWindow = infoWindow,
          coordinate = coordinate,
          imageSource = imageSource,
          alpha = alpha,
          isDraggable = isDraggable,
          rotation = rotation,
          markerOffset = markerOffset,
          infoWindowOffset = infoWindowOffset,
          isClickable = isClickable,
          isVisible = isVisible,
          actions = actions,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which every nested message that is present has been redacted by its own
      // adapter, including the actions through the nested adapter. Unknown bytes are always
      // cleared. Null fields stay null, and the input itself is left unchanged.
      override fun redact(`value`: ZPMapMarkerPattern): ZPMapMarkerPattern = value.copy(
        infoWindow = value.infoWindow?.let(ZPItem.ADAPTER::redact),
        coordinate = value.coordinate?.let(ZPCoordinate.ADAPTER::redact),
        imageSource = value.imageSource?.let(ZPMarkerSource.ADAPTER::redact),
        alpha = value.alpha?.let(ZPInputParam.ADAPTER::redact),
        isDraggable = value.isDraggable?.let(ZPInputParam.ADAPTER::redact),
        rotation = value.rotation?.let(ZPInputParam.ADAPTER::redact),
        markerOffset = value.markerOffset?.let(ZPOffset.ADAPTER::redact),
        infoWindowOffset = value.infoWindowOffset?.let(ZPOffset.ADAPTER::redact),
        isClickable = value.isClickable?.let(ZPInputParam.ADAPTER::redact),
        isVisible = value.isVisible?.let(ZPInputParam.ADAPTER::redact),
        actions = value.actions?.let(ZPMapMarkerPattern.ZPMapMarkerActions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed id keeps Java serialization of ZPMapMarkerPattern independent of a computed id.
     */
    private const val serialVersionUID: Long = 0L
  }
}
