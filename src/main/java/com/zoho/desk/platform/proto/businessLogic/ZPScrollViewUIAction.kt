/*
 * Describes a scroll command as a proto3 oneof: scrollTo or scrollBy carries a nested
 * ZPScrollAction, and the init block rejects a message with both set. ZPScrollAction groups a view
 * key, an offset and an animation duration, each an optional ZPInputParam. Both classes are
 * immutable and keep unknown fields from decoding. Their ADAPTER instances are built from only the
 * field encoding, the class and the syntax, with no type URL or source file.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Both fields share oneofName "ScrollViewAction", so at most one of them may be set. Leaving both
 * null is allowed and gives an empty action.
 */
public class ZPScrollViewUIAction(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPScrollViewUIAction${'$'}ZPScrollAction#ADAPTER",
    oneofName = "ScrollViewAction",
    schemaIndex = 0
  )
  public val scrollTo: ZPScrollAction? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPScrollViewUIAction${'$'}ZPScrollAction#ADAPTER",
    oneofName = "ScrollViewAction",
    schemaIndex = 1
  )
  public val scrollBy: ZPScrollAction? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPScrollViewUIAction, Nothing>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the set fields. With scrollTo = a and scrollBy = b it returns 2, so
    // require throws IllegalArgumentException with the message below. With one or none set it
    // passes.
    require(countNonNull(scrollTo, scrollBy) <= 1) {
      "At most one of scrollTo, scrollBy may be non-null"
    }
  }

  /**
   * copy goes through the constructor, so the oneof check still runs. Calling copy(scrollBy = x)
   * on an action that has scrollTo set keeps scrollTo and fails, so pass scrollTo = null in the
   * same call.
   */
  public fun copy(scrollTo: ZPScrollAction? = this.scrollTo, scrollBy: ZPScrollAction? =
      this.scrollBy, unknownFields: ByteString = this.unknownFields): ZPScrollViewUIAction =
      ZPScrollViewUIAction(scrollTo, scrollBy, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPScrollViewUIAction) return false
    if (unknownFields != other.unknownFields) return false
    if (scrollTo != other.scrollTo) return false
    if (scrollBy != other.scrollBy) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null branch adds 0. If scrollTo has hash h and scrollBy is null, the result is
      // (u*37+h)*37.
      result = result * 37 + (scrollTo?.hashCode() ?: 0)
      result = result * 37 + (scrollBy?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Because of the oneof rule, at most one entry appears here. An empty action prints as
    // ZPScrollViewUIAction{}.
    if (scrollTo != null) result += """scrollTo=$scrollTo"""
    if (scrollBy != null) result += """scrollBy=$scrollBy"""
    return result.joinToString(prefix = "ZPScrollViewUIAction{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated",
    level = DeprecationLevel.ERROR
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPScrollViewUIAction> = ZPScrollViewUIActionAdapter(FieldEncoding.LENGTH_DELIMITED,
        ZPScrollViewUIAction::class, Syntax.PROTO_3)

    private const val serialVersionUID: Long = 0L
  }

  /**
   * scrollViewKey and scrollOffset use OMIT_IDENTITY, so a null value is not encoded.
   * animationDuration has no label and takes the annotation's default, so its encoding may differ
   * from the other two.
   */
  public class ZPScrollAction(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    public val scrollViewKey: ZPInputParam? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    public val scrollOffset: ZPInputParam? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      schemaIndex = 2
    )
    public val animationDuration: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ZPScrollAction, Nothing>(ADAPTER, unknownFields) {
    public fun copy(
      scrollViewKey: ZPInputParam? = this.scrollViewKey,
      scrollOffset: ZPInputParam? = this.scrollOffset,
      animationDuration: ZPInputParam? = this.animationDuration,
      unknownFields: ByteString = this.unknownFields
    ): ZPScrollAction = ZPScrollAction(scrollViewKey, scrollOffset, animationDuration, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ZPScrollAction) return false
      // unknownFields is checked before the three parameters, and a mismatch in any one of them
      // makes the actions unequal.
      if (unknownFields != other.unknownFields) return false
      if (scrollViewKey != other.scrollViewKey) return false
      if (scrollOffset != other.scrollOffset) return false
      if (animationDuration != other.animationDuration) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (scrollViewKey?.hashCode() ?: 0)
        result = result * 37 + (scrollOffset?.hashCode() ?: 0)
        // With hashes u, k, o and d for unknownFields and the three fields, the result is
        // ((u*37+k)*37+o)*37+d. A null field adds 0 at its step.
        result = result * 37 + (animationDuration?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (scrollViewKey != null) result += """scrollViewKey=$scrollViewKey"""
      if (scrollOffset != null) result += """scrollOffset=$scrollOffset"""
      if (animationDuration != null) result += """animationDuration=$animationDuration"""
      return result.joinToString(prefix = "ZPScrollAction{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Builders are deprecated",
      level = DeprecationLevel.ERROR
    )
    /**
     * Calling this always throws AssertionError, so build a changed action with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ZPScrollAction> = ZPScrollActionAdapter(FieldEncoding.LENGTH_DELIMITED,
          ZPScrollAction::class, Syntax.PROTO_3)

      private const val serialVersionUID: Long = 0L
    }
  }
}
