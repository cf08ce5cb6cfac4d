/*
 * Wraps a single screen-orientation enum in a proto3 Wire message, defaulting to UNSPECIFIED,
 * whose wire value is 0. The nested ScreenOrientation enum maps the integers 0 to 5 to named
 * orientations, and its ADAPTER and fromValue serve decoding. SetOrientationAdapter serializes the
 * outer message. equals and hashCode combine the orientation with the unknown bytes kept from
 * decoding.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * OMIT_IDENTITY means that under proto3, UNSPECIFIED, the identity value 0, is left out of the
 * encoded bytes.
 */
class SetOrientation(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.businessLogic.SetOrientation${'$'}ScreenOrientation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val orientation: ScreenOrientation = ScreenOrientation.UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetOrientation, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available")
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetOrientation) return false
    if (unknownFields != other.unknownFields) return false
    if (orientation != other.orientation) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // orientation is never null, so it is added directly after being multiplied by 37, with no
      // null fallback.
      result = result * 37 + orientation.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // orientation is always printed, even at its default, which gives
    // "SetOrientation{orientation=UNSPECIFIED}".
    result += """orientation=$orientation"""
    return result.joinToString(prefix = "SetOrientation{", separator = ", ", postfix = "}")
  }

  public fun copy(orientation: ScreenOrientation = this.orientation,
      unknownFields: ByteString = this.unknownFields): SetOrientation = SetOrientation(orientation,
      unknownFields)

  public enum class ScreenOrientation(
    override val value: Int,
  ) : WireEnum {
    UNSPECIFIED(0),

    PORTRAIT(1),

    LANDSCAPE(2),

    SENSOR_PORTRAIT(3),

    SENSOR_LANDSCAPE(4),

    LOCKED(5),
    ;

    public companion object {
      /**
       * ScreenOrientationAdapter receives UNSPECIFIED, the same constant the message field
       * defaults to.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ScreenOrientation> = ScreenOrientationAdapter(
          ScreenOrientation::class,
          Syntax.PROTO_3,
          UNSPECIFIED
      )

      @JvmStatic
      public fun fromValue(`value`: Int): ScreenOrientation? = when (value) {
        0 -> UNSPECIFIED
        1 -> PORTRAIT
        2 -> LANDSCAPE
        3 -> SENSOR_PORTRAIT
        4 -> SENSOR_LANDSCAPE
        5 -> LOCKED
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetOrientation> = SetOrientationAdapter(
        fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
        type = SetOrientation::class,
        syntax = Syntax.PROTO_3
    )

    private const val serialVersionUID: Long = 0L
  }
}
