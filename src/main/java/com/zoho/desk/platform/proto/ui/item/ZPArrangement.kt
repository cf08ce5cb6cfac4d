/*
 * Declares an arrangement message with no fields of its own, and nests the two enums that carry
 * the horizontal and vertical choices. The message holds only unknownFields, so decoding stores
 * every tag it meets as unknown, encoding writes those bytes back unchanged, and equality and
 * hashing depend on those bytes alone. Each nested enum has its own EnumAdapter whose default is
 * its value 0, with fromValue doing the number lookup.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Arrangement of the contents inside a UI item
 */
public class ZPArrangement(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPArrangement, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy instead.
   */
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): ZPArrangement =
      ZPArrangement(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPArrangement) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike messages with fields, the hash is not cached and is recomputed from the unknown bytes
   * on each call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * With no known fields the list stays empty, so this always prints ZPArrangement{}, even when
   * unknown bytes are present.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "ZPArrangement{", separator = ", ", postfix = "}")
  }

  /**
   * start (0) is the proto3 default; left (5) and right (6) are separate values from start (0) and
   * end (2).
   */
  public enum class ZPHorizontalArrangement(
    override val `value`: Int,
  ) : WireEnum {
    start(0),
    centerHorizontally(1),
    end(2),
    fillEqualHorizontally(3),
    spaceBetweenHorizontally(4),
    left(5),
    right(6),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ZPHorizontalArrangement> = object : EnumAdapter<ZPHorizontalArrangement>(
          ZPHorizontalArrangement::class, 
          Syntax.PROTO_3,
          start
      ) {
        public override fun fromValue(`value`: Int): ZPHorizontalArrangement? =
            ZPHorizontalArrangement.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): ZPHorizontalArrangement? = when (value) {
        0 -> start
        1 -> centerHorizontally
        2 -> end
        3 -> fillEqualHorizontally
        4 -> spaceBetweenHorizontally
        5 -> left
        6 -> right
        else -> null
      }
    }
  }

  /**
   * top (0) is the proto3 default for this enum.
   */
  public enum class ZPVerticalArrangement(
    override val `value`: Int,
  ) : WireEnum {
    top(0),
    centerVertically(1),
    bottom(2),
    fillEqualVertically(3),
    spaceBetweenVertically(4),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ZPVerticalArrangement> = object : EnumAdapter<ZPVerticalArrangement>(
          ZPVerticalArrangement::class, 
          Syntax.PROTO_3,
          top
      ) {
        public override fun fromValue(`value`: Int): ZPVerticalArrangement? =
            ZPVerticalArrangement.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): ZPVerticalArrangement? = when (value) {
        0 -> top
        1 -> centerVertically
        2 -> bottom
        3 -> fillEqualVertically
        4 -> spaceBetweenVertically
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPArrangement> = object : ProtoAdapter<ZPArrangement>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPArrangement::class, 
      "type.googleapis.com/ZPArrangement", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // The size is just the length of the unknown bytes, so an empty message encodes to 0 bytes.
      public override fun encodedSize(`value`: ZPArrangement): Int = value.unknownFields.size

      public override fun encode(writer: ProtoWriter, `value`: ZPArrangement) {
        writer.writeBytes(value.unknownFields)
      }

      // Only one piece is written, so the reverse writer needs no special ordering here.
      public override fun encode(writer: ReverseProtoWriter, `value`: ZPArrangement) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag, including ones that hold the nested enums in other messages, lands in
      // readUnknownField, because this message declares no fields.
      public override fun decode(reader: ProtoReader): ZPArrangement {
        val token = reader.beginMessage()
        loop@while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break@loop
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ZPArrangement(unknownFields)
      }

      // Dropping the unknown bytes leaves a message equal to ZPArrangement().
      public override fun redact(`value`: ZPArrangement): ZPArrangement = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
