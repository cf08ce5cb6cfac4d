/*
 * Defines a list adapter message and its four nested messages, each with a companion ProtoAdapter
 * that sizes, writes, reads and redacts it in proto3 form using the Wire library. A ZPListAdapter
 * holds an optional ZPInputViewType, a string-keyed map of ZPListPattern values, an optional
 * ZPListLoadMoreConfiguration and a key string. Each pattern in turn holds an item view, an
 * optional ZPListPatternBinding, and lists of swipe items and arguments. Encoding runs from the
 * outer adapter down through each nested adapter, and decoding rebuilds the tree from tagged
 * fields. Unrecognised fields are kept as raw bytes and written back out. Within each adapter,
 * encodedSize and both encode methods must skip exactly the same default values, so that the
 * computed size matches the bytes written.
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
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize

/**
 * List adapter message: an optional input view, the item patterns keyed by name,
 * an optional load-more configuration and an optional key provider.
 */
class ZPListAdapter(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPListAdapter${'$'}ZPInputViewType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val inputViewType: ZPInputViewType? = null,
  patterns: Map<String, ZPListPattern> = emptyMap(),
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPListAdapter${'$'}ZPListLoadMoreConfiguration#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val loadMoreConfiguration: ZPListLoadMoreConfiguration? = null,
  /**
   * Optional key selector for list items; empty when not set.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val keyProvider: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPListAdapter, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body so the constructor argument is stored only after passing through
   * immutableCopyOf, which labels it with the field name. Decode hands in its own mutable map
   * here. A map field has no identity label: an empty map is written as zero entries.
   */
  @field:WireField(
    tag = 2,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPListAdapter${'$'}ZPListPattern#ADAPTER",
    schemaIndex = 1,
  )
  val patterns: Map<String, ZPListPattern> = immutableCopyOf("patterns", patterns)

  /**
   * Calling newBuilder always throws AssertionError, so new values must come from the constructor
   * or copy.
   */
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance with the given fields replaced and the rest carried over, unknownFields
   * included. Because the constructor runs again, patterns passes through immutableCopyOf once
   * more.
   */
  fun copy(
    inputViewType: ZPInputViewType? = this.inputViewType,
    patterns: Map<String, ZPListPattern> = this.patterns,
    loadMoreConfiguration: ZPListLoadMoreConfiguration? = this.loadMoreConfiguration,
    keyProvider: String = this.keyProvider,
    unknownFields: ByteString = this.unknownFields,
  ): ZPListAdapter =
      ZPListAdapter(inputViewType, patterns, loadMoreConfiguration, keyProvider,
          unknownFields)

  /**
   * Equality covers unknownFields as well as the four known fields. Two messages that differ only
   * in unrecognised bytes read from the wire are therefore not equal. The map compares by entries,
   * not by insertion order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPListAdapter) return false
    if (unknownFields != other.unknownFields) return false
    if (inputViewType != other.inputViewType) return false
    if (patterns != other.patterns) return false
    if (loadMoreConfiguration != other.loadMoreConfiguration) return false
    if (keyProvider != other.keyProvider) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, where 0 means not yet computed; a hash that
   * really comes out as 0 is just recomputed on each call. Fields are folded in with multiplier 37
   * and null messages count as 0. For all defaults with unknown-bytes hash h, the steps are h,
   * then h*37+0, then that *37 plus the empty map's hash 0, and so on.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (inputViewType?.hashCode() ?: 0)
      result = result * 37 + patterns.hashCode()
      result = result * 37 + (loadMoreConfiguration?.hashCode() ?: 0)
      result = result * 37 + keyProvider.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only fields that are set: a null message or empty map is left out. keyProvider is always
   * printed, escaped by sanitize so its text cannot be confused with the surrounding separators.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (inputViewType != null) result += """inputViewType=$inputViewType"""
    if (patterns.isNotEmpty()) result += """patterns=$patterns"""
    if (loadMoreConfiguration != null) result += """loadMoreConfiguration=$loadMoreConfiguration"""
    result += """keyProvider=${sanitize(keyProvider)}"""
    return result.joinToString(prefix = "ZPListAdapter{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * A static field because the WireField annotations refer to adapters by class name plus
     * ADAPTER, and because every constructor hands it to Message; renaming it breaks those
     * references. It is built for length-delimited proto3 encoding with a null identity, since a
     * message has no identity value.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ZPListAdapter> = object : ProtoAdapter<ZPListAdapter>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPListAdapter::class, 
      "type.googleapis.com/ZPListAdapter",
      PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // Map adapter for the patterns field, created on first use.
      private val patternsAdapter: ProtoAdapter<Map<String, ZPListPattern>> by lazy {
        // Each map entry is read and written as a separate tag-2 record holding a string key and a
        // ZPListPattern value. Being lazy, it does not touch ZPListPattern.ADAPTER while this
        // adapter object is being built.
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPListPattern.ADAPTER)
      }

      // Must agree byte for byte with both encode methods, since the result sizes the output
      // before writing. Example: keyProvider "id" costs one tag byte, one length byte and two
      // payload bytes, 4 in total. An empty keyProvider costs nothing because encode skips it too.
      override fun encodedSize(value: ZPListAdapter): Int {
        var size = value.unknownFields.size
        if (value.inputViewType != null) size += ZPInputViewType.ADAPTER.encodedSizeWithTag(1,
            value.inputViewType)
        // Called unconditionally: an empty map contributes 0, and each entry adds its own tag,
        // length, key and value.
        size += patternsAdapter.encodedSizeWithTag(2, value.patterns)
        if (value.loadMoreConfiguration != null) size +=
            ZPListLoadMoreConfiguration.ADAPTER.encodedSizeWithTag(3, value.loadMoreConfiguration)
        if (value.keyProvider != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.keyProvider)
        return size
      }

      // Writes fields in ascending tag order, skipping null messages and an empty keyProvider so
      // that proto3 defaults take no bytes. The raw unknownFields go last, so fields this code
      // does not know survive a decode and re-encode.
      override fun encode(writer: ProtoWriter, value: ZPListAdapter) {
        if (value.inputViewType != null) ZPInputViewType.ADAPTER.encodeWithTag(writer, 1,
            value.inputViewType)
        patternsAdapter.encodeWithTag(writer, 2, value.patterns)
        if (value.loadMoreConfiguration != null)
            ZPListLoadMoreConfiguration.ADAPTER.encodeWithTag(writer, 3, value.loadMoreConfiguration)
        if (value.keyProvider != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.keyProvider)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the same fields are written in the
      // opposite order: unknownFields first and tag 1 last. This yields the same bytes as the
      // forward encode; reordering these calls would change the output.
      override fun encode(writer: ReverseProtoWriter, value: ZPListAdapter) {
        writer.writeBytes(value.unknownFields)
        if (value.keyProvider != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.keyProvider)
        if (value.loadMoreConfiguration != null)
            ZPListLoadMoreConfiguration.ADAPTER.encodeWithTag(writer, 3, value.loadMoreConfiguration)
        patternsAdapter.encodeWithTag(writer, 2, value.patterns)
        if (value.inputViewType != null) ZPInputViewType.ADAPTER.encodeWithTag(writer, 1,
            value.inputViewType)
      }

      // Starts every field at its default, so a tag missing from the input yields the same value a
      // default-built message has. Fields may arrive in any order.
      override fun decode(reader: ProtoReader): ZPListAdapter {
        var inputViewType: ZPInputViewType? = null
        val patterns = mutableMapOf<String, ZPListPattern>()
        var loadMoreConfiguration: ZPListLoadMoreConfiguration? = null
        var keyProvider: String = ""
        // forEachTag reads one field at a time up to the end of this message and returns the bytes
        // gathered by readUnknownField for any tag other than 1 to 4. A repeated tag 1, 3 or 4
        // replaces the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> inputViewType = ZPInputViewType.ADAPTER.decode(reader)
            // Each map entry arrives as its own tag-2 record and decodes to a one-entry map.
            // putAll merges it in, so a key seen twice keeps its later pattern.
            2 -> patterns.putAll(patternsAdapter.decode(reader))
            3 -> loadMoreConfiguration = ZPListLoadMoreConfiguration.ADAPTER.decode(reader)
            4 -> keyProvider = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPListAdapter(
          inputViewType = inputViewType,
          patterns = patterns,
          loadMoreConfiguration = loadMoreConfiguration,
          keyProvider = keyProvider,
          unknownFields = unknownFields
        )
      }

      // Drops unknownFields and redacts the input view, every pattern value and the load-more
      // configuration through their own adapters. keyProvider is kept as is, since no field here
      // is marked as redacted.
      override fun redact(value: ZPListAdapter): ZPListAdapter = value.copy(
        inputViewType = value.inputViewType?.let(ZPInputViewType.ADAPTER::redact),
        patterns = value.patterns.redactElements(ZPListPattern.ADAPTER),
        loadMoreConfiguration =
            value.loadMoreConfiguration?.let(ZPListLoadMoreConfiguration.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Message is serializable, and this pins the serialized form's version for this class.
     */
    private const val serialVersionUID: Long = 0L
  }

  /**
   * Load-more settings: a threshold and the method id to call.
   */
  class ZPListLoadMoreConfiguration(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val threshold: ZPInputParam? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val methodId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ZPListLoadMoreConfiguration, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
      threshold: ZPInputParam? = this.threshold,
      methodId: String = this.methodId,
      unknownFields: ByteString = this.unknownFields,
    ): ZPListLoadMoreConfiguration = ZPListLoadMoreConfiguration(threshold, methodId,
        unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ZPListLoadMoreConfiguration) return false
      if (unknownFields != other.unknownFields) return false
      if (threshold != other.threshold) return false
      if (methodId != other.methodId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (threshold?.hashCode() ?: 0)
        result = result * 37 + methodId.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * methodId is always printed, even when empty, while threshold appears only when set.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (threshold != null) result += """threshold=$threshold"""
      result += """methodId=${sanitize(methodId)}"""
      return result.joinToString(prefix = "ZPListLoadMoreConfiguration{", separator = ", ", postfix =
          "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ZPListLoadMoreConfiguration> = object :
          ProtoAdapter<ZPListLoadMoreConfiguration>(
        FieldEncoding.LENGTH_DELIMITED, 
        ZPListLoadMoreConfiguration::class, 
        "type.googleapis.com/ZPListAdapter.ZPListLoadMoreConfiguration",
        PROTO_3, 
        null, 
        "UIItem.proto"
      ) {
        // Same contract as the outer encodedSize: a null threshold and an empty methodId cost
        // nothing. Example: methodId "load" alone gives 1 tag byte + 1 length byte + 4 payload
        // bytes = 6.
        override fun encodedSize(value: ZPListLoadMoreConfiguration): Int {
          var size = value.unknownFields.size
          if (value.threshold != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, 
              value.threshold)
          if (value.methodId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.methodId)
          return size
        }

        override fun encode(writer: ProtoWriter, value: ZPListLoadMoreConfiguration) {
          if (value.threshold != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.threshold)
          if (value.methodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.methodId)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: ZPListLoadMoreConfiguration) {
          writer.writeBytes(value.unknownFields)
          if (value.methodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.methodId)
          if (value.threshold != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.threshold)
        }

        // An empty and a missing methodId both decode to "", so a round trip cannot tell them
        // apart. threshold stays null unless tag 1 is present.
        override fun decode(reader: ProtoReader): ZPListLoadMoreConfiguration {
          var threshold: ZPInputParam? = null
          var methodId: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> threshold = ZPInputParam.ADAPTER.decode(reader)
              2 -> methodId = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ZPListLoadMoreConfiguration(
            threshold = threshold,
            methodId = methodId,
            unknownFields = unknownFields
          )
        }

        // methodId is kept unchanged; only threshold is redacted through ZPInputParam's adapter,
        // and the unknown bytes are dropped.
        override fun redact(value: ZPListLoadMoreConfiguration): ZPListLoadMoreConfiguration =
            value.copy(
          threshold = value.threshold?.let(ZPInputParam.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A list item pattern: its view, binding, swipe buttons and arguments.
   */
  class ZPListPattern(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val view: ZPItem? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.ui.item.ZPListAdapter${'$'}ZPListPatternBinding#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val binding: ZPListPatternBinding? = null,
    rightSwipeButtons: List<ZPItem> = emptyList(),
    leftSwipeButtons: List<ZPItem> = emptyList(),
    arguments: List<ZPArgument> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ZPListPattern, Nothing>(ADAPTER, unknownFields) {
    /**
     * The swipe lists and arguments are repeated fields: each element is written as its own tagged
     * record, and decode appends them in arrival order, so list order is preserved.
     */
    @field:WireField(
      tag = 3,
      adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 2,
    )
    val rightSwipeButtons: List<ZPItem> = immutableCopyOf("rightSwipeButtons", rightSwipeButtons)

    @field:WireField(
      tag = 4,
      adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 3,
    )
    val leftSwipeButtons: List<ZPItem> = immutableCopyOf("leftSwipeButtons", leftSwipeButtons)

    @field:WireField(
      tag = 5,
      adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 4,
    )
    val arguments: List<ZPArgument> = immutableCopyOf("arguments", arguments)

    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
      view: ZPItem? = this.view,
      binding: ZPListPatternBinding? = this.binding,
      rightSwipeButtons: List<ZPItem> = this.rightSwipeButtons,
      leftSwipeButtons: List<ZPItem> = this.leftSwipeButtons,
      arguments: List<ZPArgument> = this.arguments,
      unknownFields: ByteString = this.unknownFields,
    ): ZPListPattern = ZPListPattern(view, binding, rightSwipeButtons, leftSwipeButtons, arguments,
        unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ZPListPattern) return false
      if (unknownFields != other.unknownFields) return false
      if (view != other.view) return false
      if (binding != other.binding) return false
      if (rightSwipeButtons != other.rightSwipeButtons) return false
      if (leftSwipeButtons != other.leftSwipeButtons) return false
      if (arguments != other.arguments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (view?.hashCode() ?: 0)
        result = result * 37 + (binding?.hashCode() ?: 0)
        result = result * 37 + rightSwipeButtons.hashCode()
        result = result * 37 + leftSwipeButtons.hashCode()
        result = result * 37 + arguments.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (view != null) result += """view=$view"""
      if (binding != null) result += """binding=$binding"""
      if (rightSwipeButtons.isNotEmpty()) result += """rightSwipeButtons=$rightSwipeButtons"""
      if (leftSwipeButtons.isNotEmpty()) result += """leftSwipeButtons=$leftSwipeButtons"""
      if (arguments.isNotEmpty()) result += """arguments=$arguments"""
      return result.joinToString(prefix = "ZPListPattern{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ZPListPattern> = object : ProtoAdapter<ZPListPattern>(
        FieldEncoding.LENGTH_DELIMITED, 
        ZPListPattern::class, 
        "type.googleapis.com/ZPListAdapter.ZPListPattern",
        PROTO_3, 
        null, 
        "UIItem.proto"
      ) {
        // Repeated fields go through asRepeated, which adds one tagged record per element, so an
        // empty list adds 0. Example: only two right swipe items whose bodies are 5 and 7 bytes
        // add (1+1+5)+(1+1+7) = 16.
        override fun encodedSize(value: ZPListPattern): Int {
          var size = value.unknownFields.size
          if (value.view != null) size += ZPItem.ADAPTER.encodedSizeWithTag(1, value.view)
          if (value.binding != null) size += ZPListPatternBinding.ADAPTER.encodedSizeWithTag(2,
              value.binding)
          size += ZPItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.rightSwipeButtons)
          size += ZPItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.leftSwipeButtons)
          size += ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(5, value.arguments)
          return size
        }

        // A view or binding holding only defaults is still written as its tag plus a zero length.
        // It therefore decodes back as a non-null empty message rather than null.
        override fun encode(writer: ProtoWriter, value: ZPListPattern) {
          if (value.view != null) ZPItem.ADAPTER.encodeWithTag(writer, 1, value.view)
          if (value.binding != null) ZPListPatternBinding.ADAPTER.encodeWithTag(writer, 2,
              value.binding)
          ZPItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.rightSwipeButtons)
          ZPItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.leftSwipeButtons)
          ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.arguments)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward encode back to front. asRepeated handles the reverse writer so that
        // each list still comes out in element order.
        override fun encode(writer: ReverseProtoWriter, value: ZPListPattern) {
          writer.writeBytes(value.unknownFields)
          ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.arguments)
          ZPItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.leftSwipeButtons)
          ZPItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.rightSwipeButtons)
          if (value.binding != null) ZPListPatternBinding.ADAPTER.encodeWithTag(writer, 2,
              value.binding)
          if (value.view != null) ZPItem.ADAPTER.encodeWithTag(writer, 1, value.view)
        }

        // Lists are built mutable here and handed to the constructor. Records with tags 3 and 4
        // may be interleaved in the input and still land in their own list, in arrival order.
        override fun decode(reader: ProtoReader): ZPListPattern {
          var view: ZPItem? = null
          var binding: ZPListPatternBinding? = null
          val rightSwipeButtons = mutableListOf<ZPItem>()
          val leftSwipeButtons = mutableListOf<ZPItem>()
          val arguments = mutableListOf<ZPArgument>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> view = ZPItem.ADAPTER.decode(reader)
              2 -> binding = ZPListPatternBinding.ADAPTER.decode(reader)
              3 -> rightSwipeButtons.add(ZPItem.ADAPTER.decode(reader))
              4 -> leftSwipeButtons.add(ZPItem.ADAPTER.decode(reader))
              5 -> arguments.add(ZPArgument.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return ZPListPattern(
            view = view,
            binding = binding,
            rightSwipeButtons = rightSwipeButtons,
            leftSwipeButtons = leftSwipeButtons,
            arguments = arguments,
            unknownFields = unknownFields
          )
        }

        // Redacts the view, the binding and every list element through their adapters, and drops
        // the unknown bytes. List lengths and order are unchanged.
        override fun redact(value: ZPListPattern): ZPListPattern = value.copy(
          view = value.view?.let(ZPItem.ADAPTER::redact),
          binding = value.binding?.let(ZPListPatternBinding.ADAPTER::redact),
          rightSwipeButtons = value.rightSwipeButtons.redactElements(ZPItem.ADAPTER),
          leftSwipeButtons = value.leftSwipeButtons.redactElements(ZPItem.ADAPTER),
          arguments = value.arguments.redactElements(ZPArgument.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Binding of a pattern: a method id and its arguments.
   */
  class ZPListPatternBinding(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val methodId: String = "",
    arguments: List<ZPArgument> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ZPListPatternBinding, Nothing>(ADAPTER, unknownFields) {
    /**
     * Read-only argument list. Its order on the wire matches list order, and decode appends
     * elements as they arrive.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 1,
    )
    val arguments: List<ZPArgument> = immutableCopyOf("arguments", arguments)

    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
      methodId: String = this.methodId,
      arguments: List<ZPArgument> = this.arguments,
      unknownFields: ByteString = this.unknownFields,
    ): ZPListPatternBinding = ZPListPatternBinding(methodId, arguments, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ZPListPatternBinding) return false
      if (unknownFields != other.unknownFields) return false
      if (methodId != other.methodId) return false
      if (arguments != other.arguments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + methodId.hashCode()
        result = result * 37 + arguments.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """methodId=${sanitize(methodId)}"""
      if (arguments.isNotEmpty()) result += """arguments=$arguments"""
      return result.joinToString(prefix = "ZPListPatternBinding{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ZPListPatternBinding> = object : ProtoAdapter<ZPListPatternBinding>(
        FieldEncoding.LENGTH_DELIMITED, 
        ZPListPatternBinding::class, 
        "type.googleapis.com/ZPListAdapter.ZPListPatternBinding",
        PROTO_3, 
        null, 
        "UIItem.proto"
      ) {
        // methodId is skipped when empty, and an empty argument list adds nothing. A default
        // binding therefore sizes to 0, though its parent still spends a tag and a zero length on
        // it when it is non-null.
        override fun encodedSize(value: ZPListPatternBinding): Int {
          var size = value.unknownFields.size
          if (value.methodId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.methodId)
          size += ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(2, value.arguments)
          return size
        }

        override fun encode(writer: ProtoWriter, value: ZPListPatternBinding) {
          if (value.methodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.methodId)
          ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.arguments)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: ZPListPatternBinding) {
          writer.writeBytes(value.unknownFields)
          ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.arguments)
          if (value.methodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.methodId)
        }

        override fun decode(reader: ProtoReader): ZPListPatternBinding {
          var methodId: String = ""
          val arguments = mutableListOf<ZPArgument>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> methodId = ProtoAdapter.STRING.decode(reader)
              2 -> arguments.add(ZPArgument.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return ZPListPatternBinding(
            methodId = methodId,
            arguments = arguments,
            unknownFields = unknownFields
          )
        }

        // Only the arguments are redacted; methodId is kept, and unknown bytes are dropped.
        override fun redact(value: ZPListPatternBinding): ZPListPatternBinding = value.copy(
          arguments = value.arguments.redactElements(ZPArgument.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Input view of the list: either a method id or an inline input param.
   * At most one of the two may be set.
   */
  class ZPInputViewType(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      oneofName = "Input",
      schemaIndex = 0,
    )
    val methodId: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      oneofName = "Input",
      schemaIndex = 1,
    )
    val inputType: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ZPInputViewType, Nothing>(ADAPTER, unknownFields) {
    /**
     * Enforces the oneof rule: a constructor, copy or decode that ends with both methodId and
     * inputType set throws IllegalArgumentException. Both null is allowed and means no input was
     * chosen.
     */
    init {
      require(countNonNull(methodId, inputType) <= 1) {
        "At most one of methodId, inputType may be non-null"
      }
    }

    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
      methodId: String? = this.methodId,
      inputType: ZPInputParam? = this.inputType,
      unknownFields: ByteString = this.unknownFields,
    ): ZPInputViewType = ZPInputViewType(methodId, inputType, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ZPInputViewType) return false
      if (unknownFields != other.unknownFields) return false
      if (methodId != other.methodId) return false
      if (inputType != other.inputType) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (methodId?.hashCode() ?: 0)
        result = result * 37 + (inputType?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Each field is printed only when non-null, so an empty methodId still shows as set.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (methodId != null) result += """methodId=${sanitize(methodId)}"""
      if (inputType != null) result += """inputType=$inputType"""
      return result.joinToString(prefix = "ZPInputViewType{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ZPInputViewType> = object : ProtoAdapter<ZPInputViewType>(
        FieldEncoding.LENGTH_DELIMITED, 
        ZPInputViewType::class, 
        "type.googleapis.com/ZPListAdapter.ZPInputViewType",
        PROTO_3, 
        null, 
        "UIItem.proto"
      ) {
        // Unlike the other adapters, there is no empty-string check: encodedSizeWithTag adds
        // nothing for a null value, but it counts a non-null methodId even when empty. So ""
        // survives a round trip as set rather than null. Example: methodId "" alone sizes to 1 tag
        // byte + 1 length byte = 2.
        override fun encodedSize(value: ZPInputViewType): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.methodId)
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.inputType)
          return size
        }

        override fun encode(writer: ProtoWriter, value: ZPInputViewType) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.methodId)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.inputType)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: ZPInputViewType) {
          writer.writeBytes(value.unknownFields)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.inputType)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.methodId)
        }

        // If the input carries both tag 1 and tag 2, both variables end up set and the
        // constructor's require check throws. A repeated tag 1 or 2 just replaces the earlier
        // value.
        override fun decode(reader: ProtoReader): ZPInputViewType {
          var methodId: String? = null
          var inputType: ZPInputParam? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> methodId = ProtoAdapter.STRING.decode(reader)
              2 -> inputType = ZPInputParam.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ZPInputViewType(
            methodId = methodId,
            inputType = inputType,
            unknownFields = unknownFields
          )
        }

        // methodId is kept, the inline input param is redacted and unknown bytes are dropped.
        // Since no other field is set, the oneof rule still holds on the result.
        override fun redact(value: ZPInputViewType): ZPInputViewType = value.copy(
          inputType = value.inputType?.let(ZPInputParam.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }
}
