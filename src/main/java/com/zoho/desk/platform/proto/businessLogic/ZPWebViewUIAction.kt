/*
 * Models web view actions as Wire protobuf messages. ZPWebViewUIAction holds the WebViewAction
 * oneof, whose only member is evaluateJs. The nested ZPEvaluateJs carries the web view key, the
 * script and an ordered argument list for one JavaScript evaluation. Both classes are immutable,
 * compare and hash every field plus unknown bytes, cache the hash in the Message base, and rebuild
 * through their constructors in copy(). Each companion supplies the ADAPTER that the base class
 * receives for encoding and decoding.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * With evaluateJs as the only oneof member, there is no cross-field check, and any value including
 * null is accepted.
 */
class ZPWebViewUIAction(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPWebViewUIAction${'$'}ZPEvaluateJs#ADAPTER",
    oneofName = "WebViewAction",
    schemaIndex = 0,
  )
  val evaluateJs: ZPEvaluateJs? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPWebViewUIAction, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not supported; use the constructor or copy()")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Both unknownFields and evaluateJs must match; evaluateJs is compared with ZPEvaluateJs.equals,
   * so its nested fields decide.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPWebViewUIAction) return false
    if (unknownFields != other.unknownFields) return false
    if (evaluateJs != other.evaluateJs) return false
    return true
  }

  /**
   * A null evaluateJs adds 0, so an empty message's hash comes from unknownFields alone; the
   * result is cached in the base class unless it is 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + evaluateJs.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * A message without evaluateJs prints as ZPWebViewUIAction{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (evaluateJs != null) result += """evaluateJs=$evaluateJs"""
    return result.joinToString(prefix = "ZPWebViewUIAction{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a fresh instance through the constructor; passing evaluateJs = null clears the action.
   */
  fun copy(
    evaluateJs: ZPEvaluateJs? = this.evaluateJs,
    unknownFields: ByteString = this.unknownFields,
  ): ZPWebViewUIAction = ZPWebViewUIAction(evaluateJs, unknownFields)

  /**
   * Describes a JavaScript evaluation in a WebView
   */
  class ZPEvaluateJs(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val webViewKey: ZPInputParam? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val script: ZPInputParam? = null,
    argument: List<ZPArgument> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ZPEvaluateJs, Nothing>(ADAPTER, unknownFields) {
    // REPEATED means each ZPArgument is written as its own tag 3 entry, and the list order is kept
    // on the wire.
    @field:WireField(
      tag = 3,
      adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 2,
    )
    // The constructor's list is stored through immutableCopyOf rather than as given, so the
    // message holds its own read-only list; the "argument" name is used in any error it raises.
    val argument: List<ZPArgument> = immutableCopyOf("argument", argument)

    @Deprecated(message = "Builders are not supported; use the constructor or copy()")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // argument is compared as a list, so the same ZPArgument values in a different order make the
    // messages unequal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ZPEvaluateJs) return false
      if (unknownFields != other.unknownFields) return false
      if (webViewKey != other.webViewKey) return false
      if (script != other.script) return false
      if (argument != other.argument) return false
      return true
    }

    // Folds unknownFields, webViewKey, script and the argument list into the cached hash with
    // multiplier 37; null keys or scripts add 0.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + webViewKey.hashCode()
        result = result * 37 + script.hashCode()
        result = result * 37 + argument.hashCode()
        super.hashCode = result
      }
      return result
    }

    // An empty argument list is omitted just like null fields, so a default ZPEvaluateJs prints as
    // ZPEvaluateJs{}.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (webViewKey != null) result += """webViewKey=$webViewKey"""
      if (script != null) result += """script=$script"""
      if (argument.isNotEmpty()) result += """argument=$argument"""
      return result.joinToString(prefix = "ZPEvaluateJs{", separator = ", ", postfix = "}")
    }

    // The list passed here goes through the constructor and immutableCopyOf again.
    fun copy(
      webViewKey: ZPInputParam? = this.webViewKey,
      script: ZPInputParam? = this.script,
      argument: List<ZPArgument> = this.argument,
      unknownFields: ByteString = this.unknownFields,
    ): ZPEvaluateJs = ZPEvaluateJs(webViewKey, script, argument, unknownFields)

    companion object {
      // @JvmField exposes this adapter as a static field, and the adapter string of the evaluateJs
      // field names it.
      @JvmField
      val ADAPTER: ProtoAdapter<ZPEvaluateJs> = ZPEvaluateJsAdapter(FieldEncoding.LENGTH_DELIMITED, ZPEvaluateJs::class, Syntax.PROTO_3)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * This adapter is passed to the Message base constructor and is exposed to Java as a static
   * field.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPWebViewUIAction> = ZPWebViewUIActionAdapter(FieldEncoding.LENGTH_DELIMITED, ZPWebViewUIAction::class, Syntax.PROTO_3)

    private const val serialVersionUID: Long = 0L
  }
}
