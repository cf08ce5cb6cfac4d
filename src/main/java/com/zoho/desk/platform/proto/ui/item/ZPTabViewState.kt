/*
 * Holds a proto3 message for a tab: an optional item view plus optional bindings run on selection
 * and deselection, where each binding carries only a method identifier string. All fields are
 * read-only vals, so a changed message is built through copy. Each class has a companion ADAPTER
 * that computes the encoded size, writes fields forward or in reverse, and decodes tag by tag,
 * keeping unrecognized tags as unknownFields. The outer adapter hands nested fields to
 * ZPItem.ADAPTER and ZPTabViewBinding.ADAPTER, and its encodedSize and encode apply the same null
 * checks so the computed size matches the bytes written.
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
import com.squareup.wire.internal.sanitize

/**
 * Each field is nullable with default null and labelled OMIT_IDENTITY, so an absent field is
 * simply not written; the null checks in the adapter below put that into effect.
 */
public class ZPTabViewState(
  @WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val view: ZPItem? = null,
  @WireField(
    tag = 2,
    adapter =
        "com.zoho.desk.platform.proto.ui.item.ZPTabViewState${'$'}ZPTabViewBinding#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val onSelected: ZPTabViewBinding? = null,
  @WireField(
    tag = 3,
    adapter =
        "com.zoho.desk.platform.proto.ui.item.ZPTabViewState${'$'}ZPTabViewBinding#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val onDeselected: ZPTabViewBinding? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPTabViewState, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers, so new instances come only
   * from the constructor, copy or ADAPTER.decode.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields take part in equality, so two messages with equal view and bindings but
   * different retained unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPTabViewState) return false
    if (unknownFields != other.unknownFields) return false
    if (view != other.view) return false
    if (onSelected != other.onSelected) return false
    if (onDeselected != other.onDeselected) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with zero meaning not yet computed, so a message whose
   * real hash is zero is recomputed on every call. The result starts from the unknown fields, then
   * for each field in declaration order is multiplied by 37 and the field's hash added, with null
   * counting as 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (view?.hashCode() ?: 0)
      result = result * 37 + (onSelected?.hashCode() ?: 0)
      result = result * 37 + (onDeselected?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a message with all fields null prints as ZPTabViewState{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (view != null) result += """view=$view"""
    if (onSelected != null) result += """onSelected=$onSelected"""
    if (onDeselected != null) result += """onDeselected=$onDeselected"""
    return result.joinToString(prefix = "ZPTabViewState{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(onSelected = null) keeps view,
   * onDeselected and unknown fields and clears only the selection binding.
   */
  public fun copy(
    view: ZPItem? = this.view,
    onSelected: ZPTabViewBinding? = this.onSelected,
    onDeselected: ZPTabViewBinding? = this.onDeselected,
    unknownFields: ByteString = this.unknownFields,
  ): ZPTabViewState = ZPTabViewState(view, onSelected, onDeselected, unknownFields)

  /**
   * Unlike the outer fields, methodId carries no OMIT_IDENTITY label, and the adapter passes it
   * straight to the STRING adapter's tagged calls without a null check of its own.
   */
  public class ZPTabViewBinding(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0
    )
    public val methodId: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ZPTabViewBinding, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ZPTabViewBinding) return false
      if (unknownFields != other.unknownFields) return false
      if (methodId != other.methodId) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (methodId?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // The string goes through sanitize before it is placed in the text.
      if (methodId != null) result += """methodId=${sanitize(methodId)}"""
      return result.joinToString(prefix = "ZPTabViewBinding{", separator = ", ", postfix = "}")
    }

    public fun copy(
      methodId: String? = this.methodId,
      unknownFields: ByteString = this.unknownFields,
    ): ZPTabViewBinding = ZPTabViewBinding(methodId, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ZPTabViewBinding> = object : ProtoAdapter<ZPTabViewBinding>(
        FieldEncoding.LENGTH_DELIMITED, 
        ZPTabViewBinding::class, 
        "type.googleapis.com/ZPTabViewState.ZPTabViewBinding", 
        Syntax.PROTO_3, 
        null, 
        "UIItem.proto"
      ) {
        // The size is the retained unknown bytes plus whatever the STRING adapter reports for tag
        // 1.
        public override fun encodedSize(`value`: ZPTabViewBinding): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.methodId)
          return size
        }

        // Field 1 is written before the unknown bytes, so re-encoding a decoded message puts
        // unknown data after known data.
        public override fun encode(writer: ProtoWriter, `value`: ZPTabViewBinding): Unit {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.methodId)
          writer.writeBytes(value.unknownFields)
        }

        // A ReverseProtoWriter fills from the end, so writing the unknown bytes first and field 1
        // last gives the same byte order as the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: ZPTabViewBinding): Unit {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.methodId)
        }

        // forEachTag returns the bytes collected by readUnknownField. If tag 1 appears more than
        // once, each occurrence overwrites methodId, so the last one is kept.
        public override fun decode(reader: ProtoReader): ZPTabViewBinding {
          var methodId: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> methodId = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ZPTabViewBinding(
            methodId = methodId,
            unknownFields = unknownFields
          )
        }

        // Redaction keeps methodId and drops only the unknown bytes.
        public override fun redact(`value`: ZPTabViewBinding): ZPTabViewBinding = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPTabViewState> = object : ProtoAdapter<ZPTabViewState>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPTabViewState::class, 
      "type.googleapis.com/ZPTabViewState", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // Each nested field adds its tagged size only when non-null, the same checks encode uses. A
      // mismatch would make an enclosing length prefix disagree with the bytes actually written.
      public override fun encodedSize(`value`: ZPTabViewState): Int {
        var size = value.unknownFields.size
        if (value.view != null) size += ZPItem.ADAPTER.encodedSizeWithTag(1, value.view)
        if (value.onSelected != null) size +=
            ZPTabViewState.ZPTabViewBinding.ADAPTER.encodedSizeWithTag(2, value.onSelected)
        if (value.onDeselected != null) size +=
            ZPTabViewState.ZPTabViewBinding.ADAPTER.encodedSizeWithTag(3, value.onDeselected)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ZPTabViewState): Unit {
        // Fields are written in tag order 1, 2, 3, followed by any retained unknown bytes.
        if (value.view != null) ZPItem.ADAPTER.encodeWithTag(writer, 1, value.view)
        if (value.onSelected != null)
            ZPTabViewState.ZPTabViewBinding.ADAPTER.encodeWithTag(writer, 2, value.onSelected)
        if (value.onDeselected != null)
            ZPTabViewState.ZPTabViewBinding.ADAPTER.encodeWithTag(writer, 3, value.onDeselected)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ZPTabViewState): Unit {
        // The order is reversed, unknown bytes then tags 3, 2, 1, because the reverse writer
        // builds the output from the end, so the final bytes match the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.onDeselected != null)
            ZPTabViewState.ZPTabViewBinding.ADAPTER.encodeWithTag(writer, 3, value.onDeselected)
        if (value.onSelected != null)
            ZPTabViewState.ZPTabViewBinding.ADAPTER.encodeWithTag(writer, 2, value.onSelected)
        if (value.view != null) ZPItem.ADAPTER.encodeWithTag(writer, 1, value.view)
      }

      // Locals start as null, so any tag missing from the input yields a null field. A repeated
      // tag is assigned again, replacing the earlier decoded value rather than combining with it.
      public override fun decode(reader: ProtoReader): ZPTabViewState {
        var view: ZPItem? = null
        var onSelected: ZPTabViewState.ZPTabViewBinding? = null
        var onDeselected: ZPTabViewState.ZPTabViewBinding? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> view = ZPItem.ADAPTER.decode(reader)
            2 -> onSelected = ZPTabViewState.ZPTabViewBinding.ADAPTER.decode(reader)
            3 -> onDeselected = ZPTabViewState.ZPTabViewBinding.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPTabViewState(
          view = view,
          onSelected = onSelected,
          onDeselected = onDeselected,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each non-null nested message through its own adapter and clears
      // this message's unknown fields, so nulls stay null.
      public override fun redact(`value`: ZPTabViewState): ZPTabViewState = value.copy(
        view = value.view?.let(ZPItem.ADAPTER::redact),
        onSelected = value.onSelected?.let(ZPTabViewState.ZPTabViewBinding.ADAPTER::redact),
        onDeselected = value.onDeselected?.let(ZPTabViewState.ZPTabViewBinding.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialization version is kept for both message classes, since both declare the same
     * zero value.
     */
    private const val serialVersionUID: Long = 0L
  }
}
