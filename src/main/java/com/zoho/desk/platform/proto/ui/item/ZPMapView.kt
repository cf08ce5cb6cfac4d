/*
 * Holds the settings of a map UI item as read-only protocol buffer messages handled by the Wire
 * library. The outer ZPMapView has optional accessories. A nested ZPMapProperty holds eight
 * ZPInputParam fields, and a nested ZPMapViewAction holds seven ZPAction fields. Each class keeps
 * its known fields as nullable vals, plus the bytes of any tags it did not recognise, and its
 * companion ADAPTER converts between instances and proto3 wire bytes. Decoding and encoding start
 * at ZPMapView.ADAPTER, which hands tag 1 to ZPMapAccessories.ADAPTER and tags 2 and 3 to the two
 * nested adapters. In every adapter, encodedSize must agree byte for byte with what encode writes.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Top-level message with three optional sub-messages at tags 1 to 3. For message-typed fields
 * under OMIT_IDENTITY, null means absent, and absent fields are left out of the encoding.
 * declaredName keeps the schema name property for tag 2 while the Kotlin name is property_, which
 * is also the name toString prints. unknownFields carries the bytes of unrecognised tags so they
 * survive a decode followed by a re-encode.
 */
class ZPMapView(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPMapAccessories#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val accessories: ZPMapAccessories? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPMapView${'$'}ZPMapProperty#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    declaredName = "property",
  )
  val `property_`: ZPMapProperty? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPMapView${'$'}ZPMapViewAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val action: ZPMapViewAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPMapView, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builds a new instance in which each parameter defaults to this instance's current value, so
   * callers name only what they change. For example, copy(action = null) keeps accessories,
   * property_ and unknownFields and drops the action. Unchanged sub-messages are passed on as the
   * same references.
   */
  public fun copy(
    accessories: ZPMapAccessories? = this.accessories,
    property_: ZPMapProperty? = this.property_,
    action: ZPMapViewAction? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): ZPMapView = ZPMapView(accessories, property_, action, unknownFields)

  /**
   * Structural equality over all three fields and unknownFields, returning false at the first
   * difference. Two messages with equal known fields but different unrecognised bytes are
   * therefore not equal. The identity check returns early when both sides are the same instance.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPMapView) return false
    if (unknownFields != other.unknownFields) return false
    if (accessories != other.accessories) return false
    if (property_ != other.property_) return false
    if (action != other.action) return false
    return true
  }

  /**
   * Computes the hash once and stores it in the hashCode field inherited from Message, where 0
   * means not yet computed. The value starts from the unknownFields hash u and folds in each field
   * with a factor of 37, counting null as 0. With all three fields null it is u*37*37*37 =
   * u*50653, wrapping on Int overflow. If the result is 0 it is not cached and is recomputed on
   * each call, with the same answer.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (accessories?.hashCode() ?: 0)
      result = result * 37 + (property_?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the non-null fields, in tag order, and never unknownFields. A message with only
   * action set prints ZPMapView{action=...}, and one with no fields set prints ZPMapView{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (accessories != null) result += """accessories=$accessories"""
    if (property_ != null) result += """property_=$property_"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "ZPMapView{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Builders are not available here. The ERROR deprecation level makes Kotlin call sites fail to
   * compile, and any call that still reaches this method at run time throws AssertionError; use
   * the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Nested message of eight optional ZPInputParam values at tags 1 to 8, each read and written
   * through ZPInputParam.ADAPTER. As in the outer message, a null field is absent from the wire
   * bytes and unrecognised tags are kept in unknownFields.
   */
  public class ZPMapProperty(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val mapType: ZPInputParam? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val isMyLocationEnabled: ZPInputParam? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val isMyLocationControlsEnabled: ZPInputParam? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val isZoomControlsEnabled: ZPInputParam? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    val isCompassEnabled: ZPInputParam? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    val isScrollGesturesEnabled: ZPInputParam? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    val isZoomGesturesEnabled: ZPInputParam? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7,
    )
    val isRotateGesturesEnabled: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ZPMapProperty, Nothing>(ADAPTER, unknownFields) {
    // Returns a new ZPMapProperty with any named arguments replaced. Every other field, including
    // unknownFields, is taken from this instance. The constructor call is positional in tag order
    // 1 to 8, so reordering the constructor parameters would silently swap values here.
    public fun copy(
      mapType: ZPInputParam? = this.mapType,
      isMyLocationEnabled: ZPInputParam? = this.isMyLocationEnabled,
      isMyLocationControlsEnabled: ZPInputParam? = this.isMyLocationControlsEnabled,
      isZoomControlsEnabled: ZPInputParam? = this.isZoomControlsEnabled,
      isCompassEnabled: ZPInputParam? = this.isCompassEnabled,
      isScrollGesturesEnabled: ZPInputParam? = this.isScrollGesturesEnabled,
      isZoomGesturesEnabled: ZPInputParam? = this.isZoomGesturesEnabled,
      isRotateGesturesEnabled: ZPInputParam? = this.isRotateGesturesEnabled,
      unknownFields: ByteString = this.unknownFields,
    ): ZPMapProperty = ZPMapProperty(mapType, isMyLocationEnabled, isMyLocationControlsEnabled,
        isZoomControlsEnabled, isCompassEnabled, isScrollGesturesEnabled, isZoomGesturesEnabled,
        isRotateGesturesEnabled, unknownFields)

    // Equal only when unknownFields and all eight fields match, checked in tag order; it stops at
    // the first mismatch.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ZPMapProperty) return false
      if (unknownFields != other.unknownFields) return false
      if (mapType != other.mapType) return false
      if (isMyLocationEnabled != other.isMyLocationEnabled) return false
      if (isMyLocationControlsEnabled != other.isMyLocationControlsEnabled) return false
      if (isZoomControlsEnabled != other.isZoomControlsEnabled) return false
      if (isCompassEnabled != other.isCompassEnabled) return false
      if (isScrollGesturesEnabled != other.isScrollGesturesEnabled) return false
      if (isZoomGesturesEnabled != other.isZoomGesturesEnabled) return false
      if (isRotateGesturesEnabled != other.isRotateGesturesEnabled) return false
      return true
    }

    // Same cached scheme as the outer hashCode, folding the eight fields in tag order with a
    // factor of 37. Order matters: moving the same value from mapType to isCompassEnabled can
    // change the hash.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (mapType?.hashCode() ?: 0)
        result = result * 37 + (isMyLocationEnabled?.hashCode() ?: 0)
        result = result * 37 + (isMyLocationControlsEnabled?.hashCode() ?: 0)
        result = result * 37 + (isZoomControlsEnabled?.hashCode() ?: 0)
        result = result * 37 + (isCompassEnabled?.hashCode() ?: 0)
        result = result * 37 + (isScrollGesturesEnabled?.hashCode() ?: 0)
        result = result * 37 + (isZoomGesturesEnabled?.hashCode() ?: 0)
        result = result * 37 + (isRotateGesturesEnabled?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Builds the text from non-null fields only, in tag order. Entries split across two source
    // lines still produce the same name=value form.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (mapType != null) result += """mapType=$mapType"""
      if (isMyLocationEnabled != null) result += """isMyLocationEnabled=$isMyLocationEnabled"""
      if (isMyLocationControlsEnabled != null) result +=
          """isMyLocationControlsEnabled=$isMyLocationControlsEnabled"""
      if (isZoomControlsEnabled != null) result +=
          """isZoomControlsEnabled=$isZoomControlsEnabled"""
      if (isCompassEnabled != null) result += """isCompassEnabled=$isCompassEnabled"""
      if (isScrollGesturesEnabled != null) result +=
          """isScrollGesturesEnabled=$isScrollGesturesEnabled"""
      if (isZoomGesturesEnabled != null) result +=
          """isZoomGesturesEnabled=$isZoomGesturesEnabled"""
      if (isRotateGesturesEnabled != null) result +=
          """isRotateGesturesEnabled=$isRotateGesturesEnabled"""
      return result.joinToString(prefix = "ZPMapProperty{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
      level = DeprecationLevel.ERROR,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      // Single shared adapter for ZPMapProperty, exposed to Java as a static field through
      // JvmField. It declares LENGTH_DELIMITED encoding because a message value is written as a
      // length prefix followed by its bytes. Its other arguments are the type URL used when the
      // message is packed into google.protobuf.Any, proto3 syntax, no identity value, and the
      // schema file UIItem.proto.
      @JvmField
      public val ADAPTER: ProtoAdapter<ZPMapProperty> = object : ProtoAdapter<ZPMapProperty>(
        FieldEncoding.LENGTH_DELIMITED, 
        ZPMapProperty::class, 
        "type.googleapis.com/ZPMapView.ZPMapProperty", 
        PROTO_3, 
        null, 
        "UIItem.proto"
      ) {
        // Counts the exact number of bytes encode will write. That is the raw unknownFields length
        // plus, for each non-null field, its tag, length prefix and body as reported by
        // ZPInputParam.ADAPTER. For example, a field at tag 4 with a 6-byte body adds 1 tag byte,
        // 1 length byte and 6, giving 8. A parent message uses this total as the length prefix, so
        // a field added to encode must be added here too.
        override fun encodedSize(`value`: ZPMapProperty): Int {
          var size = value.unknownFields.size
          if (value.mapType != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1,
              value.mapType)
          if (value.isMyLocationEnabled != null) size +=
              ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.isMyLocationEnabled)
          if (value.isMyLocationControlsEnabled != null) size +=
              ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.isMyLocationControlsEnabled)
          if (value.isZoomControlsEnabled != null) size +=
              ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.isZoomControlsEnabled)
          if (value.isCompassEnabled != null) size +=
              ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.isCompassEnabled)
          if (value.isScrollGesturesEnabled != null) size +=
              ZPInputParam.ADAPTER.encodedSizeWithTag(6, value.isScrollGesturesEnabled)
          if (value.isZoomGesturesEnabled != null) size +=
              ZPInputParam.ADAPTER.encodedSizeWithTag(7, value.isZoomGesturesEnabled)
          if (value.isRotateGesturesEnabled != null) size +=
              ZPInputParam.ADAPTER.encodedSizeWithTag(8, value.isRotateGesturesEnabled)
          return size
        }

        // Writes the non-null fields in ascending tag order and then appends the unrecognised
        // bytes, so a re-encoded message carries its unknown tags at the end.
        override fun encode(writer: ProtoWriter, `value`: ZPMapProperty) {
          if (value.mapType != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mapType)
          if (value.isMyLocationEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2,
              value.isMyLocationEnabled)
          if (value.isMyLocationControlsEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer,
              3, value.isMyLocationControlsEnabled)
          if (value.isZoomControlsEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4,
              value.isZoomControlsEnabled)
          if (value.isCompassEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5,
              value.isCompassEnabled)
          if (value.isScrollGesturesEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6,
              value.isScrollGesturesEnabled)
          if (value.isZoomGesturesEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 7,
              value.isZoomGesturesEnabled)
          if (value.isRotateGesturesEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 8,
              value.isRotateGesturesEnabled)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end toward the start. This method therefore
        // writes the same items as the forward encode in the opposite order: unknownFields first,
        // then tags 8 down to 1. The finished bytes read tags 1 to 8 followed by the unknown
        // bytes, matching the forward output.
        override fun encode(writer: ReverseProtoWriter, `value`: ZPMapProperty) {
          writer.writeBytes(value.unknownFields)
          if (value.isRotateGesturesEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 8,
              value.isRotateGesturesEnabled)
          if (value.isZoomGesturesEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 7,
              value.isZoomGesturesEnabled)
          if (value.isScrollGesturesEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 6,
              value.isScrollGesturesEnabled)
          if (value.isCompassEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 5,
              value.isCompassEnabled)
          if (value.isZoomControlsEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 4,
              value.isZoomControlsEnabled)
          if (value.isMyLocationControlsEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer,
              3, value.isMyLocationControlsEnabled)
          if (value.isMyLocationEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2,
              value.isMyLocationEnabled)
          if (value.mapType != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mapType)
        }

        // Reads one ZPMapProperty from the reader's current message body. Every field starts as
        // null, so a tag missing from the input leaves that field absent. A tag that appears twice
        // is decoded twice, and the later value replaces the earlier one.
        override fun decode(reader: ProtoReader): ZPMapProperty {
          var mapType: ZPInputParam? = null
          var isMyLocationEnabled: ZPInputParam? = null
          var isMyLocationControlsEnabled: ZPInputParam? = null
          var isZoomControlsEnabled: ZPInputParam? = null
          var isCompassEnabled: ZPInputParam? = null
          var isScrollGesturesEnabled: ZPInputParam? = null
          var isZoomGesturesEnabled: ZPInputParam? = null
          var isRotateGesturesEnabled: ZPInputParam? = null
          // forEachTag runs the block once per tag in the body and returns the bytes gathered by
          // readUnknownField, which become unknownFields. Any tag outside 1 to 8 is stored there
          // instead of being assigned to a field.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> mapType = ZPInputParam.ADAPTER.decode(reader)
              2 -> isMyLocationEnabled = ZPInputParam.ADAPTER.decode(reader)
              3 -> isMyLocationControlsEnabled = ZPInputParam.ADAPTER.decode(reader)
              4 -> isZoomControlsEnabled = ZPInputParam.ADAPTER.decode(reader)
              5 -> isCompassEnabled = ZPInputParam.ADAPTER.decode(reader)
              6 -> isScrollGesturesEnabled = ZPInputParam.ADAPTER.decode(reader)
              7 -> isZoomGesturesEnabled = ZPInputParam.ADAPTER.decode(reader)
              8 -> isRotateGesturesEnabled = ZPInputParam.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ZPMapProperty(
            mapType = mapType,
            isMyLocationEnabled = isMyLocationEnabled,
            isMyLocationControlsEnabled = isMyLocationControlsEnabled,
            isZoomControlsEnabled = isZoomControlsEnabled,
            isCompassEnabled = isCompassEnabled,
            isScrollGesturesEnabled = isScrollGesturesEnabled,
            isZoomGesturesEnabled = isZoomGesturesEnabled,
            isRotateGesturesEnabled = isRotateGesturesEnabled,
            unknownFields = unknownFields
          )
        }

        // Returns a copy in which every present field is passed through
        // ZPInputParam.ADAPTER.redact and unknownFields is emptied, so unrecognised bytes never
        // reach the redacted copy. Null fields stay null because of the safe call.
        override fun redact(`value`: ZPMapProperty): ZPMapProperty = value.copy(
          mapType = value.mapType?.let(ZPInputParam.ADAPTER::redact),
          isMyLocationEnabled = value.isMyLocationEnabled?.let(ZPInputParam.ADAPTER::redact),
          isMyLocationControlsEnabled =
              value.isMyLocationControlsEnabled?.let(ZPInputParam.ADAPTER::redact),
          isZoomControlsEnabled = value.isZoomControlsEnabled?.let(ZPInputParam.ADAPTER::redact),
          isCompassEnabled = value.isCompassEnabled?.let(ZPInputParam.ADAPTER::redact),
          isScrollGesturesEnabled = value.isScrollGesturesEnabled?.let(ZPInputParam.ADAPTER::redact),
          isZoomGesturesEnabled = value.isZoomGesturesEnabled?.let(ZPInputParam.ADAPTER::redact),
          isRotateGesturesEnabled = value.isRotateGesturesEnabled?.let(ZPInputParam.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Serialization version constant for ZPMapProperty, kept in the companion.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Nested message of seven optional ZPAction values at tags 1 to 7, read and written through
   * ZPAction.ADAPTER. Absent handlers are null and are left out of the encoding.
   */
  public class ZPMapViewAction(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val onMapClick: ZPAction? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val onMapLongPress: ZPAction? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val onMapLoaded: ZPAction? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val onMyLocationClick: ZPAction? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    val onMyLocationButtonClick: ZPAction? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    val onPermissionGranted: ZPAction? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    val onPermissionDenied: ZPAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ZPMapViewAction, Nothing>(ADAPTER, unknownFields) {
    // Returns a new instance with the named arguments replaced and the remaining handlers and
    // unknownFields carried over. The positional constructor call relies on the parameters staying
    // in tag order 1 to 7.
    public fun copy(
      onMapClick: ZPAction? = this.onMapClick,
      onMapLongPress: ZPAction? = this.onMapLongPress,
      onMapLoaded: ZPAction? = this.onMapLoaded,
      onMyLocationClick: ZPAction? = this.onMyLocationClick,
      onMyLocationButtonClick: ZPAction? = this.onMyLocationButtonClick,
      onPermissionGranted: ZPAction? = this.onPermissionGranted,
      onPermissionDenied: ZPAction? = this.onPermissionDenied,
      unknownFields: ByteString = this.unknownFields,
    ): ZPMapViewAction = ZPMapViewAction(onMapClick, onMapLongPress, onMapLoaded, onMyLocationClick,
        onMyLocationButtonClick, onPermissionGranted, onPermissionDenied, unknownFields)

    // Compares unknownFields and then each of the seven handlers in tag order, returning false at
    // the first mismatch.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ZPMapViewAction) return false
      if (unknownFields != other.unknownFields) return false
      if (onMapClick != other.onMapClick) return false
      if (onMapLongPress != other.onMapLongPress) return false
      if (onMapLoaded != other.onMapLoaded) return false
      if (onMyLocationClick != other.onMyLocationClick) return false
      if (onMyLocationButtonClick != other.onMyLocationButtonClick) return false
      if (onPermissionGranted != other.onPermissionGranted) return false
      if (onPermissionDenied != other.onPermissionDenied) return false
      return true
    }

    // Caches the hash like the other two classes. With only onMapClick set, to a value whose hash
    // is h, and unknown bytes hashing to u, the result is (u*37 + h) multiplied by 37 six more
    // times, wrapped to Int.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (onMapClick?.hashCode() ?: 0)
        result = result * 37 + (onMapLongPress?.hashCode() ?: 0)
        result = result * 37 + (onMapLoaded?.hashCode() ?: 0)
        result = result * 37 + (onMyLocationClick?.hashCode() ?: 0)
        result = result * 37 + (onMyLocationButtonClick?.hashCode() ?: 0)
        result = result * 37 + (onPermissionGranted?.hashCode() ?: 0)
        result = result * 37 + (onPermissionDenied?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Only handlers that are set appear, in tag order; unknownFields is never printed.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (onMapClick != null) result += """onMapClick=$onMapClick"""
      if (onMapLongPress != null) result += """onMapLongPress=$onMapLongPress"""
      if (onMapLoaded != null) result += """onMapLoaded=$onMapLoaded"""
      if (onMyLocationClick != null) result += """onMyLocationClick=$onMyLocationClick"""
      if (onMyLocationButtonClick != null) result +=
          """onMyLocationButtonClick=$onMyLocationButtonClick"""
      if (onPermissionGranted != null) result += """onPermissionGranted=$onPermissionGranted"""
      if (onPermissionDenied != null) result += """onPermissionDenied=$onPermissionDenied"""
      return result.joinToString(prefix = "ZPMapViewAction{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
      level = DeprecationLevel.ERROR,
    )
    // As with the other newBuilder methods, Kotlin call sites are rejected at compile time and any
    // call that reaches it throws AssertionError.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      // Shared adapter for ZPMapViewAction, with the same encoding, syntax and schema file as the
      // property adapter but its own class and type URL.
      @JvmField
      public val ADAPTER: ProtoAdapter<ZPMapViewAction> = object : ProtoAdapter<ZPMapViewAction>(
        FieldEncoding.LENGTH_DELIMITED, 
        ZPMapViewAction::class, 
        "type.googleapis.com/ZPMapView.ZPMapViewAction", 
        PROTO_3, 
        null, 
        "UIItem.proto"
      ) {
        // Sums the unknownFields length and the tagged size of each non-null handler. With every
        // handler null and no unknown bytes the size is 0. A parent holding a non-null action
        // still writes tag 3 with a zero length.
        override fun encodedSize(`value`: ZPMapViewAction): Int {
          var size = value.unknownFields.size
          if (value.onMapClick != null) size += ZPAction.ADAPTER.encodedSizeWithTag(1,
              value.onMapClick)
          if (value.onMapLongPress != null) size += ZPAction.ADAPTER.encodedSizeWithTag(2,
              value.onMapLongPress)
          if (value.onMapLoaded != null) size += ZPAction.ADAPTER.encodedSizeWithTag(3,
              value.onMapLoaded)
          if (value.onMyLocationClick != null) size += ZPAction.ADAPTER.encodedSizeWithTag(4,
              value.onMyLocationClick)
          if (value.onMyLocationButtonClick != null) size +=
              ZPAction.ADAPTER.encodedSizeWithTag(5, value.onMyLocationButtonClick)
          if (value.onPermissionGranted != null) size += ZPAction.ADAPTER.encodedSizeWithTag(6,
              value.onPermissionGranted)
          if (value.onPermissionDenied != null) size += ZPAction.ADAPTER.encodedSizeWithTag(7,
              value.onPermissionDenied)
          return size
        }

        // Writes the handlers in ascending tag order, then the unknown bytes, and must write
        // exactly the items encodedSize counted.
        override fun encode(writer: ProtoWriter, `value`: ZPMapViewAction) {
          if (value.onMapClick != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onMapClick)
          if (value.onMapLongPress != null) ZPAction.ADAPTER.encodeWithTag(writer, 2,
              value.onMapLongPress)
          if (value.onMapLoaded != null) ZPAction.ADAPTER.encodeWithTag(writer, 3, value.onMapLoaded)
          if (value.onMyLocationClick != null) ZPAction.ADAPTER.encodeWithTag(writer, 4,
              value.onMyLocationClick)
          if (value.onMyLocationButtonClick != null) ZPAction.ADAPTER.encodeWithTag(writer, 5,
              value.onMyLocationButtonClick)
          if (value.onPermissionGranted != null) ZPAction.ADAPTER.encodeWithTag(writer, 6,
              value.onPermissionGranted)
          if (value.onPermissionDenied != null) ZPAction.ADAPTER.encodeWithTag(writer, 7,
              value.onPermissionDenied)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward encode for the back-to-front writer: unknown bytes first, then
        // tags 7 down to 1. The finished buffer reads in ascending tag order with the unknown
        // bytes last.
        override fun encode(writer: ReverseProtoWriter, `value`: ZPMapViewAction) {
          writer.writeBytes(value.unknownFields)
          if (value.onPermissionDenied != null) ZPAction.ADAPTER.encodeWithTag(writer, 7,
              value.onPermissionDenied)
          if (value.onPermissionGranted != null) ZPAction.ADAPTER.encodeWithTag(writer, 6,
              value.onPermissionGranted)
          if (value.onMyLocationButtonClick != null) ZPAction.ADAPTER.encodeWithTag(writer, 5,
              value.onMyLocationButtonClick)
          if (value.onMyLocationClick != null) ZPAction.ADAPTER.encodeWithTag(writer, 4,
              value.onMyLocationClick)
          if (value.onMapLoaded != null) ZPAction.ADAPTER.encodeWithTag(writer, 3, value.onMapLoaded)
          if (value.onMapLongPress != null) ZPAction.ADAPTER.encodeWithTag(writer, 2,
              value.onMapLongPress)
          if (value.onMapClick != null) ZPAction.ADAPTER.encodeWithTag(writer, 1, value.onMapClick)
        }

        // Starts every handler as null and fills each from its tag, so missing tags stay absent
        // and a repeated tag keeps only its last value.
        override fun decode(reader: ProtoReader): ZPMapViewAction {
          var onMapClick: ZPAction? = null
          var onMapLongPress: ZPAction? = null
          var onMapLoaded: ZPAction? = null
          var onMyLocationClick: ZPAction? = null
          var onMyLocationButtonClick: ZPAction? = null
          var onPermissionGranted: ZPAction? = null
          var onPermissionDenied: ZPAction? = null
          // Tags other than 1 to 7 go to readUnknownField, and forEachTag returns the collected
          // bytes as unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> onMapClick = ZPAction.ADAPTER.decode(reader)
              2 -> onMapLongPress = ZPAction.ADAPTER.decode(reader)
              3 -> onMapLoaded = ZPAction.ADAPTER.decode(reader)
              4 -> onMyLocationClick = ZPAction.ADAPTER.decode(reader)
              5 -> onMyLocationButtonClick = ZPAction.ADAPTER.decode(reader)
              6 -> onPermissionGranted = ZPAction.ADAPTER.decode(reader)
              7 -> onPermissionDenied = ZPAction.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ZPMapViewAction(
            onMapClick = onMapClick,
            onMapLongPress = onMapLongPress,
            onMapLoaded = onMapLoaded,
            onMyLocationClick = onMyLocationClick,
            onMyLocationButtonClick = onMyLocationButtonClick,
            onPermissionGranted = onPermissionGranted,
            onPermissionDenied = onPermissionDenied,
            unknownFields = unknownFields
          )
        }

        // Redacts each present handler through ZPAction.ADAPTER and clears unknownFields, leaving
        // absent handlers null.
        override fun redact(`value`: ZPMapViewAction): ZPMapViewAction = value.copy(
          onMapClick = value.onMapClick?.let(ZPAction.ADAPTER::redact),
          onMapLongPress = value.onMapLongPress?.let(ZPAction.ADAPTER::redact),
          onMapLoaded = value.onMapLoaded?.let(ZPAction.ADAPTER::redact),
          onMyLocationClick = value.onMyLocationClick?.let(ZPAction.ADAPTER::redact),
          onMyLocationButtonClick = value.onMyLocationButtonClick?.let(ZPAction.ADAPTER::redact),
          onPermissionGranted = value.onPermissionGranted?.let(ZPAction.ADAPTER::redact),
          onPermissionDenied = value.onPermissionDenied?.let(ZPAction.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Adapter for ZPMapView and the entry point for turning map bytes into objects and back. It
     * hands tag 1 to ZPMapAccessories.ADAPTER and tags 2 and 3 to the ZPMapProperty and
     * ZPMapViewAction adapters.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPMapView> = object : ProtoAdapter<ZPMapView>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPMapView::class, 
      "type.googleapis.com/ZPMapView", 
      PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // Adds the unknown bytes and the tagged size of each present sub-message. Each nested size
      // already includes that message's own fields and unknown bytes. For example, a property_
      // body of 10 bytes adds 1 tag byte, 1 length byte and 10, giving 12.
      override fun encodedSize(`value`: ZPMapView): Int {
        var size = value.unknownFields.size
        if (value.accessories != null) size += ZPMapAccessories.ADAPTER.encodedSizeWithTag(1,
            value.accessories)
        if (value.`property_` != null) size += ZPMapView.ZPMapProperty.ADAPTER.encodedSizeWithTag(2,
            value.`property_`)
        if (value.action != null) size += ZPMapView.ZPMapViewAction.ADAPTER.encodedSizeWithTag(3,
            value.action)
        return size
      }

      // Writes accessories, property_ and action in tag order, each as tag, length and body
      // through its adapter, then appends the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: ZPMapView) {
        if (value.accessories != null) ZPMapAccessories.ADAPTER.encodeWithTag(writer, 1,
            value.accessories)
        if (value.`property_` != null) ZPMapView.ZPMapProperty.ADAPTER.encodeWithTag(writer, 2,
            value.`property_`)
        if (value.action != null) ZPMapView.ZPMapViewAction.ADAPTER.encodeWithTag(writer, 3,
            value.action)
        writer.writeBytes(value.unknownFields)
      }

      // Back-to-front counterpart of the forward encode: unknown bytes, then tags 3, 2 and 1. The
      // result has the same layout as the forward output.
      override fun encode(writer: ReverseProtoWriter, `value`: ZPMapView) {
        writer.writeBytes(value.unknownFields)
        if (value.action != null) ZPMapView.ZPMapViewAction.ADAPTER.encodeWithTag(writer, 3,
            value.action)
        if (value.`property_` != null) ZPMapView.ZPMapProperty.ADAPTER.encodeWithTag(writer, 2,
            value.`property_`)
        if (value.accessories != null) ZPMapAccessories.ADAPTER.encodeWithTag(writer, 1,
            value.accessories)
      }

      // Each nested adapter consumes only its own length-delimited body, so the loop resumes at
      // the next top-level tag. A missing tag leaves its field null, and a repeated tag keeps only
      // the last sub-message decoded for it.
      override fun decode(reader: ProtoReader): ZPMapView {
        var accessories: ZPMapAccessories? = null
        var property_: ZPMapProperty? = null
        var action: ZPMapViewAction? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> accessories = ZPMapAccessories.ADAPTER.decode(reader)
            2 -> property_ = ZPMapView.ZPMapProperty.ADAPTER.decode(reader)
            3 -> action = ZPMapView.ZPMapViewAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPMapView(
          accessories = accessories,
          property_ = property_,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Produces a copy with each present sub-message redacted by its own adapter and
      // unknownFields emptied at this level. The ZPMapProperty and ZPMapViewAction redact methods
      // also empty their own unknownFields.
      override fun redact(`value`: ZPMapView): ZPMapView = value.copy(
        accessories = value.accessories?.let(ZPMapAccessories.ADAPTER::redact),
        property_ = value.`property_`?.let(ZPMapView.ZPMapProperty.ADAPTER::redact),
        action = value.action?.let(ZPMapView.ZPMapViewAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
