/*
 * Represents an immutable proto3 message holding an on/off flag under tag 1 and a string-to-string
 * map under tag 2, encoded through the LogDetailsAdapter held in ADAPTER. Equality and hashing
 * take in both fields plus the unknown-field bytes. Changes go through copy, because newBuilder is
 * hidden from Kotlin and throws.
 */
package com.zoho.desk.platform.proto.app

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import proto.adapters.LogDetailsAdapter
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * With OMIT_IDENTITY, an isEnabled of false counts as unset under proto3 and is left out of the
 * encoding.
 */
public class LogDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val isEnabled: Boolean = false,
  keyFile: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LogDetails, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val keyFile: Map<String, String> = immutableCopyOf("keyFile", keyFile)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * The method is hidden from Kotlin callers, and a call from Java throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogDetails) return false
    // Unknown bytes count toward equality, so two messages with equal fields but different unknown
    // fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (isEnabled != other.isEnabled) return false
    if (keyFile != other.keyFile) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A cached hash of 0 means it has not been computed yet, so a hash that really comes out as 0
    // is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + isEnabled.hashCode()
      result = result * 37 + keyFile.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """isEnabled=$isEnabled"""
    // Only isEnabled is always printed, so LogDetails(true) prints LogDetails{isEnabled=true}.
    if (keyFile.isNotEmpty()) result += """keyFile=$keyFile"""
    return result.joinToString(prefix = "LogDetails{", separator = ", ", postfix = "}")
  }

  public fun copy(
    isEnabled: Boolean = this.isEnabled,
    keyFile: Map<String, String> = this.keyFile,
    unknownFields: ByteString = this.unknownFields,
  ): LogDetails = LogDetails(isEnabled, keyFile, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LogDetails> = LogDetailsAdapter(FieldEncoding.LENGTH_DELIMITED, LogDetails::class, PROTO_3)

    private const val serialVersionUID: Long = 0L
  }
}
