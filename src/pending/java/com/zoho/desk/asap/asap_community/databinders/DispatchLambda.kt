/*
 * Packs many unrelated small actions behind one zero-argument callable. The constructor stores a
 * case number plus two untyped slots, `receiver` and `argument`. `invoke` casts those slots to
 * whatever the chosen case expects and runs that case's body. The cases cover community follow
 * events, ticket comment deletion, segment visibility on home and article screens, media
 * authorization lookups, Kotlin reflection descriptor building, drag and bottom-sheet state, and
 * screen method execution. The two slots are the only state a case can use, and a slot of the
 * wrong type fails with a ClassCastException at the cast. Some cases return Unit and others return
 * a computed value or null.
 */
package com.zoho.desk.asap.asap_community.databinders

import ui.events.ZPActionHandler
import ui.events.EventKey

import net.lormerio.DispatchingLambda

import com.zoho.answerbot.chat.SwitchingLambda
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketBinder
import com.zoho.desk.asap.asap_tickets.databinders.LoadFieldsAction
import com.zoho.desk.asap.asap_tickets.databinders.TicketConversationBinder
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.asap.databinders.ASAPHomeWithHeaderBinder
import com.zoho.desk.asap.kb.databinders.ArticleDetailsBinder
import com.zoho.desk.asap.kb.utils.KBCommonHelper
import com.zoho.desk.asap.kb.utils.RelatedArticleScope
import com.zoho.desk.asap.repositorys.HomeWidgetRepository
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.proto.screen.ZPScreenAction
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPImageView
import com.zoho.desk.platform.proto.ui.item.ZPMediaPlayer
import com.zoho.platform.screen.obf.M1_2

import density.DensityHolder
import app.density.DensityScope

import app.chat.handlers.LabelContext

import app.action.MethodEngine

import app.ui.binding.MediaPlayerBinder
import renderers.MediaPlayerItem

import requests.MethodRequest

import app.screen2.BottomSheetController
import app.screen2.ScreenViewModel

import triggers.TriggeredActionType

import I4.l_2

import W.j0_2
import W.n0_2

import kotlin.collections.e_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.E_2
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.impl.builtins.jvm.CloneableClassScope
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

/**
 * A no-argument function whose body is chosen by [caseIndex]; [receiver] and [argument]
 * hold the values that body works on.
 */
