/*
 * Holds a navigation transition as a protobuf message with four optional effects: none, slide,
 * fade and zoom, under tags 1 to 4. The companion ADAPTER turns messages into bytes and back, and
 * each effect is handed to its own adapter. Bytes under tags it does not know are kept in
 * unknownFields so they can be written out again. Nothing here stops more than one effect being
 * set at once. NoNavEffect is a message with no fields of its own that only carries unknown bytes.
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
import okio.ByteString

/**
 * Navigation-time animation types.
 */
class NavigationTransition(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.NavigationTransition${'$'}NoNavEffect#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val none: NoNavEffect? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.NavSlideEffect#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val slide: NavSlideEffect? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.NavFadeEffect#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val fade: NavFadeEffect? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.ui.item.NavZoomEffect#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val zoom: NavZoomEffect? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NavigationTransition, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so callers must use copy to derive changed instances.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(fade = f) returns a new message that
   * differs only in fade and keeps the other effects and the unknown bytes.
   */
  fun copy(
    none: NoNavEffect? = this.none,
    slide: NavSlideEffect? = this.slide,
    fade: NavFadeEffect? = this.fade,
    zoom: NavZoomEffect? = this.zoom,
    unknownFields: ByteString = this.unknownFields,
  ): NavigationTransition = NavigationTransition(none = none, slide = slide, fade = fade, zoom = zoom,
      unknownFields = unknownFields)
  /**
   * Unknown bytes take part in equality, so two transitions with the same effects but different
   * unrecognised data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NavigationTransition) return false
    if (unknownFields != other.unknownFields) return false
    if (none != other.none) return false
    if (slide != other.slide) return false
    if (fade != other.fade) return false
    if (zoom != other.zoom) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, and 0 means nothing is cached yet, so a hash that
   * really comes out as 0 is recomputed on every call. A null effect adds 0 before the next
   * multiply by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + none.hashCode()
      result = result * 37 + slide.hashCode()
      result = result * 37 + fade.hashCode()
      result = result * 37 + zoom.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null effects are listed, so a message with no effects prints NavigationTransition{}.
   * Unknown bytes are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (none != null) result += """none=$none"""
    if (slide != null) result += """slide=$slide"""
    if (fade != null) result += """fade=$fade"""
    if (zoom != null) result += """zoom=$zoom"""
    return result.joinToString(prefix = "NavigationTransition{", separator = ", ", postfix = "}")
  }

  /**
   * Navigation without an animation effect.
   */
  class NoNavEffect(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<NoNavEffect, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Only the unknown bytes can change, because the message has no other state.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): NoNavEffect =
        NoNavEffect(unknownFields)
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is NoNavEffect) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Unlike the outer message, this hash is not cached and is recomputed on every call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The text stays the same even when unknown bytes are present.
     */
    override fun toString(): String = "NoNavEffect{}"

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<NoNavEffect> = object : ProtoAdapter<NoNavEffect>(
        FieldEncoding.LENGTH_DELIMITED, 
        NoNavEffect::class, 
        "type.googleapis.com/NavigationTransition.NoNavEffect", 
        Syntax.PROTO_3, 
        null, 
        "Animation.proto"
      ) {
        // The size is just the length of the unknown bytes, because no known fields are ever
        // written.
        override fun encodedSize(`value`: NoNavEffect): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: NoNavEffect) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: NoNavEffect) {
          writer.writeBytes(value.unknownFields)
        }

        // Every tag is passed to readUnknownField until nextTag returns -1. Any fields in the
        // input therefore survive when the message is encoded again.
        override fun decode(reader: ProtoReader): NoNavEffect {
          val unknownFields = reader.beginMessage()
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              else -> reader.readUnknownField(tag)
            }
          }
          return NoNavEffect(
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
          )
        }

        // Dropping the unknown bytes leaves an empty message.
        override fun redact(`value`: NoNavEffect): NoNavEffect = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NavigationTransition> = object : ProtoAdapter<NavigationTransition>(
      FieldEncoding.LENGTH_DELIMITED, 
      NavigationTransition::class, 
      "type.googleapis.com/NavigationTransition", 
      Syntax.PROTO_3, 
      null, 
      "Animation.proto"
    ) {
      // Each present effect adds its tagged size, and null effects add nothing. The total must
      // match what the encode overloads write, or the length prefix of an enclosing message would
      // be wrong.
      override fun encodedSize(`value`: NavigationTransition): Int {
        var size = value.unknownFields.size
        if (value.none != null) size += NoNavEffect.ADAPTER.encodedSizeWithTag(1, value.none)
        if (value.slide != null) size += NavSlideEffect.ADAPTER.encodedSizeWithTag(2, value.slide)
        if (value.fade != null) size += NavFadeEffect.ADAPTER.encodedSizeWithTag(3, value.fade)
        if (value.zoom != null) size += NavZoomEffect.ADAPTER.encodedSizeWithTag(4, value.zoom)
        return size
      }

      // Writes the fields in ascending tag order and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: NavigationTransition) {
        if (value.none != null) NoNavEffect.ADAPTER.encodeWithTag(writer, 1, value.none)
        if (value.slide != null) NavSlideEffect.ADAPTER.encodeWithTag(writer, 2, value.slide)
        if (value.fade != null) NavFadeEffect.ADAPTER.encodeWithTag(writer, 3, value.fade)
        if (value.zoom != null) NavZoomEffect.ADAPTER.encodeWithTag(writer, 4, value.zoom)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds the output from the end toward the start. Steps are therefore
      // listed in the opposite order: unknown bytes first, then tags 4 down to 1. The result is
      // the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: NavigationTransition) {
        writer.writeBytes(value.unknownFields)
        if (value.zoom != null) NavZoomEffect.ADAPTER.encodeWithTag(writer, 4, value.zoom)
        if (value.fade != null) NavFadeEffect.ADAPTER.encodeWithTag(writer, 3, value.fade)
        if (value.slide != null) NavSlideEffect.ADAPTER.encodeWithTag(writer, 2, value.slide)
        if (value.none != null) NoNavEffect.ADAPTER.encodeWithTag(writer, 1, value.none)
      }

      // Each effect starts as null and is only set if its tag appears. If a tag appears twice, the
      // later value replaces the earlier one and the two are not merged.
      override fun decode(reader: ProtoReader): NavigationTransition {
        var none: NoNavEffect? = null
        var slide: NavSlideEffect? = null
        var fade: NavFadeEffect? = null
        var zoom: NavZoomEffect? = null
        val unknownFields = reader.beginMessage()
        while (true) {
          // A result of -1 means the input is used up. Tags other than 1 to 4 are kept as unknown
          // bytes.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> none = NoNavEffect.ADAPTER.decode(reader)
            2 -> slide = NavSlideEffect.ADAPTER.decode(reader)
            3 -> fade = NavFadeEffect.ADAPTER.decode(reader)
            4 -> zoom = NavZoomEffect.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NavigationTransition(
          none = none,
          slide = slide,
          fade = fade,
          zoom = zoom,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Each present effect is redacted by its own adapter and null effects stay null. The outer
      // unknown bytes are dropped.
      override fun redact(`value`: NavigationTransition): NavigationTransition = value.copy(
        none = value.none?.let(NoNavEffect.ADAPTER::redact),
        slide = value.slide?.let(NavSlideEffect.ADAPTER::redact),
        fade = value.fade?.let(NavFadeEffect.ADAPTER::redact),
        zoom = value.zoom?.let(NavZoomEffect.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
