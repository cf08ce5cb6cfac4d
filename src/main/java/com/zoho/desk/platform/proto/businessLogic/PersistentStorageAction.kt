/*
 * Holds one persistent-storage action as an immutable proto3 message. The action is either a key
 * removal described by a ZPInputParam or a ClearStorage request, and the binary form is handled by
 * PersistentStorageActionAdapter through the shared ADAPTER. Both choices belong to the actionType
 * oneof, so the constructor rejects a value that has both set. copy goes back through the
 * constructor, so the same check applies there. Equality, hashing and toString all consider
 * unknownFields plus the two choices, and the hash is cached after it is first computed.
 */
package com.zoho.desk.platform.proto.businessLogic

import proto.adapters.PersistentStorageActionAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Persistent storage action message
 */
class PersistentStorageAction(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    oneofName = "actionType",
    schemaIndex = 0
  )
  val removeKey: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ClearStorage#ADAPTER",
    oneofName = "actionType",
    schemaIndex = 1
  )
  val clearStorage: ClearStorage? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PersistentStorageAction, Nothing>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the arguments that are not null. With both set it returns 2 and require
    // throws IllegalArgumentException, while zero or one passes, so an action with neither choice
    // is allowed.
    require(countNonNull(removeKey, clearStorage) <= 1) {
      "At most one of removeKey, clearStorage may be non-null"
    }
  }

  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PersistentStorageAction) return false
    return unknownFields == other.unknownFields
        && removeKey == other.removeKey
        && clearStorage == other.clearStorage
  }

  override fun hashCode(): Int {
    // hashCode is a field inherited from Message and acts as a cache where 0 means not yet
    // computed, so a message whose hash really works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (removeKey?.hashCode() ?: 0)
      result = result * 37 + (clearStorage?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (removeKey != null) result += """removeKey=$removeKey"""
    if (clearStorage != null) result += """clearStorage=$clearStorage"""
    // Only non-null choices are listed, so an action with neither set prints
    // PersistentStorageAction{} and one with only clearStorage prints a single clearStorage entry.
    return result.joinToString(prefix = "PersistentStorageAction{", separator = ", ", postfix = "}")
  }

  /**
   * Builds through the constructor, so the oneof check runs again: calling copy(clearStorage = c)
   * on a value that already has removeKey throws unless removeKey = null is passed as well.
   */
  fun copy(
    removeKey: ZPInputParam? = this.removeKey,
    clearStorage: ClearStorage? = this.clearStorage,
    unknownFields: ByteString = this.unknownFields
  ): PersistentStorageAction = PersistentStorageAction(removeKey, clearStorage, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PersistentStorageAction> = PersistentStorageActionAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      PersistentStorageAction::class,
      "type.googleapis.com/PersistentStorageAction",
      Syntax.PROTO_3,
      null,
      "BusinessLogic.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
