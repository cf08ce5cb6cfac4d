/*
 * Holds one step of a business-logic method as an immutable proto3 message: a name, an optional
 * nextAction string, and at most one action payload from the actionType oneof. Every instance,
 * whether made directly, by copy or by the adapter, goes through the constructor, so the init
 * check runs each time. Encoding and decoding use the shared ADAPTER in the companion object,
 * which is also passed to the Message base class. equals, hashCode, toString and copy each walk
 * the same field list, so a new field must be added to all of them.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.ZPMethodActionAdapter
import okio.ByteString
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize

/**
 * The name uses tag 21 with OMIT_IDENTITY, so the proto3 rule applies and an empty name is left
 * out of the encoding. Tags 2 to 5 and 7 to 20 all belong to the actionType oneof, and tag 6 is
 * not used. fireAndForgetAction holds another ZPMethodAction, so actions can nest to any depth.
 * unknownFields keeps bytes for tags this class does not declare, so they survive a decode and
 * re-encode.
 */
class ZPMethodAction(@field:WireField(
  tag = 21,
  adapter = "com.squareup.wire.ProtoAdapter#STRING",
  label = WireField.Label.OMIT_IDENTITY,
  schemaIndex = 0
) val name: String = "", @field:WireField(
  tag = 1,
  adapter = "com.squareup.wire.ProtoAdapter#STRING",
  schemaIndex = 1
) val nextAction: String? = null, @field:WireField(
  tag = 2,
  adapter = "com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod#ADAPTER",
  oneofName = "actionType",
  schemaIndex = 2
) val systemAction: ZPSystemMethod? = null, @field:WireField(
  tag = 3,
  adapter = "com.zoho.desk.platform.proto.businessLogic.ZPCustomMethod#ADAPTER",
  oneofName = "actionType",
  schemaIndex = 3
) val customAction: ZPCustomMethod? = null, @field:WireField(
  tag = 4,
  adapter = "com.zoho.desk.platform.proto.businessLogic.NavigationAction#ADAPTER",
  oneofName = "actionType",
  schemaIndex = 4
) val navigationAction: NavigationAction? = null, @field:WireField(
  tag = 5,
  adapter = "com.zoho.desk.platform.proto.businessLogic.ZPConditionAction#ADAPTER",
  oneofName = "actionType",
  schemaIndex = 5
) val conditionAction: ZPConditionAction? = null, @field:WireField(
  tag = 7,
  adapter = "com.zoho.desk.platform.proto.businessLogic.ApiAction#ADAPTER",
  oneofName = "actionType",
  schemaIndex = 6
) val apiAction: ApiAction? = null, @field:WireField(
  tag = 8,
  adapter = "com.zoho.desk.platform.proto.businessLogic.ZPResult#ADAPTER",
  oneofName = "actionType",
  schemaIndex = 7
) val setResultAction: ZPResult? = null, @field:WireField(
  tag = 9,
  adapter = "com.zoho.desk.platform.proto.businessLogic.ZPSubscriberAction#ADAPTER",
  oneofName = "actionType",
  schemaIndex = 8
) val subscribeAction: ZPSubscriberAction? = null, @field:WireField(
  tag = 10,
  adapter = "com.zoho.desk.platform.proto.businessLogic.ZPNativeMethod#ADAPTER",
  oneofName = "actionType",
  schemaIndex = 9
) val nativeMethod: ZPNativeMethod? = null, @field:WireField(
  tag = 11,
  adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
  oneofName = "actionType",
  schemaIndex = 10
) val returnAction: ZPInputParam? = null, @field:WireField(
  tag = 12,
  adapter = "com.zoho.desk.platform.proto.businessLogic.ZPSwitchAction#ADAPTER",
  oneofName = "actionType",
  schemaIndex = 11
) val switchAction: ZPSwitchAction? = null, @field:WireField(
  tag = 13,
  adapter = "com.zoho.desk.platform.proto.businessLogic.ZPParallel#ADAPTER",
  oneofName = "actionType",
  schemaIndex = 12
) val parallelAction: ZPParallel? = null, @field:WireField(
  tag = 14,
  adapter = "com.zoho.desk.platform.proto.businessLogic.ZPUIAction#ADAPTER",
  oneofName = "actionType",
  schemaIndex = 13
) val uiAction: ZPUIAction? = null, @field:WireField(
  tag = 15,
  adapter = "com.zoho.desk.platform.proto.businessLogic.DatabaseAction#ADAPTER",
  oneofName = "actionType",
  schemaIndex = 14
) val databaseAction: DatabaseAction? = null, @field:WireField(
  tag = 16,
  adapter = "com.zoho.desk.platform.proto.businessLogic.InvokeMethodCall#ADAPTER",
  oneofName = "actionType",
  schemaIndex = 15
) val invokeMethodCall: InvokeMethodCall? = null, @field:WireField(
  tag = 17,
  adapter = "com.zoho.desk.platform.proto.businessLogic.PersistentStorageAction#ADAPTER",
  oneofName = "actionType",
  schemaIndex = 16
) val persistentStorageAction: PersistentStorageAction? = null, @field:WireField(
  tag = 18,
  adapter = "com.zoho.desk.platform.proto.businessLogic.LoggerAction#ADAPTER",
  oneofName = "actionType",
  schemaIndex = 17
) val logAction: LoggerAction? = null, @field:WireField(
  tag = 19,
  adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMethodAction#ADAPTER",
  oneofName = "actionType",
  schemaIndex = 18
) val fireAndForgetAction: ZPMethodAction? = null, @field:WireField(
  tag = 20,
  adapter = "com.zoho.desk.platform.proto.businessLogic.ZPOsAction#ADAPTER",
  oneofName = "actionType",
  schemaIndex = 19
) val osAction: ZPOsAction? = null, unknownFields: ByteString = ByteString.EMPTY) :
    Message<ZPMethodAction, Nothing>(ADAPTER, unknownFields) {
    // Keeps the oneof invariant for every construction path, including copy. For example, passing
    // both apiAction and logAction gives a count of 2, and require throws IllegalArgumentException
    // with the message below. Passing all of them as null gives 0, which is allowed and means no
    // action type is set.
    init {
        // countNonNull takes the eighteen oneof members only; name and nextAction are outside the
        // oneof and are not counted.
        require(countNonNull(systemAction, customAction, navigationAction, conditionAction, apiAction, setResultAction, subscribeAction, nativeMethod, returnAction, switchAction, parallelAction, uiAction, databaseAction, invokeMethodCall, persistentStorageAction, logAction, fireAndForgetAction, osAction) <= 1) { "At most one of systemAction, customAction, navigationAction, conditionAction, apiAction, setResultAction, subscribeAction, nativeMethod, returnAction, switchAction, parallelAction, uiAction, databaseAction, invokeMethodCall, persistentStorageAction, logAction, fireAndForgetAction, osAction may be non-null" }
    }

    // Always throws, so callers must use the constructor or copy to derive changed instances.
    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    override  fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two messages count as equal only when every field and unknownFields match. Two values that
    // decode to the same known fields can still differ if they carried different unknown tags.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPMethodAction) return false
        // unknownFields is compared before the declared fields, in the same order that hashCode
        // folds them in.
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (nextAction != other.nextAction) return false
        if (systemAction != other.systemAction) return false
        if (customAction != other.customAction) return false
        if (navigationAction != other.navigationAction) return false
        if (conditionAction != other.conditionAction) return false
        if (apiAction != other.apiAction) return false
        if (setResultAction != other.setResultAction) return false
        if (subscribeAction != other.subscribeAction) return false
        if (nativeMethod != other.nativeMethod) return false
        if (returnAction != other.returnAction) return false
        if (switchAction != other.switchAction) return false
        if (parallelAction != other.parallelAction) return false
        if (uiAction != other.uiAction) return false
        if (databaseAction != other.databaseAction) return false
        if (invokeMethodCall != other.invokeMethodCall) return false
        if (persistentStorageAction != other.persistentStorageAction) return false
        if (logAction != other.logAction) return false
        if (fireAndForgetAction != other.fireAndForgetAction) return false
        if (osAction != other.osAction) return false
        return true
    }

    // Folds unknownFields, then each field in declaration order, into a running value multiplied
    // by 37. A null field adds 0, and Int overflow simply wraps. Equal messages per equals
    // therefore always produce equal hashes.
    override fun hashCode(): Int {
        // Cached in the message base class; 0 means not computed yet
        var result = super.hashCode
        // If the folded result itself comes out as 0, nothing distinguishes it from the
        // not-yet-computed state, so it is recomputed on every call. The value returned is the
        // same either way.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + (nextAction?.hashCode() ?: 0)
            result = result * 37 + (systemAction?.hashCode() ?: 0)
            result = result * 37 + (customAction?.hashCode() ?: 0)
            result = result * 37 + (navigationAction?.hashCode() ?: 0)
            result = result * 37 + (conditionAction?.hashCode() ?: 0)
            result = result * 37 + (apiAction?.hashCode() ?: 0)
            result = result * 37 + (setResultAction?.hashCode() ?: 0)
            result = result * 37 + (subscribeAction?.hashCode() ?: 0)
            result = result * 37 + (nativeMethod?.hashCode() ?: 0)
            result = result * 37 + (returnAction?.hashCode() ?: 0)
            result = result * 37 + (switchAction?.hashCode() ?: 0)
            result = result * 37 + (parallelAction?.hashCode() ?: 0)
            result = result * 37 + (uiAction?.hashCode() ?: 0)
            result = result * 37 + (databaseAction?.hashCode() ?: 0)
            result = result * 37 + (invokeMethodCall?.hashCode() ?: 0)
            result = result * 37 + (persistentStorageAction?.hashCode() ?: 0)
            result = result * 37 + (logAction?.hashCode() ?: 0)
            result = result * 37 + (fireAndForgetAction?.hashCode() ?: 0)
            result = result * 37 + (osAction?.hashCode() ?: 0)
            // Storing the hash is safe to reuse because all fields are vals, so the hash cannot
            // change after construction.
            super.hashCode = result
        }
        return result
    }

    // The name is always printed, even when empty, while every other field appears only when
    // non-null. String fields pass through sanitize, and nested messages use their own toString.
    // For example, name "a" with only apiAction set gives "ZPMethodAction{name=a, apiAction=...}",
    // where the dots stand for the nested apiAction's own toString.
    override fun toString(): String {
        val result = ArrayList<String>()
        result += """name=${sanitize(name)}"""
        if (nextAction != null) result += """nextAction=${sanitize(nextAction)}"""
        if (systemAction != null) result.add("systemAction=$systemAction")
        if (customAction != null) result.add("customAction=$customAction")
        if (navigationAction != null) result.add("navigationAction=$navigationAction")
        if (conditionAction != null) result.add("conditionAction=$conditionAction")
        if (apiAction != null) result.add("apiAction=$apiAction")
        if (setResultAction != null) result.add("setResultAction=$setResultAction")
        if (subscribeAction != null) result.add("subscribeAction=$subscribeAction")
        if (nativeMethod != null) result.add("nativeMethod=$nativeMethod")
        if (returnAction != null) result += """returnAction=$returnAction"""
        if (switchAction != null) result.add("switchAction=$switchAction")
        if (parallelAction != null) result.add("parallelAction=$parallelAction")
        if (uiAction != null) result.add("uiAction=$uiAction")
        if (databaseAction != null) result.add("databaseAction=$databaseAction")
        if (invokeMethodCall != null) result.add("invokeMethodCall=$invokeMethodCall")
        if (persistentStorageAction != null) result.add("persistentStorageAction=$persistentStorageAction")
        if (logAction != null) result.add("logAction=$logAction")
        if (fireAndForgetAction != null) result.add("fireAndForgetAction=$fireAndForgetAction")
        if (osAction != null) result.add("osAction=$osAction")
        return result.joinToString(separator = ", ", prefix = "ZPMethodAction{", postfix = "}")
    }

    // Each parameter defaults to the current value, and the result is a new instance built through
    // the constructor, so init runs again. Because of that, switching the oneof needs the old
    // member cleared. On an action holding apiAction, copy(logAction = x) throws, while
    // copy(apiAction = null, logAction = x) succeeds. Nested messages are shared with the copy,
    // not duplicated.
    fun copy(name: String = this.name, nextAction: String? = this.nextAction, systemAction: ZPSystemMethod? = this.systemAction, customAction: ZPCustomMethod? = this.customAction, navigationAction: NavigationAction? = this.navigationAction, conditionAction: ZPConditionAction? = this.conditionAction, apiAction: ApiAction? = this.apiAction, setResultAction: ZPResult? = this.setResultAction, subscribeAction: ZPSubscriberAction? = this.subscribeAction, nativeMethod: ZPNativeMethod? = this.nativeMethod, returnAction: ZPInputParam? = this.returnAction, switchAction: ZPSwitchAction? = this.switchAction, parallelAction: ZPParallel? = this.parallelAction, uiAction: ZPUIAction? = this.uiAction, databaseAction: DatabaseAction? = this.databaseAction, invokeMethodCall: InvokeMethodCall? = this.invokeMethodCall, persistentStorageAction: PersistentStorageAction? = this.persistentStorageAction, logAction: LoggerAction? = this.logAction, fireAndForgetAction: ZPMethodAction? = this.fireAndForgetAction, osAction: ZPOsAction? = this.osAction, unknownFields: ByteString = this.unknownFields): ZPMethodAction = ZPMethodAction(name, nextAction, systemAction, customAction, navigationAction, conditionAction, apiAction, setResultAction, subscribeAction, nativeMethod, returnAction, switchAction, parallelAction, uiAction, databaseAction, invokeMethodCall, persistentStorageAction, logAction, fireAndForgetAction, osAction, unknownFields)

    // Holds the single adapter that the constructor passes to Message. Its arguments name the wire
    // encoding (LENGTH_DELIMITED, as for any embedded message), the Kotlin class, the type URL
    // used when packing into an Any, proto3 syntax and the source .proto file.
    companion object {
        // JvmField exposes ADAPTER as a static field, so Java code can read ZPMethodAction.ADAPTER
        // directly.
        @JvmField
        val ADAPTER: ProtoAdapter<ZPMethodAction> = ZPMethodActionAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ZPMethodAction::class,
            "type.googleapis.com/ZPMethodAction",
            Syntax.PROTO_3,
            null,
            "BusinessLogic.proto"
        )

        // Fixes the serialization version for the Serializable support that Message provides.
        private const val serialVersionUID: Long = 0L
    }
}