class DispatchLambda(
    val caseIndex: Int,
    val receiver: Any?,
    val argument: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Puts the binder into the `argument` slot and keeps `receiver` as given. This matches case 7,
     * which reads `argument` as an ArticleDetailsBinder and `receiver` as the view-data list.
     */
    constructor(binder: ArticleDetailsBinder, receiver: Any?, caseIndex: Int) : this(caseIndex, receiver, binder)

    /**
     * Picks a body by `caseIndex`. Any index without its own branch goes to `else`, including 1,
     * 2, 3, 5, 8, 10, 11, negatives and anything above 28. That branch treats the slots as a
     * LazyJavaResolverContext and Annotations.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Reports a follow or unfollow event for a category. For example, isFollowing =
                // true with parentCategoryId = null sends COMMUNITY_CATEGORY_FOLLOW on
                // FORUMS_LIST, and isFollowing = false with a parent id set sends
                // COMMUNITY_CATEGORY_UNFOLLOW on TOPICS_LIST.
                var categoryItem = argument as CommunityCategoryEntity
                (receiver as CommunityCategoryListBinder).triggerAnEvent(
                    if (categoryItem.isFollowing) {
                        ZDPEvents.EventName.COMMUNITY_CATEGORY_FOLLOW
                    } else {
                        ZDPEvents.EventName.COMMUNITY_CATEGORY_UNFOLLOW
                    },
                    if (categoryItem.parentCategoryId == null) ZDPEvents.EventScreen.FORUMS_LIST else ZDPEvents.EventScreen.TOPICS_LIST
                )
                Unit
            }
            // case 3 (the ticket form's captcha check) is cut out: asap_tickets/databinders/CaptchaFieldCheck.kt
            4 -> {
                var ticketConversationBinder = receiver as TicketConversationBinder

                // The comment's id leaves the map first, so the emptiness check further down sees
                // the count after the delete.
                ticketConversationBinder.conversationMap.remove((argument as TicketCommentEntity).id)
                // Runs only when a current conversation is set. Every list row sharing its
                // uniqueId is dropped, the UI is told to remove that data, and fromIdx moves back
                // by one to match the removed row.
                ticketConversationBinder.currentConversationData?.let { conversationData ->
                    ticketConversationBinder.currentListData.removeAll(ticketConversationBinder.currentListData.filter { it.uniqueId == conversationData.uniqueId })
                    val zPlatformOnDetailUIHandler = ticketConversationBinder.uiHandler
                    if (zPlatformOnDetailUIHandler != null) zPlatformOnDetailUIHandler.removeData(
                        conversationData
                    )
                    ticketConversationBinder.fromIdx -= 1
                }

                // When the last comment is gone, fromIdx is reset to 1 and the whole UI refreshes
                // instead of relying on the single-row removal above.
                if (ticketConversationBinder.conversationMap.isEmpty()) {
                    ticketConversationBinder.fromIdx = 1
                    val zPlatformOnDetailUIHandler2 = ticketConversationBinder.uiHandler
                    if (zPlatformOnDetailUIHandler2 != null) zPlatformOnDetailUIHandler2.refresh()
                }
                // The delete event and the success toast fire in every run of this branch, after
                // the list and map changes. If uiHandler is null, the toast is skipped but the
                // event still goes out.
                ticketConversationBinder.triggerAnEvent(
                    ZDPEvents.EventName.TICKETS_COMMENT_DELETE,
                    ZDPEvents.EventScreen.TICKET_CONVERSATION
                )
                val zPlatformOnDetailUIHandler3 = ticketConversationBinder.uiHandler
                if (zPlatformOnDetailUIHandler3 != null) zPlatformOnDetailUIHandler3.showToast(
                    ticketConversationBinder.deskCommonUtil.getString(
                        ticketConversationBinder.context,
                        com.zoho.desk.asap.common.R.string.DeskPortal_Toastmsg_comment_delete_success
                    )
                )
                Unit
            }
            6 -> {
                // Unhides the view data and pushes it to the list UI as a listItem segment. The
                // branch returns Unit when a uiHandler exists and null when it does not.
                var hideData = receiver as ZPlatformViewData
                hideData.hide = false
                var zPlatformOnListUIHandler = (argument as ASAPHomeWithHeaderBinder).uiHandler
                if (zPlatformOnListUIHandler != null) {
                    zPlatformOnListUIHandler.updateSegmentItemUI(
                        ZPlatformUIProtoConstants.ZPSegmentType.listItem,
                        hideData
                    )
                    Unit
                } else {
                    null
                }
            }
            7 -> {
                // Only the entry keyed "zpRelatedArticleView" is touched. If the list has no such
                // entry, nothing changes and Unit is returned.
                val relatedViewData = (receiver as ArrayList<ZPlatformViewData>)
                    .find { it.key == "zpRelatedArticleView" }
                if (relatedViewData != null) {
                    // Creates and stores the shared KBCommonHelper instance on first use, so later
                    // calls reuse the same one.
                    var kbCommonHelper = KBCommonHelper.instance
                    if (kbCommonHelper == null) {
                        kbCommonHelper = KBCommonHelper()
                        KBCommonHelper.instance = kbCommonHelper
                    }
                    // The view is hidden only when the preference equals HIDDEN. A null
                    // kbConfiguration makes the comparison false, so the related-articles view
                    // stays visible.
                    relatedViewData.hide =
                        kbCommonHelper.kbConfiguration?.relatedArticlePreference == RelatedArticleScope.HIDDEN
                    val zPlatformOnDetailUIHandler = (argument as ArticleDetailsBinder).uiHandler
                    zPlatformOnDetailUIHandler?.updateSegmentItemUI(
                        ZPlatformUIProtoConstants.ZPSegmentType.container,
                        relatedViewData
                    )
                }
                Unit
            }
            9 -> {
                // Wraps the callback in a LabelContext and has the repository build its widgets
                // with it, passing false as the second argument.
                var zPlatformCallBack = argument as DispatchingLambda
                var resultBind = LabelContext(zPlatformCallBack, 24)

                var homeWidgetRepository = receiver as HomeWidgetRepository
                homeWidgetRepository.buildWidgets(resultBind, false)
                Unit
            }
            // cases 10 and 11 (an image holder's authorization lookup) are cut out: app/ui/binding/ImageAuthorizationLambda.kt
            // Same lookup as the image cases, but the url comes from the media player item.
            12 -> {
                // Calls the item's stateSetter with a request carrying the player url's
                // authorization method id and an empty parameter map. It returns the resulting
                // stringValue. The result is null when the stateSetter is null, the url or
                // authorization is null at the id lookup, or the call returns null.
                var stateSetter = receiver as MediaPlayerItem
                var function1 = stateSetter.stateSetter
                function1?.let {
                    val url = (argument as ZPMediaPlayer).url
                    (it.invoke(MethodRequest(url?.authorization?.authorizationMethodId, HashMap())) as TypedValue?)?.stringValue
                }
            }
            13 -> {
                // Does the same lookup as case 12, with the state setter read from a
                // MediaPlayerBinder instead of the item.
                var stateSetter = receiver as MediaPlayerBinder
                var function1 = stateSetter.stateSetter
                function1?.let {
                    val url = (argument as ZPMediaPlayer).url
                    (it.invoke(MethodRequest(url?.authorization?.authorizationMethodId, HashMap())) as TypedValue?)?.stringValue
                }
            }
            14 -> {
                // Resolves the one function descriptor whose mapped JVM signature equals the
                // stored signature `g`. The name "<init>", the JVM constructor name, draws
                // candidates from one member list; any other name is looked up with `Name.e`.
                var functionImpl = receiver as KFunctionImpl
                var s = argument as String

                var declaredFunctionSignature: String = functionImpl.g

                val members: Collection<FunctionDescriptor> =
                    if (s == "<init>") functionImpl.f.q().toList() else functionImpl.f.r(Name.e(s))

                val filter = members.filter { declaredFunctionSignature == RuntimeTypeMapper.c(it).a() }
                // Exactly one match is required. Zero or several matches throw an error that lists
                // every candidate on its own line, or says " no members found" when the candidate
                // list is empty.
                if (filter.size != 1) {
                    var y: String = members.joinToString("\n", transform = h8.a_2.n)
                    throw KotlinReflectionInternalError(
                        "Function '" + s + "' (JVM signature: " + declaredFunctionSignature + ") not resolved in " + functionImpl.f + ':' + (if (y.length == 0) " no members found" else "\n$y")
                    )
                } else {
                    filter.single()
                }
            }
            15 -> {
                // Loads the multifile facade class when the part's header names one
                var getMultifileClassForPart = (argument as KPackageImpl)
                // Reads the class header lazily from the receiver. Only a header of kind
                // MULTIFILE_CLASS_PART with a non-empty name `f` leads to a class load through the
                // package's class loader; any other case returns null.
                val header = ((receiver as E_2).c.invoke() as ReflectKotlinClass?)?.b
                var className =
                    if (header != null && header.a == KotlinClassHeader.Kind.MULTIFILE_CLASS_PART) header.f else null
                if (className != null && className.length > 0) {
                    getMultifileClassForPart.d.classLoader.loadClass(J8.n_2.S0(className, '/', '.'))
                } else {
                    null
                }
            }
            16 -> {
                // Builds an annotation-style string: '@', the canonical class name, then the map
                // entries joined with ", " inside parentheses. With an empty map, a class named
                // a.B yields "@a.B()".
                var s = buildString {
                    append('@').append((receiver as Class<*>).canonicalName)
                    (argument as Map<*, *>).entries
                        .joinTo(this, ", ", "(", ")", transform = i8.b_2.h)
                }
                s
            }
            17 -> {
                // Builds an abstract interface class descriptor. Its container is the descriptor
                // produced by applying `b` to `a`, and its supertypes are produced by the D9
                // helper from `a`. The result is then initialized with a CloneableClassScope over
                // the same storage manager, an empty set and null, and returned.
                var methodOwnerDescriptor = (receiver as JvmBuiltInClassDescriptorFactory).b
                var methodOwnerType = receiver.a
                val declaredMethodOwnerClassName = methodOwnerDescriptor.invoke(methodOwnerType) as DeclarationDescriptor
                var classDescriptorImpl = ClassDescriptorImpl(
                    declaredMethodOwnerClassName,
                    JvmBuiltInClassDescriptorFactory.g,
                    Modality.ABSTRACT,
                    ClassKind.INTERFACE,
                    D9.e_2.H(
                        methodOwnerType.d.e()
                    ) as Collection<KotlinType>,
                    argument as LockBasedStorageManager
                )
                classDescriptorImpl.I0(
                    CloneableClassScope(
                        argument,
                        classDescriptorImpl
                    ),
                    emptySet(),
                    null
                )
                classDescriptorImpl
            }
            18 -> {
                var lazyJavaClassDescriptor = receiver as LazyJavaClassDescriptor

                // Copies each listed component of the existing resolver components into a new
                // JavaResolverComponents. A new context is then built from that copy plus the old
                // context's `b` and `c` parts.
                val javaResolverComponentsCopy =
                    JavaResolverComponents(
                        lazyJavaClassDescriptor.k.a.a,
                        lazyJavaClassDescriptor.k.a.b,
                        lazyJavaClassDescriptor.k.a.c,
                        lazyJavaClassDescriptor.k.a.d,
                        lazyJavaClassDescriptor.k.a.e,
                        lazyJavaClassDescriptor.k.a.f,
                        lazyJavaClassDescriptor.k.a.h,
                        lazyJavaClassDescriptor.k.a.i,
                        lazyJavaClassDescriptor.k.a.j,
                        lazyJavaClassDescriptor.k.a.k,
                        lazyJavaClassDescriptor.k.a.l,
                        lazyJavaClassDescriptor.k.a.m,
                        lazyJavaClassDescriptor.k.a.n,
                        lazyJavaClassDescriptor.k.a.o,
                        lazyJavaClassDescriptor.k.a.p,
                        lazyJavaClassDescriptor.k.a.q,
                        lazyJavaClassDescriptor.k.a.r,
                        lazyJavaClassDescriptor.k.a.s,
                        lazyJavaClassDescriptor.k.a.t,
                        lazyJavaClassDescriptor.k.a.u,
                        lazyJavaClassDescriptor.k.a.v,
                        lazyJavaClassDescriptor.k.a.w
                    )
                var lazyJavaResolverContext =
                    LazyJavaResolverContext(
                        javaResolverComponentsCopy,
                        lazyJavaClassDescriptor.k.b,
                        lazyJavaClassDescriptor.k.c as Lazy<JavaTypeQualifiersByElementType?>
                    )
                // Returns a new LazyJavaClassDescriptor that uses the rebuilt context and the old
                // descriptor's `h_3()` and `i` values. The `argument` slot is passed as the last
                // constructor parameter.
                LazyJavaClassDescriptor(
                    lazyJavaResolverContext, lazyJavaClassDescriptor.h_3(),
                    lazyJavaClassDescriptor.i, argument as ClassDescriptor
                )
            }
            19 -> {
                // Evaluates the wrapped type's thunk and hands the resulting type marker to the
                // refiner's `f`, returning whatever that call gives.
                var isErrorType = receiver as KotlinTypeRefiner
                argument as LazyWrappedType
                isErrorType.f(
                    (argument.c as Function0<*>).invoke() as KotlinTypeMarker
                )
            }
            20 -> {
                // Maps each type in the lazily computed list through `P0` with the refiner. A null
                // list counts as empty, so the result is an empty list rather than a failure.
                var lazyType = (receiver as NewCapturedTypeConstructor).e as Lazy<List<UnwrappedType>?>
                var listOfNotNull: List<UnwrappedType> = lazyType.value ?: emptyList()
                val listOfNotNull2 = e_2.x0(listOfNotNull, 10)

                var list = ArrayList<UnwrappedType>(listOfNotNull2)

                for (type in listOfNotNull) {
                    list.add(type.P0(argument as KotlinTypeRefiner))
                }
                list
            }
            21 -> {
                (receiver as DensityHolder).callback.invoke(argument as DensityScope)
                Unit
            }
            22 -> {
                // Follows a chain from the context's `a` component, keyed by the annotation's `a`,
                // and returns the result of `s()`.
                val lazySimpleType =
                    (receiver as LazyJavaResolverContext).a.o.d
                        .i((argument as JavaAnnotationDescriptor).a).s()
                lazySimpleType
            }
            23 -> {
                var p1 = receiver as l_2
                argument as M1_2
                var anchoredDraggableState = p1
                val dragScope = anchoredDraggableState.l as app.screen2.P_2

                // Computes an offset from the current value of `k` for the given argument. A NaN
                // result leaves the two `j0_2` holders and `j` untouched.
                var offsetX =
                    ((anchoredDraggableState.k as n0_2<Any?>).value as app.screen2.R1_2).a(
                        argument
                    )
                // For a real offset, the first holder takes the offset and the second takes 0f,
                // then `j` is cleared to null. Whether or not the offset is NaN, the argument is
                // stored into `f` afterwards.
                if (!offsetX.isNaN()) {
                    (dragScope.a.h as j0_2).h(
                        offsetX
                    )
                    (dragScope.a.i as j0_2).h(
                        0.0f
                    )
                    (anchoredDraggableState.j as n0_2<Any?>).value =
                        null
                }

                (anchoredDraggableState.f as n0_2<Any?>).value = argument
                Unit
            }
            24 -> {
                // Removes the sheet with this id, retrying until the state update wins
                val uuidToDelete = (argument as BottomSheetController).uuid
                // Recomputes the list without the sheet's uuid and retries until `k` accepts the
                // new list against the value just read. The state is re-read on each pass, so a
                // change made by another writer between the read and the write is not lost. Every
                // sheet with that uuid is removed; if none match, the list is written back
                // unchanged.
                do {
                    val bottomSheetsState = (receiver as ScreenViewModel).bottomSheetsState
                    val oldValue = bottomSheetsState.value

                    val newList = (oldValue as List<BottomSheetController>)
                        .filter { item ->
                            item.uuid != uuidToDelete
                        }
                } while (!bottomSheetsState.k(newList, oldValue))
                Unit
            }
            25 -> {
                // Runs the nested lambda first and only then dispatches the dismissBottomSheet
                // action with an empty parameter map. This way the nested action's effects happen
                // before the sheet is dismissed.
                var dispatchAction_1 = receiver as DispatchLambda
                dispatchAction_1.invoke()
                var dispatchAction = ZPActionHandler(
                    "dismissBottomSheet",
                    EventKey.DISMISS_BOTTOM_SHEET,
                    "dismissBottomSheet",
                    emptyList()
                )
                (argument as ScreenViewModel).dispatchAction(
                    dispatchAction, HashMap()
                )
                Unit
            }
            26 -> {
                // Constructs and returns a `P1_2` from the two slots; no other work is done here.
                app.screen2.P1_2(
                    (receiver as U0.b_2),
                    (argument as M1_2)
                )
            }
            27 -> {
                // Runs the screen action's method through the state manager's current value, cast
                // to MethodEngine. It passes an empty parameter map and the SCREEN_ACTION trigger
                // type, then returns Unit.
                var methodId = (argument as ZPScreenAction).methodId
                ((receiver as ScreenViewModel).stateManager.value as MethodEngine)
                    .executeMethod(
                        methodId,
                        HashMap(),
                        TriggeredActionType.SCREEN_ACTION
                    )
                Unit
            }
            28 -> {
                // Makes the same `q.b` call as the `else` branch with the context's lazily
                // computed `d` value. This case takes the annotations from a class or package
                // fragment descriptor, while `else` receives an Annotations object directly.
                val annotations = (argument as ClassOrPackageFragmentDescriptor).annotations
                val context = receiver as LazyJavaResolverContext
                context.a.q.b(
                    (context.d as Lazy<JavaTypeQualifiersByElementType?>).value,
                    annotations
                )
            }

            else -> {
                // Fallback for every unlisted index. It returns the result of `q.b` on the
                // context's lazy `d` value and the given Annotations.
                val context = receiver as LazyJavaResolverContext
                context.a.q.b(
                    (context.d as Lazy<JavaTypeQualifiersByElementType?>).value,
                    (argument as Annotations)
                )
            }
        }
    }
}
