/*
 * Defines one UI item as an immutable proto3 message: a string key, an optional size and
 * accessibility block, at most one of two style variants, and at most one of twenty-five view
 * kinds, each view being a nested message with its own adapter. The constructor enforces both
 * one-of groups, and direct calls, copy, decode and redact all build items through it, so each of
 * them is checked there. The companion ADAPTER turns items into bytes and back. encodedSize and
 * the two encode overloads must agree on which fields they write and on their order. decode
 * gathers fields by tag into local variables and builds the item once at the end. equals, hashCode
 * and toString walk the same field list, so a new field has to be added to each of them, to copy
 * and to every adapter method.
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
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Each constructor parameter maps to a field through its WireField tag, and the tag is what
 * appears on the wire. schemaIndex only records declaration order, so style_v1 (tag 29) and
 * stencilView (tag 30) sit among lower tags without changing their encoding. Fields marked
 * OMIT_IDENTITY are left out of the output when they hold their default, an empty key or a null
 * message. Members sharing a oneofName form a group in which at most one may be set. unknownFields
 * keeps the bytes of tags this class does not recognise, so they survive a decode-then-encode
 * round trip.
 */
public class ZPItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val key: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPStyle#ADAPTER",
    oneofName = "styles",
    schemaIndex = 1
  )
  public val style: ZPStyle? = null,
  @field:WireField(
    tag = 29,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPStyle_v1#ADAPTER",
    jsonName = "styleV1",
    oneofName = "styles",
    schemaIndex = 2
  )
  public val style_v1: ZPStyle_v1? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPItemSize#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val size: ZPItemSize? = null,
  @field:WireField(
    tag = 28,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPAccessibilityProperty#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  public val accessibilityProperties: ZPAccessibilityProperty? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPPatternItem#ADAPTER",
    oneofName = "View",
    schemaIndex = 5
  )
  public val pattern: ZPPatternItem? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPLabel#ADAPTER",
    oneofName = "View",
    schemaIndex = 6
  )
  public val label: ZPLabel? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPImageView#ADAPTER",
    oneofName = "View",
    schemaIndex = 7
  )
  public val imageView: ZPImageView? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPCheckboxView#ADAPTER",
    oneofName = "View",
    schemaIndex = 8
  )
  public val checkbox: ZPCheckboxView? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPTextInputView#ADAPTER",
    oneofName = "View",
    schemaIndex = 9
  )
  public val textInputView: ZPTextInputView? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPTextInputView#ADAPTER",
    oneofName = "View",
    schemaIndex = 10
  )
  public val textArea: ZPTextInputView? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPHStack#ADAPTER",
    oneofName = "View",
    schemaIndex = 11
  )
  public val hStack: ZPHStack? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPVStack#ADAPTER",
    oneofName = "View",
    schemaIndex = 12
  )
  public val vStack: ZPVStack? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPZStack#ADAPTER",
    oneofName = "View",
    schemaIndex = 13
  )
  public val zStack: ZPZStack? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPIconView#ADAPTER",
    oneofName = "View",
    schemaIndex = 14
  )
  public val iconView: ZPIconView? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPWebView#ADAPTER",
    oneofName = "View",
    schemaIndex = 15
  )
  public val webView: ZPWebView? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPProgressView#ADAPTER",
    oneofName = "View",
    schemaIndex = 16
  )
  public val progressView: ZPProgressView? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPLoader#ADAPTER",
    oneofName = "View",
    schemaIndex = 17
  )
  public val loader: ZPLoader? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPPickerView#ADAPTER",
    oneofName = "View",
    schemaIndex = 18
  )
  public val pickerView: ZPPickerView? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPSlider#ADAPTER",
    oneofName = "View",
    schemaIndex = 19
  )
  public val slider: ZPSlider? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPListView#ADAPTER",
    oneofName = "View",
    schemaIndex = 20
  )
  public val listView: ZPListView? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPSeparatorView#ADAPTER",
    oneofName = "View",
    schemaIndex = 21
  )
  public val separatorView: ZPSeparatorView? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPTabView#ADAPTER",
    oneofName = "View",
    schemaIndex = 22
  )
  public val tabView: ZPTabView? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPScrollView#ADAPTER",
    oneofName = "View",
    schemaIndex = 23
  )
  public val scrollView: ZPScrollView? = null,
  @field:WireField(
    tag = 23,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPButton#ADAPTER",
    oneofName = "View",
    schemaIndex = 24
  )
  public val button: ZPButton? = null,
  @field:WireField(
    tag = 24,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPPager#ADAPTER",
    oneofName = "View",
    schemaIndex = 25
  )
  public val pager: ZPPager? = null,
  @field:WireField(
    tag = 25,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPCustomView#ADAPTER",
    oneofName = "View",
    schemaIndex = 26
  )
  public val customView: ZPCustomView? = null,
  @field:WireField(
    tag = 26,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPMapView#ADAPTER",
    oneofName = "View",
    schemaIndex = 27
  )
  public val mapView: ZPMapView? = null,
  @field:WireField(
    tag = 27,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPMediaPlayer#ADAPTER",
    oneofName = "View",
    schemaIndex = 28
  )
  public val mediaPlayer: ZPMediaPlayer? = null,
  @field:WireField(
    tag = 30,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPStencilView#ADAPTER",
    oneofName = "View",
    schemaIndex = 29
  )
  public val stencilView: ZPStencilView? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPItem, Nothing>(ADAPTER, unknownFields) {
  // Runs on every construction, including copy, decode and redact, so no instance can exist with
  // two members of one group set. A violation throws IllegalArgumentException from require.
  init {
    // style (tag 2) and style_v1 (tag 29) share the styles group. Passing both non-null, as in
    // ZPItem(style = s, style_v1 = v), gives a count of 2 and fails, while passing neither is
    // allowed.
    require(countNonNull(style, style_v1) <= 1) { "At most one of style, style_v1 may be non-null" }
    // The same rule applies to the View group of 25 members. This includes textArea, which shares
    // the ZPTextInputView type with textInputView and is told apart only by its tag. An item with
    // no view at all passes, because a count of 0 is within the limit.
    require(countNonNull(pattern, label, imageView, checkbox, textInputView, textArea, hStack, vStack, zStack, iconView, webView, progressView, loader, pickerView, slider, listView, separatorView, tabView, scrollView, button, pager, customView, mapView, mediaPlayer, stencilView) <= 1) { "At most one of pattern, label, imageView, checkbox, textInputView, textArea, hStack, vStack, zStack, iconView, webView, progressView, loader, pickerView, slider, listView, separatorView, tabView, scrollView, button, pager, customView, mapView, mediaPlayer, stencilView may be non-null" }
  }

  // Value equality over every field plus unknownFields, so two items decoded from bytes that
  // differ only in unrecognised tags are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPItem) return false
    // unknownFields is compared first, and ByteString equality is by content, not by identity.
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (style != other.style) return false
    if (style_v1 != other.style_v1) return false
    if (size != other.size) return false
    if (accessibilityProperties != other.accessibilityProperties) return false
    if (pattern != other.pattern) return false
    if (label != other.label) return false
    if (imageView != other.imageView) return false
    if (checkbox != other.checkbox) return false
    if (textInputView != other.textInputView) return false
    if (textArea != other.textArea) return false
    if (hStack != other.hStack) return false
    if (vStack != other.vStack) return false
    if (zStack != other.zStack) return false
    if (iconView != other.iconView) return false
    if (webView != other.webView) return false
    if (progressView != other.progressView) return false
    if (loader != other.loader) return false
    if (pickerView != other.pickerView) return false
    if (slider != other.slider) return false
    if (listView != other.listView) return false
    if (separatorView != other.separatorView) return false
    if (tabView != other.tabView) return false
    if (scrollView != other.scrollView) return false
    if (button != other.button) return false
    if (pager != other.pager) return false
    if (customView != other.customView) return false
    if (mapView != other.mapView) return false
    if (mediaPlayer != other.mediaPlayer) return false
    if (stencilView != other.stencilView) return false
    return true
  }

  // Combines the same fields as equals and in the same order, so equal items always give equal
  // hashes.
  public override fun hashCode(): Int {
    // super.hashCode is a cache inherited from Message, and 0 means it has not been computed yet.
    // The item is immutable, so a cached value stays valid. A combined result that happens to be 0
    // is simply recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. For
      // example, if unknownFields hashes to 1 and key hashes to 5, the running value is 1*37+5 =
      // 42 before style is mixed in. Overflow wraps around as Kotlin Int arithmetic does, with no
      // error.
      result = result * 37 + key.hashCode()
      result = result * 37 + (style?.hashCode() ?: 0)
      result = result * 37 + (style_v1?.hashCode() ?: 0)
      result = result * 37 + (size?.hashCode() ?: 0)
      result = result * 37 + (accessibilityProperties?.hashCode() ?: 0)
      result = result * 37 + (pattern?.hashCode() ?: 0)
      result = result * 37 + (label?.hashCode() ?: 0)
      result = result * 37 + (imageView?.hashCode() ?: 0)
      result = result * 37 + (checkbox?.hashCode() ?: 0)
      result = result * 37 + (textInputView?.hashCode() ?: 0)
      result = result * 37 + (textArea?.hashCode() ?: 0)
      result = result * 37 + (hStack?.hashCode() ?: 0)
      result = result * 37 + (vStack?.hashCode() ?: 0)
      result = result * 37 + (zStack?.hashCode() ?: 0)
      result = result * 37 + (iconView?.hashCode() ?: 0)
      result = result * 37 + (webView?.hashCode() ?: 0)
      result = result * 37 + (progressView?.hashCode() ?: 0)
      result = result * 37 + (loader?.hashCode() ?: 0)
      result = result * 37 + (pickerView?.hashCode() ?: 0)
      result = result * 37 + (slider?.hashCode() ?: 0)
      result = result * 37 + (listView?.hashCode() ?: 0)
      result = result * 37 + (separatorView?.hashCode() ?: 0)
      result = result * 37 + (tabView?.hashCode() ?: 0)
      result = result * 37 + (scrollView?.hashCode() ?: 0)
      result = result * 37 + (button?.hashCode() ?: 0)
      result = result * 37 + (pager?.hashCode() ?: 0)
      result = result * 37 + (customView?.hashCode() ?: 0)
      result = result * 37 + (mapView?.hashCode() ?: 0)
      result = result * 37 + (mediaPlayer?.hashCode() ?: 0)
      result = result * 37 + (stencilView?.hashCode() ?: 0)
      // Stores the result so later calls return at once.
      super.hashCode = result
    }
    return result
  }

  // Builds a readable form that always lists key and lists every other field only when it is
  // non-null, for example ZPItem{key=row1, label=...}. unknownFields is never shown.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes special characters in the key, such as commas and braces. An empty key
    // still prints as key=.
    result += """key=${sanitize(key)}"""
    // Each optional field is added only when non-null. Because of the constructor checks, at most
    // one style and one view can appear.
    if (style != null) result += """style=$style"""
    if (style_v1 != null) result += """style_v1=$style_v1"""
    if (size != null) result += """size=$size"""
    if (accessibilityProperties != null) result += """accessibilityProperties=$accessibilityProperties"""
    if (pattern != null) result += """pattern=$pattern"""
    if (label != null) result += """label=$label"""
    if (imageView != null) result += """imageView=$imageView"""
    if (checkbox != null) result += """checkbox=$checkbox"""
    if (textInputView != null) result += """textInputView=$textInputView"""
    if (textArea != null) result += """textArea=$textArea"""
    if (hStack != null) result += """hStack=$hStack"""
    if (vStack != null) result += """vStack=$vStack"""
    if (zStack != null) result += """zStack=$zStack"""
    if (iconView != null) result += """iconView=$iconView"""
    if (webView != null) result += """webView=$webView"""
    if (progressView != null) result += """progressView=$progressView"""
    if (loader != null) result += """loader=$loader"""
    if (pickerView != null) result += """pickerView=$pickerView"""
    if (slider != null) result += """slider=$slider"""
    if (listView != null) result += """listView=$listView"""
    if (separatorView != null) result += """separatorView=$separatorView"""
    if (tabView != null) result += """tabView=$tabView"""
    if (scrollView != null) result += """scrollView=$scrollView"""
    if (button != null) result += """button=$button"""
    if (pager != null) result += """pager=$pager"""
    if (customView != null) result += """customView=$customView"""
    if (mapView != null) result += """mapView=$mapView"""
    if (mediaPlayer != null) result += """mediaPlayer=$mediaPlayer"""
    if (stencilView != null) result += """stencilView=$stencilView"""
    // Joins the entries with a comma and space inside ZPItem{...}, so an item holding only
    // defaults prints ZPItem{key=}.
    return result.joinToString(prefix = "ZPItem{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  // Always throws AssertionError, which fits the Nothing builder type given to Message in the
  // class header. Callers change items with copy instead.
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Returns a new item with the given fields replaced and the rest taken from this one. Because it
  // goes through the constructor, switching the view kind requires clearing the old member too. On
  // an item holding a label, copy(button = b) fails the View check, while copy(label = null,
  // button = b) succeeds.
  public fun copy(
    key: String = this.key,
    style: ZPStyle? = this.style,
    style_v1: ZPStyle_v1? = this.style_v1,
    size: ZPItemSize? = this.size,
    accessibilityProperties: ZPAccessibilityProperty? = this.accessibilityProperties,
    pattern: ZPPatternItem? = this.pattern,
    label: ZPLabel? = this.label,
    imageView: ZPImageView? = this.imageView,
    checkbox: ZPCheckboxView? = this.checkbox,
    textInputView: ZPTextInputView? = this.textInputView,
    textArea: ZPTextInputView? = this.textArea,
    hStack: ZPHStack? = this.hStack,
    vStack: ZPVStack? = this.vStack,
    zStack: ZPZStack? = this.zStack,
    iconView: ZPIconView? = this.iconView,
    webView: ZPWebView? = this.webView,
    progressView: ZPProgressView? = this.progressView,
    loader: ZPLoader? = this.loader,
    pickerView: ZPPickerView? = this.pickerView,
    slider: ZPSlider? = this.slider,
    listView: ZPListView? = this.listView,
    separatorView: ZPSeparatorView? = this.separatorView,
    tabView: ZPTabView? = this.tabView,
    scrollView: ZPScrollView? = this.scrollView,
    button: ZPButton? = this.button,
    pager: ZPPager? = this.pager,
    customView: ZPCustomView? = this.customView,
    mapView: ZPMapView? = this.mapView,
    mediaPlayer: ZPMediaPlayer? = this.mediaPlayer,
    stencilView: ZPStencilView? = this.stencilView,
    unknownFields: ByteString = this.unknownFields
  ): ZPItem = ZPItem(key, style, style_v1, size, accessibilityProperties, pattern, label, imageView, checkbox,
      textInputView, textArea, hStack, vStack, zStack, iconView, webView, progressView, loader, pickerView, slider,
      listView, separatorView, tabView, scrollView, button, pager, customView, mapView, mediaPlayer, stencilView,
      unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER to Java as a plain static field rather than through a getter. The
    // adapter reads and writes ZPItem as length-delimited proto3 data, with its type URL and the
    // source file name UIItem.proto attached.
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPItem> = object : ProtoAdapter<ZPItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPItem::class, 
      "type.googleapis.com/ZPItem", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // Sums the bytes that each present field takes, including its tag and length prefix, plus
      // the raw unknownFields. The total must agree with what encode writes, because it is used as
      // the length prefix when this item is nested inside another message.
      public override fun encodedSize(`value`: ZPItem): Int {
        // Starts from the size of the unknown bytes because both encoders append them verbatim.
        var size = value.unknownFields.size
        // The empty-string check mirrors encode, which leaves out a default key, so an item whose
        // key is "" contributes nothing for tag 1.
        if (value.key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        // Group members need no null check, because encodedSizeWithTag returns 0 for a null value.
        // Only the one set member of each group adds bytes.
        size += ZPStyle.ADAPTER.encodedSizeWithTag(2, value.style)
        size += ZPStyle_v1.ADAPTER.encodedSizeWithTag(29, value.style_v1)
        // size and accessibilityProperties are not in any group, and they use the same explicit
        // null guards as both encode methods.
        if (value.size != null) size += ZPItemSize.ADAPTER.encodedSizeWithTag(3, value.size)
        if (value.accessibilityProperties != null) size +=
            ZPAccessibilityProperty.ADAPTER.encodedSizeWithTag(28, value.accessibilityProperties)
        // The View group follows in tag order 4 through 27 and then 30. The sum is the same
        // whatever order the terms are added in, unlike in the encoders, where order decides the
        // byte layout.
        size += ZPPatternItem.ADAPTER.encodedSizeWithTag(4, value.pattern)
        size += ZPLabel.ADAPTER.encodedSizeWithTag(5, value.label)
        size += ZPImageView.ADAPTER.encodedSizeWithTag(6, value.imageView)
        size += ZPCheckboxView.ADAPTER.encodedSizeWithTag(7, value.checkbox)
        size += ZPTextInputView.ADAPTER.encodedSizeWithTag(8, value.textInputView)
        size += ZPTextInputView.ADAPTER.encodedSizeWithTag(9, value.textArea)
        size += ZPHStack.ADAPTER.encodedSizeWithTag(10, value.hStack)
        size += ZPVStack.ADAPTER.encodedSizeWithTag(11, value.vStack)
        size += ZPZStack.ADAPTER.encodedSizeWithTag(12, value.zStack)
        size += ZPIconView.ADAPTER.encodedSizeWithTag(13, value.iconView)
        size += ZPWebView.ADAPTER.encodedSizeWithTag(14, value.webView)
        size += ZPProgressView.ADAPTER.encodedSizeWithTag(15, value.progressView)
        size += ZPLoader.ADAPTER.encodedSizeWithTag(16, value.loader)
        size += ZPPickerView.ADAPTER.encodedSizeWithTag(17, value.pickerView)
        size += ZPSlider.ADAPTER.encodedSizeWithTag(18, value.slider)
        size += ZPListView.ADAPTER.encodedSizeWithTag(19, value.listView)
        size += ZPSeparatorView.ADAPTER.encodedSizeWithTag(20, value.separatorView)
        size += ZPTabView.ADAPTER.encodedSizeWithTag(21, value.tabView)
        size += ZPScrollView.ADAPTER.encodedSizeWithTag(22, value.scrollView)
        size += ZPButton.ADAPTER.encodedSizeWithTag(23, value.button)
        size += ZPPager.ADAPTER.encodedSizeWithTag(24, value.pager)
        size += ZPCustomView.ADAPTER.encodedSizeWithTag(25, value.customView)
        size += ZPMapView.ADAPTER.encodedSizeWithTag(26, value.mapView)
        size += ZPMediaPlayer.ADAPTER.encodedSizeWithTag(27, value.mediaPlayer)
        // Tags above 15 need a two-byte field key. For tag 30 with the length-delimited wire type,
        // the key is (30 shl 3) or 2 = 242, which takes two varint bytes, and encodedSizeWithTag
        // accounts for this.
        size += ZPStencilView.ADAPTER.encodedSizeWithTag(30, value.stencilView)
        return size
      }

      // Writes fields front to back in this order: key, size, accessibilityProperties, the styles
      // group, the View group, and unknownFields last. The order is not by tag number (tag 28
      // comes before tag 2), and the reverse encoder below must produce the same byte sequence.
      public override fun encode(writer: ProtoWriter, `value`: ZPItem) {
        // Omitting an empty key is what makes a default key cost zero bytes. A decoder then sees
        // no tag 1 and keeps its own default of "".
        if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        // size and accessibilityProperties go right after key, ahead of the lower-tag style field.
        // Decoders accept fields in any order, but both encoders here must keep this one.
        if (value.size != null) ZPItemSize.ADAPTER.encodeWithTag(writer, 3, value.size)
        if (value.accessibilityProperties != null) ZPAccessibilityProperty.ADAPTER.encodeWithTag(writer, 28, value.accessibilityProperties)
        // Null members write nothing, so of the two styles and the twenty-five views at most one
        // of each reaches the output, as the constructor guarantees.
        ZPStyle.ADAPTER.encodeWithTag(writer, 2, value.style)
        ZPStyle_v1.ADAPTER.encodeWithTag(writer, 29, value.style_v1)
        ZPPatternItem.ADAPTER.encodeWithTag(writer, 4, value.pattern)
        ZPLabel.ADAPTER.encodeWithTag(writer, 5, value.label)
        ZPImageView.ADAPTER.encodeWithTag(writer, 6, value.imageView)
        ZPCheckboxView.ADAPTER.encodeWithTag(writer, 7, value.checkbox)
        ZPTextInputView.ADAPTER.encodeWithTag(writer, 8, value.textInputView)
        ZPTextInputView.ADAPTER.encodeWithTag(writer, 9, value.textArea)
        ZPHStack.ADAPTER.encodeWithTag(writer, 10, value.hStack)
        ZPVStack.ADAPTER.encodeWithTag(writer, 11, value.vStack)
        ZPZStack.ADAPTER.encodeWithTag(writer, 12, value.zStack)
        ZPIconView.ADAPTER.encodeWithTag(writer, 13, value.iconView)
        ZPWebView.ADAPTER.encodeWithTag(writer, 14, value.webView)
        ZPProgressView.ADAPTER.encodeWithTag(writer, 15, value.progressView)
        ZPLoader.ADAPTER.encodeWithTag(writer, 16, value.loader)
        ZPPickerView.ADAPTER.encodeWithTag(writer, 17, value.pickerView)
        ZPSlider.ADAPTER.encodeWithTag(writer, 18, value.slider)
        ZPListView.ADAPTER.encodeWithTag(writer, 19, value.listView)
        ZPSeparatorView.ADAPTER.encodeWithTag(writer, 20, value.separatorView)
        ZPTabView.ADAPTER.encodeWithTag(writer, 21, value.tabView)
        ZPScrollView.ADAPTER.encodeWithTag(writer, 22, value.scrollView)
        ZPButton.ADAPTER.encodeWithTag(writer, 23, value.button)
        ZPPager.ADAPTER.encodeWithTag(writer, 24, value.pager)
        ZPCustomView.ADAPTER.encodeWithTag(writer, 25, value.customView)
        ZPMapView.ADAPTER.encodeWithTag(writer, 26, value.mapView)
        ZPMediaPlayer.ADAPTER.encodeWithTag(writer, 27, value.mediaPlayer)
        ZPStencilView.ADAPTER.encodeWithTag(writer, 30, value.stencilView)
        // Unknown tags are written back at the end, in the order they were read.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the back, so fields are written in exactly the
      // opposite order of the forward encoder to yield the same bytes. Reordering one of these
      // methods without the other would make their outputs differ.
      public override fun encode(writer: ReverseProtoWriter, `value`: ZPItem) {
        // Written first here so that it ends up last in the output, as in the forward encoder.
        writer.writeBytes(value.unknownFields)
        // From here the View group runs from tag 30 down to tag 4, the mirror of the forward pass.
        ZPStencilView.ADAPTER.encodeWithTag(writer, 30, value.stencilView)
        ZPMediaPlayer.ADAPTER.encodeWithTag(writer, 27, value.mediaPlayer)
        ZPMapView.ADAPTER.encodeWithTag(writer, 26, value.mapView)
        ZPCustomView.ADAPTER.encodeWithTag(writer, 25, value.customView)
        ZPPager.ADAPTER.encodeWithTag(writer, 24, value.pager)
        ZPButton.ADAPTER.encodeWithTag(writer, 23, value.button)
        ZPScrollView.ADAPTER.encodeWithTag(writer, 22, value.scrollView)
        ZPTabView.ADAPTER.encodeWithTag(writer, 21, value.tabView)
        ZPSeparatorView.ADAPTER.encodeWithTag(writer, 20, value.separatorView)
        ZPListView.ADAPTER.encodeWithTag(writer, 19, value.listView)
        ZPSlider.ADAPTER.encodeWithTag(writer, 18, value.slider)
        ZPPickerView.ADAPTER.encodeWithTag(writer, 17, value.pickerView)
        ZPLoader.ADAPTER.encodeWithTag(writer, 16, value.loader)
        ZPProgressView.ADAPTER.encodeWithTag(writer, 15, value.progressView)
        ZPWebView.ADAPTER.encodeWithTag(writer, 14, value.webView)
        ZPIconView.ADAPTER.encodeWithTag(writer, 13, value.iconView)
        ZPZStack.ADAPTER.encodeWithTag(writer, 12, value.zStack)
        ZPVStack.ADAPTER.encodeWithTag(writer, 11, value.vStack)
        ZPHStack.ADAPTER.encodeWithTag(writer, 10, value.hStack)
        ZPTextInputView.ADAPTER.encodeWithTag(writer, 9, value.textArea)
        ZPTextInputView.ADAPTER.encodeWithTag(writer, 8, value.textInputView)
        ZPCheckboxView.ADAPTER.encodeWithTag(writer, 7, value.checkbox)
        ZPImageView.ADAPTER.encodeWithTag(writer, 6, value.imageView)
        ZPLabel.ADAPTER.encodeWithTag(writer, 5, value.label)
        ZPPatternItem.ADAPTER.encodeWithTag(writer, 4, value.pattern)
        ZPStyle_v1.ADAPTER.encodeWithTag(writer, 29, value.style_v1)
        ZPStyle.ADAPTER.encodeWithTag(writer, 2, value.style)
        // The two guarded fields and the key close the reverse pass, mirroring how the forward
        // pass opens with them.
        if (value.accessibilityProperties != null) ZPAccessibilityProperty.ADAPTER.encodeWithTag(writer, 28, value.accessibilityProperties)
        if (value.size != null) ZPItemSize.ADAPTER.encodeWithTag(writer, 3, value.size)
        // key is written last so that it appears first in the output.
        if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
      }

      // Reads tag by tag until the end of this message, keeping each known field in a local
      // variable. The item is built once at the end, so the constructor checks run against the
      // full set of values.
      public override fun decode(reader: ProtoReader): ZPItem {
        // Locals start at the proto3 defaults, so a field absent from the input ends up as "" or
        // null, the same values that encode omits.
        var key: String = ""
        var style: ZPStyle? = null
        var style_v1: ZPStyle_v1? = null
        var size: ZPItemSize? = null
        var accessibilityProperties: ZPAccessibilityProperty? = null
        var pattern: ZPPatternItem? = null
        var label: ZPLabel? = null
        var imageView: ZPImageView? = null
        var checkbox: ZPCheckboxView? = null
        var textInputView: ZPTextInputView? = null
        var textArea: ZPTextInputView? = null
        var hStack: ZPHStack? = null
        var vStack: ZPVStack? = null
        var zStack: ZPZStack? = null
        var iconView: ZPIconView? = null
        var webView: ZPWebView? = null
        var progressView: ZPProgressView? = null
        var loader: ZPLoader? = null
        var pickerView: ZPPickerView? = null
        var slider: ZPSlider? = null
        var listView: ZPListView? = null
        var separatorView: ZPSeparatorView? = null
        var tabView: ZPTabView? = null
        var scrollView: ZPScrollView? = null
        var button: ZPButton? = null
        var pager: ZPPager? = null
        var customView: ZPCustomView? = null
        var mapView: ZPMapView? = null
        var mediaPlayer: ZPMediaPlayer? = null
        var stencilView: ZPStencilView? = null
        // forEachTag returns the bytes of every tag routed to readUnknownField, and those bytes
        // become the item's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A tag seen twice overwrites the earlier value, so the last occurrence wins. Nested
            // messages are replaced, not merged.
            1 -> key = ProtoAdapter.STRING.decode(reader)
            // Style members are assigned independently. Input carrying both tag 2 and tag 29 sets
            // both locals, and the constructor then rejects it with IllegalArgumentException. The
            // same applies to any two View tags.
            2 -> style = ZPStyle.ADAPTER.decode(reader)
            // Tag 29 sits out of numerical order here, next to style. The when matches by value,
            // so its placement does not affect decoding.
            29 -> style_v1 = ZPStyle_v1.ADAPTER.decode(reader)
            3 -> size = ZPItemSize.ADAPTER.decode(reader)
            28 -> accessibilityProperties = ZPAccessibilityProperty.ADAPTER.decode(reader)
            4 -> pattern = ZPPatternItem.ADAPTER.decode(reader)
            5 -> label = ZPLabel.ADAPTER.decode(reader)
            6 -> imageView = ZPImageView.ADAPTER.decode(reader)
            7 -> checkbox = ZPCheckboxView.ADAPTER.decode(reader)
            8 -> textInputView = ZPTextInputView.ADAPTER.decode(reader)
            // Tag 9 decodes with the same adapter as tag 8. Only the tag decides whether the value
            // lands in textArea or textInputView.
            9 -> textArea = ZPTextInputView.ADAPTER.decode(reader)
            10 -> hStack = ZPHStack.ADAPTER.decode(reader)
            11 -> vStack = ZPVStack.ADAPTER.decode(reader)
            12 -> zStack = ZPZStack.ADAPTER.decode(reader)
            13 -> iconView = ZPIconView.ADAPTER.decode(reader)
            14 -> webView = ZPWebView.ADAPTER.decode(reader)
            15 -> progressView = ZPProgressView.ADAPTER.decode(reader)
            16 -> loader = ZPLoader.ADAPTER.decode(reader)
            17 -> pickerView = ZPPickerView.ADAPTER.decode(reader)
            18 -> slider = ZPSlider.ADAPTER.decode(reader)
            19 -> listView = ZPListView.ADAPTER.decode(reader)
            20 -> separatorView = ZPSeparatorView.ADAPTER.decode(reader)
            21 -> tabView = ZPTabView.ADAPTER.decode(reader)
            22 -> scrollView = ZPScrollView.ADAPTER.decode(reader)
            23 -> button = ZPButton.ADAPTER.decode(reader)
            24 -> pager = ZPPager.ADAPTER.decode(reader)
            25 -> customView = ZPCustomView.ADAPTER.decode(reader)
            26 -> mapView = ZPMapView.ADAPTER.decode(reader)
            27 -> mediaPlayer = ZPMediaPlayer.ADAPTER.decode(reader)
            30 -> stencilView = ZPStencilView.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // All fields are passed by name, so the constructor's one-of checks apply to decoded data
        // just as they do to hand-built items.
        return ZPItem(
          key = key,
          style = style,
          style_v1 = style_v1,
          size = size,
          accessibilityProperties = accessibilityProperties,
          pattern = pattern,
          label = label,
          imageView = imageView,
          checkbox = checkbox,
          textInputView = textInputView,
          textArea = textArea,
          hStack = hStack,
          vStack = vStack,
          zStack = zStack,
          iconView = iconView,
          webView = webView,
          progressView = progressView,
          loader = loader,
          pickerView = pickerView,
          slider = slider,
          listView = listView,
          separatorView = separatorView,
          tabView = tabView,
          scrollView = scrollView,
          button = button,
          pager = pager,
          customView = customView,
          mapView = mapView,
          mediaPlayer = mediaPlayer,
          stencilView = stencilView,
          unknownFields = unknownFields
        )
      }

      // Produces a copy in which each non-null nested message passes through its own adapter's
      // redact, and unknownFields is dropped. key is a plain string and is kept unchanged. The set
      // group members stay the same, so the constructor checks in copy pass whenever the input
      // item was valid.
      public override fun redact(`value`: ZPItem): ZPItem = value.copy(
        style = value.style?.let(ZPStyle.ADAPTER::redact),
        style_v1 = value.style_v1?.let(ZPStyle_v1.ADAPTER::redact),
        size = value.size?.let(ZPItemSize.ADAPTER::redact),
        accessibilityProperties = value.accessibilityProperties?.let(ZPAccessibilityProperty.ADAPTER::redact),
        pattern = value.pattern?.let(ZPPatternItem.ADAPTER::redact),
        label = value.label?.let(ZPLabel.ADAPTER::redact),
        imageView = value.imageView?.let(ZPImageView.ADAPTER::redact),
        checkbox = value.checkbox?.let(ZPCheckboxView.ADAPTER::redact),
        textInputView = value.textInputView?.let(ZPTextInputView.ADAPTER::redact),
        textArea = value.textArea?.let(ZPTextInputView.ADAPTER::redact),
        hStack = value.hStack?.let(ZPHStack.ADAPTER::redact),
        vStack = value.vStack?.let(ZPVStack.ADAPTER::redact),
        zStack = value.zStack?.let(ZPZStack.ADAPTER::redact),
        iconView = value.iconView?.let(ZPIconView.ADAPTER::redact),
        webView = value.webView?.let(ZPWebView.ADAPTER::redact),
        progressView = value.progressView?.let(ZPProgressView.ADAPTER::redact),
        loader = value.loader?.let(ZPLoader.ADAPTER::redact),
        pickerView = value.pickerView?.let(ZPPickerView.ADAPTER::redact),
        slider = value.slider?.let(ZPSlider.ADAPTER::redact),
        listView = value.listView?.let(ZPListView.ADAPTER::redact),
        separatorView = value.separatorView?.let(ZPSeparatorView.ADAPTER::redact),
        tabView = value.tabView?.let(ZPTabView.ADAPTER::redact),
        scrollView = value.scrollView?.let(ZPScrollView.ADAPTER::redact),
        button = value.button?.let(ZPButton.ADAPTER::redact),
        pager = value.pager?.let(ZPPager.ADAPTER::redact),
        customView = value.customView?.let(ZPCustomView.ADAPTER::redact),
        mapView = value.mapView?.let(ZPMapView.ADAPTER::redact),
        mediaPlayer = value.mediaPlayer?.let(ZPMediaPlayer.ADAPTER::redact),
        stencilView = value.stencilView?.let(ZPStencilView.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed Java serialization version identifier. Kotlin stores a companion const as a static
    // field of ZPItem, where serialization looks for it.
    private const val serialVersionUID: Long = 0L
  }
}
