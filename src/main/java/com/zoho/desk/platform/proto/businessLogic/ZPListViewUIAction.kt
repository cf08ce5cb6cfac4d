/*
 * Defines protobuf messages, handled by the Wire runtime, that describe an action on a list view:
 * scroll to an item, scroll by an offset, refresh, or apply a view action to one item.
 * ZPListViewUIAction holds at most one of four member messages as the ListViewAction oneof. Three
 * of those members are nested classes declared here, and each holds ZPInputParam values. Each
 * class pairs an immutable value type with a companion ProtoAdapter: encode walks fields in schema
 * order and appends unknown bytes, decode reads tags in any order and collects unknown ones, and
 * redact rebuilds values with every nested message redacted, so bytes pass from the outer adapter
 * to the member adapters down to ZPInputParam.ADAPTER.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * The four fields share oneofName ListViewAction, and schemaIndex 0 to 3 matches tags 1 to 4. The
 * ${'$'} template puts a literal dollar sign in each adapter string, so it matches the JVM binary
 * name of the nested class, for example ZPListViewUIAction$ZPScrollToItem#ADAPTER.
 */
public class ZPListViewUIAction(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPListViewUIAction${'$'}ZPScrollToItem#ADAPTER",
    oneofName = "ListViewAction",
    schemaIndex = 0,
  )
  public val scrollToItem: ZPScrollToItem? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPListViewUIAction${'$'}ZPScrollBy#ADAPTER",
    oneofName = "ListViewAction",
    schemaIndex = 1,
  )
  public val scrollBy: ZPScrollBy? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPRefreshView#ADAPTER",
    oneofName = "ListViewAction",
    schemaIndex = 2,
  )
  public val refreshView: ZPRefreshView? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPListViewUIAction${'$'}ZPNestedViewAction#ADAPTER",
    oneofName = "ListViewAction",
    schemaIndex = 3,
  )
  public val listViewItemAction: ZPNestedViewAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPListViewUIAction, Nothing>(ADAPTER, unknownFields) {
  /**
   * Runs on every construction, including copy and decode, so no instance can hold two actions.
   * Calling copy(scrollBy = x) on an instance that holds scrollToItem throws
   * IllegalArgumentException unless scrollToItem = null is passed as well. An instance with all
   * four null is allowed.
   */
  init {
    // The ListViewAction oneof allows at most one field to be set.
    require(countNonNull(scrollToItem, scrollBy, refreshView, listViewItemAction) <= 1) {
        "At most one of scrollToItem, scrollBy, refreshView, listViewItemAction may be non-null"
    }
  }

  /**
   * Always throws AssertionError; build values with the constructor or copy instead.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every argument defaults to the current value, and the result is built through the primary
   * constructor, so the init oneof check applies to it; unknownFields carry over unless replaced.
   */
  public fun copy(
    scrollToItem: ZPScrollToItem? = this.scrollToItem,
    scrollBy: ZPScrollBy? = this.scrollBy,
    refreshView: ZPRefreshView? = this.refreshView,
    listViewItemAction: ZPNestedViewAction? = this.listViewItemAction,
    unknownFields: ByteString = this.unknownFields,
  ): ZPListViewUIAction = ZPListViewUIAction(scrollToItem, scrollBy, refreshView,
      listViewItemAction, unknownFields)

  /**
   * Structural equality: same class, byte-equal unknownFields, then each member compared with its
   * own equals, so two instances that differ only in unknown bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPListViewUIAction) return false
    if (unknownFields != other.unknownFields) return false
    if (scrollToItem != other.scrollToItem) return false
    if (scrollBy != other.scrollBy) return false
    if (refreshView != other.refreshView) return false
    if (listViewItemAction != other.listViewItemAction) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that works out to 0 is recomputed on every call. Null members add 0 through Kotlin's nullable
   * hashCode. For example, with unknownFields hash u and only scrollBy set with hash b, the result
   * is ((((u*37+0)*37+b)*37+0)*37+0) = u*1874161 + b*1369, which wraps on Int overflow.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scrollToItem.hashCode()
      result = result * 37 + scrollBy.hashCode()
      result = result * 37 + refreshView.hashCode()
      result = result * 37 + listViewItemAction.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null members and never shows unknownFields, so an empty instance prints
   * ZPListViewUIAction{} and a single member prints as
   * ZPListViewUIAction{scrollBy=ZPScrollBy{...}}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (scrollToItem != null) result += """scrollToItem=$scrollToItem"""
    if (scrollBy != null) result += """scrollBy=$scrollBy"""
    if (refreshView != null) result += """refreshView=$refreshView"""
    if (listViewItemAction != null) result += """listViewItemAction=$listViewItemAction"""
    return result.joinToString(prefix = "ZPListViewUIAction{", separator = ", ", postfix = "}")
  }

  /**
   * listViewKey and scrollOffset use OMIT_IDENTITY, the proto3 label for fields left off the wire
   * when unset, while animationDuration keeps the default label. Because all three are nullable
   * message fields, a null value writes nothing under either label.
   */
  public class ZPScrollBy(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val listViewKey: ZPInputParam? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val scrollOffset: ZPInputParam? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      schemaIndex = 2,
    )
    public val animationDuration: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ZPScrollBy, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * No oneof applies to this class, so any mix of fields may be replaced; omitted arguments keep
     * the current values, unknownFields included.
     */
    public fun copy(
      listViewKey: ZPInputParam? = this.listViewKey,
      scrollOffset: ZPInputParam? = this.scrollOffset,
      animationDuration: ZPInputParam? = this.animationDuration,
      unknownFields: ByteString = this.unknownFields,
    ): ZPScrollBy = ZPScrollBy(listViewKey, scrollOffset, animationDuration, unknownFields)

    /**
     * Compares unknownFields first, then each field, so a null field never equals a set one.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ZPScrollBy) return false
      if (unknownFields != other.unknownFields) return false
      if (listViewKey != other.listViewKey) return false
      if (scrollOffset != other.scrollOffset) return false
      if (animationDuration != other.animationDuration) return false
      return true
    }

    /**
     * Uses the same caching scheme as the outer class, folding in unknownFields and then the three
     * fields with multiplier 37. With all fields null, the result is the unknownFields hash times
     * 37^3 = 50653.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + listViewKey.hashCode()
        result = result * 37 + scrollOffset.hashCode()
        result = result * 37 + animationDuration.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (listViewKey != null) result += """listViewKey=$listViewKey"""
      if (scrollOffset != null) result += """scrollOffset=$scrollOffset"""
      if (animationDuration != null) result += """animationDuration=$animationDuration"""
      return result.joinToString(prefix = "ZPScrollBy{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ZPScrollBy> = object : ProtoAdapter<ZPScrollBy>(
        fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
        type = ZPScrollBy::class,
        typeUrl = null,
        syntax = PROTO_3,
      ) {
        // Adds the unknown byte count to each field's tagged size, and a null field contributes 0.
        // The total must match what encode writes, because it becomes the length prefix when
        // ZPScrollBy is nested inside ZPListViewUIAction.
        override fun encodedSize(value: ZPScrollBy): Int {
          var size = value.unknownFields.size
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.listViewKey)
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.scrollOffset)
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.animationDuration)
          return size
        }

        // Writes tags 1, 2 and 3 in order and appends the retained unknown bytes last, so a
        // decode-then-encode round trip keeps fields this class does not know.
        override fun encode(writer: ProtoWriter, value: ZPScrollBy) {
          ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.listViewKey)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.scrollOffset)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.animationDuration)
          writer.writeBytes(value.unknownFields)
        }

        // Reads tags in any order, and a tag seen twice keeps the last decoded value. Tags other
        // than 1 to 3 are kept by readUnknownField and returned by forEachTag as unknownFields.
        override fun decode(reader: ProtoReader): ZPScrollBy {
          var listViewKey: ZPInputParam? = null
          var scrollOffset: ZPInputParam? = null
          var animationDuration: ZPInputParam? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> listViewKey = ZPInputParam.ADAPTER.decode(reader)
              2 -> scrollOffset = ZPInputParam.ADAPTER.decode(reader)
              3 -> animationDuration = ZPInputParam.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ZPScrollBy(listViewKey, scrollOffset, animationDuration, unknownFields)
        }

        // Passes each present ZPInputParam through its adapter's redact, leaves nulls null, and
        // drops the unknown bytes.
        override fun redact(value: ZPScrollBy): ZPScrollBy = value.copy(
          listViewKey = value.listViewKey?.let(ZPInputParam.ADAPTER::redact),
          scrollOffset = value.scrollOffset?.let(ZPInputParam.ADAPTER::redact),
          animationDuration = value.animationDuration?.let(ZPInputParam.ADAPTER::redact),
          unknownFields = ByteString.EMPTY,
        )
      }

      /**
       * Fixes the Java serialization version for this class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * sectionIndex has tag 5 but schemaIndex 2. The constructor, copy, equals, hashCode and encode
   * therefore place it between the tag 2 and tag 3 fields, while decode switches on the tag
   * number.
   */
  public class ZPScrollToItem(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val listViewKey: ZPInputParam? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val itemIndex: ZPInputParam? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val sectionIndex: ZPInputParam? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    public val scrollOffset: ZPInputParam? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    public val isAnimated: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ZPScrollToItem, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Arguments follow schema order, so positional callers pass sectionIndex third, before
     * scrollOffset.
     */
    public fun copy(
      listViewKey: ZPInputParam? = this.listViewKey,
      itemIndex: ZPInputParam? = this.itemIndex,
      sectionIndex: ZPInputParam? = this.sectionIndex,
      scrollOffset: ZPInputParam? = this.scrollOffset,
      isAnimated: ZPInputParam? = this.isAnimated,
      unknownFields: ByteString = this.unknownFields,
    ): ZPScrollToItem = ZPScrollToItem(listViewKey, itemIndex, sectionIndex, scrollOffset, isAnimated,
        unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ZPScrollToItem) return false
      if (unknownFields != other.unknownFields) return false
      if (listViewKey != other.listViewKey) return false
      if (itemIndex != other.itemIndex) return false
      if (sectionIndex != other.sectionIndex) return false
      if (scrollOffset != other.scrollOffset) return false
      if (isAnimated != other.isAnimated) return false
      return true
    }

    /**
     * Folds fields in schema order with sectionIndex before scrollOffset. Swapping these lines
     * would change hash values but not equality.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + listViewKey.hashCode()
        result = result * 37 + itemIndex.hashCode()
        result = result * 37 + sectionIndex.hashCode()
        result = result * 37 + scrollOffset.hashCode()
        result = result * 37 + isAnimated.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (listViewKey != null) result += """listViewKey=$listViewKey"""
      if (itemIndex != null) result += """itemIndex=$itemIndex"""
      if (sectionIndex != null) result += """sectionIndex=$sectionIndex"""
      if (scrollOffset != null) result += """scrollOffset=$scrollOffset"""
      if (isAnimated != null) result += """isAnimated=$isAnimated"""
      return result.joinToString(prefix = "ZPScrollToItem{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ZPScrollToItem> = object : ProtoAdapter<ZPScrollToItem>(
        fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
        type = ZPScrollToItem::class,
        typeUrl = null,
        syntax = PROTO_3,
      ) {
        // The order of the additions does not affect the sum. What matters is that all five tags,
        // including 5, are counted, so the total matches what encode writes.
        override fun encodedSize(value: ZPScrollToItem): Int {
          var size = value.unknownFields.size
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.listViewKey)
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.itemIndex)
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.sectionIndex)
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.scrollOffset)
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.isAnimated)
          return size
        }

        // Writes tags in schema order 1, 2, 5, 3, 4, so sectionIndex precedes scrollOffset on the
        // wire. The decode below does not depend on arrival order.
        override fun encode(writer: ProtoWriter, value: ZPScrollToItem) {
          ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.listViewKey)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.itemIndex)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.sectionIndex)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.scrollOffset)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.isAnimated)
          writer.writeBytes(value.unknownFields)
        }

        // Switches on the tag number, so tag 5 always fills sectionIndex and tag 3 fills
        // scrollOffset, whatever order they arrive in. A repeated tag keeps the last value.
        override fun decode(reader: ProtoReader): ZPScrollToItem {
          var listViewKey: ZPInputParam? = null
          var itemIndex: ZPInputParam? = null
          var sectionIndex: ZPInputParam? = null
          var scrollOffset: ZPInputParam? = null
          var isAnimated: ZPInputParam? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> listViewKey = ZPInputParam.ADAPTER.decode(reader)
              2 -> itemIndex = ZPInputParam.ADAPTER.decode(reader)
              3 -> scrollOffset = ZPInputParam.ADAPTER.decode(reader)
              4 -> isAnimated = ZPInputParam.ADAPTER.decode(reader)
              5 -> sectionIndex = ZPInputParam.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Positional arguments follow the constructor's schema order, so sectionIndex goes third
          // even though its tag is 5.
          return ZPScrollToItem(listViewKey, itemIndex, sectionIndex, scrollOffset, isAnimated,
              unknownFields)
        }

        // Keeps each field's nullity, so the redacted value sets exactly the fields the input set.
        override fun redact(value: ZPScrollToItem): ZPScrollToItem = value.copy(
          listViewKey = value.listViewKey?.let(ZPInputParam.ADAPTER::redact),
          itemIndex = value.itemIndex?.let(ZPInputParam.ADAPTER::redact),
          sectionIndex = value.sectionIndex?.let(ZPInputParam.ADAPTER::redact),
          scrollOffset = value.scrollOffset?.let(ZPInputParam.ADAPTER::redact),
          isAnimated = value.isAnimated?.let(ZPInputParam.ADAPTER::redact),
          unknownFields = ByteString.EMPTY,
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Addresses one item by listViewKey, itemIndex and sectionIndex and carries a ZPViewAction.
   * Unlike the other nested types, its last field is a message from the businessLogic package, so
   * sizing, encoding, decoding and redaction all recurse into ZPViewAction.ADAPTER for tag 4.
   */
  public class ZPNestedViewAction(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val listViewKey: ZPInputParam? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val itemIndex: ZPInputParam? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val sectionIndex: ZPInputParam? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.zoho.desk.platform.proto.businessLogic.ZPViewAction#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    public val viewAction: ZPViewAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ZPNestedViewAction, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      listViewKey: ZPInputParam? = this.listViewKey,
      itemIndex: ZPInputParam? = this.itemIndex,
      sectionIndex: ZPInputParam? = this.sectionIndex,
      viewAction: ZPViewAction? = this.viewAction,
      unknownFields: ByteString = this.unknownFields,
    ): ZPNestedViewAction = ZPNestedViewAction(listViewKey, itemIndex, sectionIndex, viewAction,
        unknownFields)

    /**
     * Compares unknownFields first, then the three ZPInputParam fields, then viewAction through
     * its own equals.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ZPNestedViewAction) return false
      if (unknownFields != other.unknownFields) return false
      if (listViewKey != other.listViewKey) return false
      if (itemIndex != other.itemIndex) return false
      if (sectionIndex != other.sectionIndex) return false
      if (viewAction != other.viewAction) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + listViewKey.hashCode()
        result = result * 37 + itemIndex.hashCode()
        result = result * 37 + sectionIndex.hashCode()
        result = result * 37 + viewAction.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (listViewKey != null) result += """listViewKey=$listViewKey"""
      if (itemIndex != null) result += """itemIndex=$itemIndex"""
      if (sectionIndex != null) result += """sectionIndex=$sectionIndex"""
      if (viewAction != null) result += """viewAction=$viewAction"""
      return result.joinToString(prefix = "ZPNestedViewAction{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ZPNestedViewAction> = object : ProtoAdapter<ZPNestedViewAction>(
        fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
        type = ZPNestedViewAction::class,
        typeUrl = null,
        syntax = PROTO_3,
      ) {
        // Tag 4 is sized by ZPViewAction.ADAPTER rather than ZPInputParam.ADAPTER. Each adapter's
        // size must agree with its own encode for this message's length prefix to be right.
        override fun encodedSize(value: ZPNestedViewAction): Int {
          var size = value.unknownFields.size
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.listViewKey)
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.itemIndex)
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.sectionIndex)
          size += ZPViewAction.ADAPTER.encodedSizeWithTag(4, value.viewAction)
          return size
        }

        // Emits tags 1 to 4 in order and then the unknown bytes; null fields emit nothing.
        override fun encode(writer: ProtoWriter, value: ZPNestedViewAction) {
          ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.listViewKey)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.itemIndex)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.sectionIndex)
          ZPViewAction.ADAPTER.encodeWithTag(writer, 4, value.viewAction)
          writer.writeBytes(value.unknownFields)
        }

        // On tag 4, the reader is handed to ZPViewAction.ADAPTER, which reads that nested message
        // before the loop moves to the next tag. A repeated tag keeps the last value.
        override fun decode(reader: ProtoReader): ZPNestedViewAction {
          var listViewKey: ZPInputParam? = null
          var itemIndex: ZPInputParam? = null
          var sectionIndex: ZPInputParam? = null
          var viewAction: ZPViewAction? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> listViewKey = ZPInputParam.ADAPTER.decode(reader)
              2 -> itemIndex = ZPInputParam.ADAPTER.decode(reader)
              3 -> sectionIndex = ZPInputParam.ADAPTER.decode(reader)
              4 -> viewAction = ZPViewAction.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ZPNestedViewAction(listViewKey, itemIndex, sectionIndex, viewAction, unknownFields)
        }

        // Also recurses into viewAction, so redaction reaches every message nested below a list
        // item action.
        override fun redact(value: ZPNestedViewAction): ZPNestedViewAction = value.copy(
          listViewKey = value.listViewKey?.let(ZPInputParam.ADAPTER::redact),
          itemIndex = value.itemIndex?.let(ZPInputParam.ADAPTER::redact),
          sectionIndex = value.sectionIndex?.let(ZPInputParam.ADAPTER::redact),
          viewAction = value.viewAction?.let(ZPViewAction.ADAPTER::redact),
          unknownFields = ByteString.EMPTY,
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Codec for the outer message. Each oneof member is delegated to that member's own ADAPTER,
   * including ZPRefreshView.ADAPTER, which is referenced but not declared here.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPListViewUIAction> = object : ProtoAdapter<ZPListViewUIAction>(
      fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
      type = ZPListViewUIAction::class,
      typeUrl = null,
      syntax = PROTO_3,
    ) {
      // Because init allows at most one member, at most one of the four terms is non-zero. For
      // example, with only refreshView set, the total is unknownFields.size plus the tag-3 size of
      // that message.
      override fun encodedSize(value: ZPListViewUIAction): Int {
        var size = value.unknownFields.size
        size += ZPScrollToItem.ADAPTER.encodedSizeWithTag(1, value.scrollToItem)
        size += ZPScrollBy.ADAPTER.encodedSizeWithTag(2, value.scrollBy)
        size += ZPRefreshView.ADAPTER.encodedSizeWithTag(3, value.refreshView)
        size += ZPNestedViewAction.ADAPTER.encodedSizeWithTag(4, value.listViewItemAction)
        return size
      }

      // Writes whichever member is set under its tag, then the unknown bytes. Null members emit
      // nothing, so the output holds at most one ListViewAction field.
      override fun encode(writer: ProtoWriter, value: ZPListViewUIAction) {
        ZPScrollToItem.ADAPTER.encodeWithTag(writer, 1, value.scrollToItem)
        ZPScrollBy.ADAPTER.encodeWithTag(writer, 2, value.scrollBy)
        ZPRefreshView.ADAPTER.encodeWithTag(writer, 3, value.refreshView)
        ZPNestedViewAction.ADAPTER.encodeWithTag(writer, 4, value.listViewItemAction)
        writer.writeBytes(value.unknownFields)
      }

      // Each case overwrites only its own variable, and a repeated tag keeps the last value. If
      // the input carries two different ListViewAction tags, both variables end up set, and the
      // constructor's require throws IllegalArgumentException.
      override fun decode(reader: ProtoReader): ZPListViewUIAction {
        var scrollToItem: ZPScrollToItem? = null
        var scrollBy: ZPScrollBy? = null
        var refreshView: ZPRefreshView? = null
        var listViewItemAction: ZPNestedViewAction? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> scrollToItem = ZPScrollToItem.ADAPTER.decode(reader)
            2 -> scrollBy = ZPScrollBy.ADAPTER.decode(reader)
            3 -> refreshView = ZPRefreshView.ADAPTER.decode(reader)
            4 -> listViewItemAction = ZPNestedViewAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Stores the unknown bytes collected by forEachTag, so encode can write them back
        // unchanged.
        return ZPListViewUIAction(scrollToItem, scrollBy, refreshView, listViewItemAction,
            unknownFields)
      }

      // Redacts only the member that is set and keeps the others null, so the result still passes
      // the oneof check in init; unknown bytes are dropped.
      override fun redact(value: ZPListViewUIAction): ZPListViewUIAction = value.copy(
        scrollToItem = value.scrollToItem?.let(ZPScrollToItem.ADAPTER::redact),
        scrollBy = value.scrollBy?.let(ZPScrollBy.ADAPTER::redact),
        refreshView = value.refreshView?.let(ZPRefreshView.ADAPTER::redact),
        listViewItemAction = value.listViewItemAction?.let(ZPNestedViewAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY,
      )
    }

    /**
     * Fixes the Java serialization version for the outer class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
