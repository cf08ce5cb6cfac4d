/*
 * Holds the four optional transitions for a page being entered, exited, re-entered on a back-stack
 * pop or left on a pop, and converts them to and from protobuf bytes. The companion ADAPTER does
 * all encoding by handing each field to NavigationTransition.ADAPTER under tags 1 to 4. Tags it
 * does not recognise are kept in unknownFields so they survive a round trip. Instances are
 * immutable: copy makes altered versions, and equals and hashCode cover every field plus the
 * unknown bytes.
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
 * Transitions applied when navigating to and away from a page.
 *
 * @property enter Transition for the page being entered
 * @property exit Transition for the page being exited
 * @property popEnter Transition for the page entered when popping the back stack
 * @property popExit Transition for the page exited when popping the back stack
 */
public class NavigationAnimation(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.NavigationTransition#ADAPTER",
    schemaIndex = 0,
  )
  public val enter: NavigationTransition? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.NavigationTransition#ADAPTER",
    schemaIndex = 1,
  )
  public val exit: NavigationTransition? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.NavigationTransition#ADAPTER",
    schemaIndex = 2,
  )
  public val popEnter: NavigationTransition? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.ui.item.NavigationTransition#ADAPTER",
    schemaIndex = 3,
  )
  public val popExit: NavigationTransition? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NavigationAnimation, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin and throwing AssertionError if reached, so values come only from the
   * constructor or copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equal only when the preserved unknown bytes and all four transitions match, each transition
   * compared with its own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NavigationAnimation) return false
    if (unknownFields != other.unknownFields) return false
    if (enter != other.enter) return false
    if (exit != other.exit) return false
    if (popEnter != other.popEnter) return false
    if (popExit != other.popExit) return false
    return true
  }

  /**
   * Cached in the base Message field, where 0 means not yet computed, so a result of exactly 0 is
   * recomputed on each call. Each field folds in as result * 37 + its hash, or + 0 when null; with
   * unknown-bytes hash h and only enter set to hash e, the value is (h*37 + e)*37*37*37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (enter?.hashCode() ?: 0)
      result = result * 37 + (exit?.hashCode() ?: 0)
      result = result * 37 + (popEnter?.hashCode() ?: 0)
      result = result * 37 + (popExit?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null transitions are left out and unknown bytes are never shown, so a value with only exit set
   * prints as NavigationAnimation{exit=...} and one with nothing set as NavigationAnimation{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (enter != null) result += """enter=$enter"""
    if (exit != null) result += """exit=$exit"""
    if (popEnter != null) result += """popEnter=$popEnter"""
    if (popExit != null) result += """popExit=$popExit"""
    return result.joinToString(prefix = "NavigationAnimation{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep this instance's values, unknownFields included, which redact overrides
   * to drop them.
   */
  public fun copy(
    enter: NavigationTransition? = this.enter,
    exit: NavigationTransition? = this.exit,
    popEnter: NavigationTransition? = this.popEnter,
    popExit: NavigationTransition? = this.popExit,
    unknownFields: ByteString = this.unknownFields,
  ): NavigationAnimation = NavigationAnimation(enter, exit, popEnter, popExit, unknownFields)

  public companion object {
    // Declared as a length-delimited proto3 message from Animation.proto; null is passed because a
    // message has no identity value.
    @JvmField
    public val ADAPTER: ProtoAdapter<NavigationAnimation> = object :
        ProtoAdapter<NavigationAnimation>(
      FieldEncoding.LENGTH_DELIMITED, 
      NavigationAnimation::class, 
      "type.googleapis.com/NavigationAnimation", 
      Syntax.PROTO_3, 
      null, 
      "Animation.proto"
    ) {
      // Must equal exactly what encode writes: encodedSizeWithTag returns 0 for a null transition,
      // and the unknown bytes count at their raw size.
      public override fun encodedSize(`value`: NavigationAnimation): Int {
        var size = value.unknownFields.size
        size += NavigationTransition.ADAPTER.encodedSizeWithTag(1, value.enter)
        size += NavigationTransition.ADAPTER.encodedSizeWithTag(2, value.exit)
        size += NavigationTransition.ADAPTER.encodedSizeWithTag(3, value.popEnter)
        size += NavigationTransition.ADAPTER.encodedSizeWithTag(4, value.popExit)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: NavigationAnimation) {
        NavigationTransition.ADAPTER.encodeWithTag(writer, 1, value.enter)
        NavigationTransition.ADAPTER.encodeWithTag(writer, 2, value.exit)
        NavigationTransition.ADAPTER.encodeWithTag(writer, 3, value.popEnter)
        NavigationTransition.ADAPTER.encodeWithTag(writer, 4, value.popExit)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end, so the steps run opposite to the forward
      // encode; the finished bytes match it, tags 1 to 4 first and unknown bytes last.
      public override fun encode(writer: ReverseProtoWriter, `value`: NavigationAnimation) {
        writer.writeBytes(value.unknownFields)
        NavigationTransition.ADAPTER.encodeWithTag(writer, 4, value.popExit)
        NavigationTransition.ADAPTER.encodeWithTag(writer, 3, value.popEnter)
        NavigationTransition.ADAPTER.encodeWithTag(writer, 2, value.exit)
        NavigationTransition.ADAPTER.encodeWithTag(writer, 1, value.enter)
      }

      // A missing tag leaves its transition null, a repeated tag keeps the last value read, and
      // any other tag is read as unknown and returned by forEachTag as unknownFields.
      public override fun decode(reader: ProtoReader): NavigationAnimation {
        var enter: NavigationTransition? = null
        var exit: NavigationTransition? = null
        var popEnter: NavigationTransition? = null
        var popExit: NavigationTransition? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> enter = NavigationTransition.ADAPTER.decode(reader)
            2 -> exit = NavigationTransition.ADAPTER.decode(reader)
            3 -> popEnter = NavigationTransition.ADAPTER.decode(reader)
            4 -> popExit = NavigationTransition.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NavigationAnimation(
          enter = enter,
          exit = exit,
          popEnter = popEnter,
          popExit = popExit,
          unknownFields = unknownFields
        )
      }

      // Each present transition is redacted by its own adapter and the unknown bytes are cleared;
      // null fields stay null.
      public override fun redact(`value`: NavigationAnimation): NavigationAnimation = value.copy(
        enter = value.enter?.let(NavigationTransition.ADAPTER::redact),
        exit = value.exit?.let(NavigationTransition.ADAPTER::redact),
        popEnter = value.popEnter?.let(NavigationTransition.ADAPTER::redact),
        popExit = value.popExit?.let(NavigationTransition.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
