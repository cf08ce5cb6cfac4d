/*
 * Runs one of many unrelated jobs through a single zero-argument callable. A SwitchingLambda
 * stores a target object and an integer kind, and invoke casts the target to the type that kind
 * expects and runs that one branch. The branches adapt fragment contexts, drive ticket, community
 * and reply binders, combine flows into a state flow, deliver recorded changes to observed scopes,
 * resolve property delegates and descriptors by reflection, hash maps, list certificates and build
 * iterators. Each call reads only the target and kind fixed at construction, so a target of the
 * wrong type fails with ClassCastException when invoked, not when built.
 */
package com.zoho.answerbot.chat

import android.os.Bundle
import androidx.profileinstaller.e_2
import bytes.ByteAccumulator
import bytes.ViewOffsetCallback
import callback.IndexedCallback
import cardlist.ListStateCombiner
import app.cardlist.ListViewController
import com.zoho.messaging.BotChatFragment
import com.zoho.messaging.BusinessMessaging
import com.zoho.bm.chat.AttachmentChatFragment
import com.zoho.bm.chat.util.ChatUiState
import com.zoho.desk.asap.api.localdata.SessionHelper
import com.zoho.desk.asap.asap_community.databinders.AddEditTopicBinder
import com.zoho.desk.asap.asap_community.databinders.CategoriesListBinder
import com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketActionLambda
import com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketBinder
import com.zoho.desk.asap.asap_tickets.databinders.ImageCaptchaOptionBridge
import com.zoho.desk.asap.asap_tickets.databinders.LoadFieldsAction
import com.zoho.desk.asap.common.databinders.ZDPortalReplyBaseBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.conversation.pojo.ZDLanguage
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.gc.chat.BaseChatFragment
import com.zoho.gc.chat.GCChatActivity
import com.zoho.gc.chat.util.ChatPreferences
import com.zoho.gc.chat.util.ChatUtils2
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZFlowDetails
import combining.CombinedFlow
import contextual.ContextAdapters
import flows.FlowOperators
import flows.FlowSource
import flows.SharingModes
import formatting.DescriptorFormatters
import net.SecureConnection
import ordering.SwitchingComparator
import pex.PexConnectionUtil
import regex.RegexMatch
import snapshot.Canvas2
import snapshot.ObservedScope
import app.state.ContinuationContext
import kotlin.jvm.internal.Lambda
import kotlin.reflect.full.IllegalPropertyDelegateAccessException
import kotlin.reflect.jvm.internal.E_2
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.KProperty0Impl
import kotlin.reflect.jvm.internal.KProperty1Impl
import kotlin.reflect.jvm.internal.KProperty2Impl
import kotlin.reflect.jvm.internal.KPropertyImpl
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KTypeParameterImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.UtilKt
import kotlin.reflect.jvm.internal.calls.InlineClassAwareCallerKt
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.isAccessible
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.security.cert.X509Certificate
import java.util.TreeMap

/**
 * Arity is 0, so callers invoke it with no arguments, and the kind alone picks the branch; every
 * kind with no branch of its own, such as 2, 3 or 7, falls to the final Iterable branch.
 */
