/*
 * Holds one optional input parameter, listViewKey, as an immutable proto3 message that
 * ZPRefreshViewAdapter in ADAPTER turns to and from bytes. Instances are made through the
 * constructor or copy. They are compared and hashed on the key plus any unknown fields kept from
 * decoding, and toString leaves the key out when it is null.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import proto.adapters.ZPRefreshViewAdapter

/**
 * Under OMIT_IDENTITY a null listViewKey is not written out. unknownFields keeps tags this class
 * does not declare, so they survive a decode and re-encode.
 */
public class ZPRefreshView(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val listViewKey: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPRefreshView, Nothing>(ADAPTER, unknownFields) {
  public fun copy(listViewKey: ZPInputParam? = this.listViewKey,
      unknownFields: ByteString = this.unknownFields): ZPRefreshView =
      ZPRefreshView(listViewKey, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPRefreshView) return false
    if (unknownFields != other.unknownFields) return false
    if (listViewKey != other.listViewKey) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field on Message where 0 means not yet computed. A real hash of 0 is
    // simply recomputed on every call, which is still correct.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (listViewKey?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (listViewKey != null) result += """listViewKey=$listViewKey"""
    return result.joinToString(prefix = "ZPRefreshView{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated",
    level = DeprecationLevel.ERROR
  )
  /**
   * The ERROR-level deprecation makes Kotlin callers fail to compile. Any other caller gets an
   * AssertionError, so new values must come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPRefreshView> = ZPRefreshViewAdapter(FieldEncoding.LENGTH_DELIMITED,
        ZPRefreshView::class, "type.googleapis.com/ZPRefreshView", Syntax.PROTO_3, null, "BusinessLogic.proto")

    private const val serialVersionUID: Long = 0L
  }
}