class SwitchingLambda(val target: Any, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Each branch result is returned as is; a null result stays null after the trailing cast.
     */
    override operator fun invoke(): Any? = when (kind) {
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // kind may only be invoked while the fragment is attached; kind 1 has the same rule.
        0 -> ContextAdapters.adapt((target as ChatAttachmentFragment).requireContext())
        1 -> ContextAdapters.adapt((target as AttachmentChatFragment).requireContext())
        // Kinds 4 and 9 call the same-named method on two different CategoriesListBinder classes,
        // the community one here and the kb one below.
        4 -> (target as CategoriesListBinder).checkAndInsertSubList()
        5 -> (target as LoadFieldsAction).invoke()
        // The captcha views are shown or hidden and the image decoded before the list item is
        // updated; if uiHandler is null the update call is skipped, and Unit is still returned.
        6 -> (target as AddEditTicketBinder).run {
                showHideCaptchaViews()
                decodeBase64andSetToImageView()
                // The "captchaText" item gets a bridge built from the current imageCaptcha and an
                // action lambda over this binder with kind 1.
                uiHandler?.updateListItemUI(
                    "captchaText",
                    captchaOptionsView.setListDataBridge(
                        ImageCaptchaOptionBridge(
                            imageCaptcha,
                            AddEditTicketActionLambda(
                                this, 1
                            ),),
                        ),
                )
                Unit
            }
        8 -> (target as ZDPortalReplyBaseBinder).triggerSendAPI()
        9 -> (target as com.zoho.desk.asap.kb.databinders.CategoriesListBinder).checkAndInsertSubList()
        // The target itself is the argument, so the result is whatever setSelectedLanguage returns
        // for this language.
        13 -> (target as ZDLanguage).let(ZDUtil::setSelectedLanguage)
        // The bytes are written into a fresh accumulator and its result returned; on any failure
        // the accumulator is closed and the same exception rethrown.
        16 -> (target as ByteArray).let { bytes ->
                        val digest = ByteAccumulator()
                        try {
                            ViewOffsetCallback.write(digest, bytes)
                            digest.readResult()
                        } catch (e: Throwable) {
                            digest.close()
                            throw e
                        }
                    }
        17 -> (target as ContinuationContext).run {
                        // A null value is rejected before reader.read is called, so the reader
                        // only ever receives a non-null value.
                        val rawValue =
                            value
                                ?: throw IllegalArgumentException(
                                    "Value should be initialized",
                                )
                        reader.read(this, rawValue)
                    }
        18 -> (target as ListViewController).run {
                // The three sources paramState, param1State and param2Flow are merged by a
                // ListStateCombiner tied to this controller.
                val combinedFlow =
                    CombinedFlow(
                        arrayOf<FlowSource>(paramState, param1State, param2Flow),
                        ListStateCombiner(this, null, 0),
                    )

                // The combined flow becomes a state flow in the controller's coroutineScope with
                // the default sharing mode, with a fresh TypedValue as the last argument.
                FlowOperators.toStateFlow(
                    combinedFlow,
                    coroutineScope,
                    SharingModes.defaultMode,
                    TypedValue(),
                )
            }

        // The notification pass repeats for as long as Canvas2.drainChanges returns true for this
        // observer.
        19 -> {
            do {
                val observer = target as Canvas2
                // Holding the lock on scopes keeps the list from changing mid-pass, and
                // isNotifying stops a nested call from starting a second pass; the finally block
                // resets the flag even if onChanged throws.
                synchronized(observer.scopes) {
                    if (!observer.isNotifying) {
                        observer.isNotifying = true
                        try {
                            val scopes = observer.scopes
                            val size = scopes.size
                            if (size > 0) {
                                val content = scopes.content
                                var index = 0
                                do {
                                    val scope = content[index] as ObservedScope
                                    val changes = scope.changes
                                    val elements = changes.elements
                                    val metadata = changes.metadata
                                    // Each metadata long packs eight one-byte slots, and the scan
                                    // stops at the second-to-last entry; with 3 longs, lastIndex
                                    // is 1 and groups 0 and 1 are read, while with fewer than 2
                                    // longs nothing is read.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        while (true) {
                                            // Slot bytes are read from the low end and shifted
                                            // down 8 bits each step, so offset k of group g maps
                                            // to element (g shl 3) + k; group 2, offset 3 gives
                                            // element 19.
                                            var slot = metadata[group]
                                            // Groups whose slots are all empty or deleted are skipped
                                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // For an earlier group, group - lastIndex is
                                                // negative, its inverse is non-negative and ushr 31
                                                // gives 0, so all 8 slots are checked; at group ==
                                                // lastIndex the inverse is -1, ushr 31 gives 1, and
                                                // only 7 slots are checked.
                                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (offset in 0 until count) {
                                                    // Only a slot whose low byte is below 0x80 counts as
                                                    // holding an element, and only those elements are
                                                    // passed to onChanged.
                                                    if ((slot and 0xffL) < 0x80L) {
                                                        scope.onChanged(elements[(group shl 3) + offset])
                                                    }
                                                    slot = slot shr 8
                                                }
                                                // A count below 8 only happens on the last group, so
                                                // the scan ends right after it.
                                                if (count != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastIndex) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // The scope's changes are cleared once delivered, so a later
                                    // pass does not report the same elements again.
                                    changes.clear()
                                    index++
                                } while (index < size)
                            }
                        } finally {
                            observer.isNotifying = false
                        }
                    }
                }
            } while (Canvas2.drainChanges(observer))
            Unit
        }
            
        20 -> E_2(target as KPackageImpl)
        // Reads the extension delegate of a zero-receiver property: it works out a receiver, makes
        // the backing member accessible to match the property, then reads a field or calls a
        // static method.
        21 -> (target as KProperty0Impl).let { property ->
                        val member = property.C()
                        try {
                            val extensionMarker = KPropertyImpl.l
                            // If both the marker and the descriptor's j0 are null, the property is
                            // refused as non-extension before any member access.
                            if (extensionMarker == null && property.z().j0() == null) {
                                throw RuntimeException(
                                    "'$property' is not an extension property and thus getExtensionDelegate() is not going to work, use getDelegate() instead",
                                )
                            }
                            // A receiver is only computed when property.B() is true; a receiver
                            // equal to the marker is then replaced by null.
                            var receiver: Any? =
                                if (property.B()) {
                                    val descriptor = property.z()
                                    InlineClassAwareCallerKt.a(property.i, descriptor)
                                } else {
                                    null
                                }
                            if (receiver === extensionMarker) {
                                receiver = null
                            }
                            property.B()
                            // setAccessible follows the property's own isAccessible flag, so an
                            // inaccessible member can throw IllegalAccessException below.
                            if (member is AccessibleObject) {
                                member.setAccessible(property.isAccessible)
                            }
                            when (member) {
                                null -> null
                                is Field -> member.get(receiver)
                                is Method ->
                                    when (member.parameterTypes.size) {
                                        0 -> member.invoke(null)
                                        1 -> member.invoke(null, receiver ?: UtilKt.e(member.parameterTypes[0]))
                                        2 -> member.invoke(null, receiver, UtilKt.e(member.parameterTypes[1]))
                                        else -> throw AssertionError(
                                            "delegate method $member should take 0, 1, or 2 parameters",
                                        )
                                    }
                                else -> throw AssertionError("delegate field/method $member neither field nor method")
                            }
                        } catch (e: IllegalAccessException) {
                            throw IllegalPropertyDelegateAccessException(
                                "Cannot obtain the delegate of a non-accessible property. Use \"isAccessible = true\" to make the property accessible",
                                e,
                            )
                        }
                    }
        22 -> (target as KProperty1Impl).C()
        23 -> (target as KProperty2Impl).C()
        // Resolves the descriptor for this property from its container f, simple name g and JVM
        // signature h.
        24 -> (target as KPropertyImpl).run {
                        val parent = f
                        val simpleName = g
                        val sig = h
                        val regex = KDeclarationContainerImpl.c.a
                        // A signature matching the container's regex is a local property; its
                        // first group is parsed as the index passed to parent.t, and a missing
                        // result throws with that number in the message.
                        val match = regex.matcher(sig)
                        val localMatch =
                            if (match.matches()) {
                                RegexMatch(match, sig)
                            } else {
                                null
                            }
                        if (localMatch != null) {
                            val number = localMatch.groupValues()[1]
                            parent.t(number.toInt())
                                ?: throw KotlinReflectionInternalError(
                                    "Local property #$number not found in ${parent.h()}",
                                )
                        } else {
                            // Otherwise, the members named simpleName are kept only where the
                            // mapped signature equals sig exactly.
                            val candidates =
                                parent
                                    .w(
                                        Name.e(simpleName),
                                    )
                                    .filter { RuntimeTypeMapper.b(it).a() == sig }
                            when {
                                candidates.isEmpty() ->
                                    throw KotlinReflectionInternalError(
                                        "Property '$simpleName' (JVM signature: $sig) not resolved in $parent",
                                    )

                                candidates.size == 1 -> candidates.first()

                                else -> {
                                    val collectedCandidates =
                                        candidates
                                            .groupBy { it.visibility }
                                            .let { groupedCandidates ->
                                                TreeMap<DescriptorVisibility, List<PropertyDescriptor>>(
                                                    SwitchingComparator(22),
                                                ).apply {
                                                    putAll(groupedCandidates)
                                                }
                                            }.values
                                            .first()
                                    if (collectedCandidates.size == 1) {
                                        collectedCandidates.first()
                                    } else {
                                        // The error lists every member with this name, not only
                                        // the filtered ones, or says no members were found when
                                        // the list is empty.
                                        val debugCandidates =
                                            parent
                                                .w(
                                                    Name.e(simpleName),
                                                ).joinToString("\n", transform = DescriptorFormatters.propertyToString)
                                        throw KotlinReflectionInternalError(
                                            "Property '$simpleName' (JVM signature: $sig) not resolved in $parent:" +
                                                if (debugCandidates.isEmpty()) {
                                                    " no members found"
                                                } else {
                                                    "\n$debugCandidates"
                                                },
                                        )
                                    }
                                }
                            }
                        }
                    }
        // Each upper bound of the type parameter is wrapped in a KTypeImpl, with null as the
        // second argument, keeping the bound order.
        25 -> (target as KTypeParameterImpl).a.upperBounds.map { KTypeImpl(it, null) }
        // Sum of per-entry hashes; array values contribute their content hash
        26 -> (target as Map<*, *>).entries.map {
                // Keys must be Strings and values non-null; anything else throws
                // ClassCastException or NullPointerException.
                val key = it.key as String
                val value = it.value
                val valueHash =
                    when (value) {
                        is BooleanArray -> value.contentHashCode()
                        is CharArray -> value.contentHashCode()
                        is ByteArray -> value.contentHashCode()
                        is ShortArray -> value.contentHashCode()
                        is IntArray -> value.contentHashCode()
                        is FloatArray -> value.contentHashCode()
                        is LongArray -> value.contentHashCode()
                        is DoubleArray -> value.contentHashCode()
                        is Array<*> -> value.contentHashCode()
                        else -> value!!.hashCode()
                    }
                // The key hash is scaled by 127 before the xor: key hash 1 and value hash 2 give 2
                // xor 127 = 125, and the Int sum wraps on overflow.
                valueHash xor (key.hashCode() * 127)
            }.sum()
        // The handshake must be present or !! throws, and a certificate that is not an
        // X509Certificate fails the cast.
        27 ->
            (target as SecureConnection)
                .handshake!!
                .certificates()
                .map { certificate -> certificate as X509Certificate }
        // Kind 28 iterates an array target; the else branch iterates any Iterable.
        28 -> (target as Array<*>).iterator()
        else -> (target as Iterable<*>).iterator()
	} as? Any
}
