/*
 * Implements several unrelated roles in one class, chosen by the kind value each constructor sets,
 * and keeps each role's state in four untyped slots whose meaning depends on that role. One role
 * collects cryptographic primitives in a map keyed by output prefix, with at most one marked
 * primary. Another checks key size, tag size, hash type and variant before building an m_2. Other
 * roles queue messages into a channel, choose ViewPager2 page-turn accessibility actions, and
 * expose bottom-sheet properties through g and isEnabled. Each method casts the slots to whatever
 * its own constructor stored, so calling a method from another role can throw ClassCastException.
 */
package com.zoho.answerbot.chat.database

import app.ui.binding.inputParam
import A.v_2
import A.z_2
import M8.G_2
import M8.K_2
import M8.s0_2
import O8.f_2
import O8.l_2
import O8.q_2
import P8.g0_2
import S4.n_2
import S4.o_2
import Y4.j_2
import Y4.p_2
import Z4.m_2
import androidx.viewpager2.widget.ViewPager2
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.OutputPrefixType
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.api.response.LayoutRule
import com.zoho.desk.asap.api.response.LayoutRulesList
import com.zoho.desk.asap.api.response.TicketComment
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketForm
import com.zoho.desk.asap.asap_tickets.databinders.I_2
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.utils.h_2
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.asap.kb.repositorys.`KBAPIRepo$searchArticles$2$onArticlesDownloaded$1`
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.ZPBottomSheet
import com.zoho.desk.platform.proto.ui.item.AnimationSpec
import d5.E0_2
import app.ui.binding.S0_2
import app.ui.binding.T0_2
import app.ui.binding.s1_2
import app.ui.binding.v1_2
import app.ui.binding.w1_2
import app.screen.compose.b0_2
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared holder for several callbacks and builders; [kind] tells which variant an
 * instance is, and the four slots hold that variant's state.
 */
@Suppress("UNCHECKED_CAST")
class PortalResponseHandler :
    ZDPortalCallback.GlobalSearchCallback,
    ZDPortalCallback.TicketFormCallback, S0_2 {

    /**
     * Role tag set by the constructors: 0 for the database form, 1 for the message consumer, 2 for
     * the primitive map, 3 for the empty builder, 13 for the view pager, 14 for the bottom sheet,
     * and any value passed to the generic constructor.
     */
    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * All four slots start null, so build throws until a caller fills the public slots with the
     * key size, tag size, hash type and variant.
     */
    constructor() {
        kind = 3
    }

    constructor(database: ZDGCDatabase_Impl) {
        kind = 0
        first = database
        second = c_2(database, 0)
        AtomicBoolean(false)
        AtomicBoolean(false)
        third = d_2(database, 0)
        fourth = d_2(database, 1)
    }

    /**
     * onException invokes fourth as a one-argument function, so instances that take that path must
     * be built here.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Function1<*, *>, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Each missing sheet property falls back to a static default: corner radius 0.0, an empty
     * theme colour, and true for both dismiss flags. Each value then goes through g0_2.c and
     * x0.c_2, and d6.a_2 wraps the result together with the raw value_, which is null when the
     * property is absent.
     */
    constructor(sheet: ZPBottomSheet, stateResolver: r6.m_2, context: P1.a_2) {
        kind = 14
        val cornerRadius = sheet.property_?.cornerRadius
            ?: inputParam(ZPScope.Static, 0.0f)
        val cornerRadiusState = g0_2.c(cornerRadius)
        val bgColor = sheet.item?.style?.bgColor
            ?: inputParam(ZPScope.Static, ZPThemeColor())
        val bgColorState = g0_2.c(bgColor)
        val dismissOnClickOutside = sheet.property_?.dismissOnClickOutside
            ?: inputParam(ZPScope.Static, true)
        val dismissOnClickOutsideState = g0_2.c(dismissOnClickOutside)
        val dismissOnBackPress = sheet.property_?.dismissOnBackPress
            ?: inputParam(ZPScope.Static, true)
        val dismissOnBackPressState = g0_2.c(dismissOnBackPress)

        val cornerRadiusFlow = x0.c_2.I(cornerRadiusState, stateResolver, context)
        first = d6.a_2(cornerRadiusFlow, sheet.property_?.cornerRadius?.value_, null)
        val bgColorFlow = x0.c_2.G(bgColorState, stateResolver, context)
        second = d6.a_2(bgColorFlow, sheet.item?.style?.bgColor?.value_, null)
        val dismissOnClickOutsideFlow = x0.c_2.I(dismissOnClickOutsideState, stateResolver, context)
        third = d6.a_2(dismissOnClickOutsideFlow, sheet.property_?.dismissOnClickOutside?.value_, null)
        val dismissOnBackPressFlow = x0.c_2.I(dismissOnBackPressState, stateResolver, context)
        fourth = d6.a_2(dismissOnBackPressFlow, sheet.property_?.dismissOnBackPress?.value_, null)
    }

    constructor(scope: G_2, closeHandler: z_2, consumer: A1.p_2) {
        kind = 1
        first = scope
        second = consumer
        // The first argument sets the channel capacity to Int.MAX_VALUE.
        third = D9.e_2.b(Int.MAX_VALUE, 6, null)
        fourth = AtomicInteger(0)
        // When the scope's context has an element under s0_2.a, v_2 wraps closeHandler and this
        // instance and is passed to that element's b0; with no such element, nothing is
        // registered.
        val job = scope.e().q(s0_2.a) as M8.t0_2?
        job?.b0(v_2(3, closeHandler, this))
    }

    /**
     * second holds the prefix-to-entries map that addPrimitive fills, and third stays null until a
     * primary entry is added.
     */
    constructor(primitiveClass: Class<*>) {
        kind = 2
        second = ConcurrentHashMap<Any, Any>()
        first = primitiveClass
        fourth = b5.a_2.b
    }

    /**
     * first is the handler updatePageActions uses to go forward, and second the one it uses to go
     * back.
     */
    constructor(viewPager: ViewPager2) {
        kind = 13
        fourth = viewPager
        first = com.google.android.gms.internal.location.b_2(this, 28)
        second = T0_2(this, 9)
    }

    /**
     * Requires the map slot to be non-null, at least one primitive, and a key whose status is
     * ENABLED. Otherwise it throws before the map changes.
     */
    @Throws(GeneralSecurityException::class)
    fun addPrimitive(fullPrimitive: Any?, primitive: Any?, key: E0_2, isPrimary: Boolean) {
        if (second as ConcurrentHashMap<Any, Any>? == null) {
            throw IllegalStateException("addPrimitive cannot be called after build")
        }
        if (fullPrimitive == null && primitive == null) {
            throw GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set")
        }
        if (key.E() != KeyStatusType.ENABLED) {
            throw GeneralSecurityException("only ENABLED key is allowed")
        }
        val primitives = second as ConcurrentHashMap<Any, Any>
        val keyId: Int? = key.C()
        val outputPrefix = key.D()
        // RAW keys get no id requirement, so the parsed key is not tied to key.C().
        val idRequirement = if (outputPrefix == OutputPrefixType.RAW) null else keyId
        val parsedKey = j_2.b.a(p_2.t(key.B().C(), key.B().D(), key.B().B(), key.D(), idRequirement))
        // LEGACY and CRUNCHY start with byte 0 and TINK with byte 1, each followed by the
        // four-byte big-endian key id. For example, TINK with id 42 gives 01 00 00 00 2A.
        val outputPrefixBytes: ByteArray = when (key.D()) {
            OutputPrefixType.LEGACY, OutputPrefixType.CRUNCHY ->
                ByteBuffer.allocate(5).put(0.toByte()).putInt(key.C()).array()
            OutputPrefixType.TINK ->
                ByteBuffer.allocate(5).put(1.toByte()).putInt(key.C()).array()
            OutputPrefixType.RAW -> S4.c_2.a
            else -> throw GeneralSecurityException("unknown output prefix type")
        }
        val status = key.E()
        val prefixType = key.D()
        val id = key.C()
        val typeUrl = key.B().C()
        val entry = n_2(fullPrimitive, primitive, outputPrefixBytes, status, prefixType, id, typeUrl, parsedKey)
        val entries = ArrayList<Any?>()
        entries.add(entry)
        val prefix = entry.c
        val identifier = if (prefix != null) Arrays.copyOf(prefix, prefix.size) else null
        val prefixKey = o_2(identifier)
        // put replaces any existing list, so when a list was already there, it is rebuilt as the
        // old entries plus the new one. Keys that share a prefix therefore all stay in insertion
        // order.
        val previous = primitives.put(prefixKey, Collections.unmodifiableList(entries)) as List<*>?
        if (previous != null) {
            val merged = ArrayList<Any?>()
            merged.addAll(previous)
            merged.add(entry)
            primitives.put(prefixKey, Collections.unmodifiableList(merged))
        }
        // Setting a second primary throws, but the entry has already been added to the map at that
        // point.
        if (isPrimary) {
            if (third as n_2? != null) {
                throw IllegalStateException("you cannot set two primary primitives")
            }
            third = entry
        }
    }

    /**
     * Checks that all four settings are present, then checks their ranges. Tag sizes must be at
     * least 10 bytes, and each hash constant has its own upper limit.
     */
    @Throws(GeneralSecurityException::class)
    fun build(): m_2 {
        val keySize = first as Int?
        if (keySize == null) {
            throw GeneralSecurityException("key size is not set")
        }
        if (second as Int? == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if (third as Z4.d_2? == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if (fourth as Z4.d_2? == null) {
            throw GeneralSecurityException("variant is not set")
        }
        // Key sizes below 16 bytes are rejected, so a key size of 16 passes and 15 throws.
        if (keySize < 16) {
            val message = String.format("Invalid key size in bytes %d; must be at least 16 bytes", first as Int?)
            throw InvalidAlgorithmParameterException(message)
        }
        val tagSize = second as Int
        val hashType = third as Z4.d_2
        if (tagSize < 10) {
            val message = String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize)
            throw GeneralSecurityException(message)
        }
        // The limits are 20 bytes for g, 28 for h, 32 for i, 48 for j and 64 for k, and any other
        // hash type is rejected. For example, a tag size of 24 fails with g but passes with i.
        if (hashType == Z4.d_2.g) {
            if (tagSize > 20) {
                val message = String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize)
                throw GeneralSecurityException(message)
            }
        } else if (hashType == Z4.d_2.h) {
            if (tagSize > 28) {
                val message = String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize)
                throw GeneralSecurityException(message)
            }
        } else if (hashType == Z4.d_2.i) {
            if (tagSize > 32) {
                val message = String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize)
                throw GeneralSecurityException(message)
            }
        } else if (hashType == Z4.d_2.j) {
            if (tagSize > 48) {
                val message = String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize)
                throw GeneralSecurityException(message)
            }
        } else {
            if (hashType != Z4.d_2.k) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                val message = String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize)
                throw GeneralSecurityException(message)
            }
        }
        // m_2 receives the variant from fourth before the hash type from third.
        return m_2(first as Int, second as Int, fourth as Z4.d_2, third as Z4.d_2)
    }

    fun secondaryHolder(): s1_2 {
        return second as s1_2
    }

    fun primaryHolder(): w1_2 {
        return first as v1_2
    }

    /**
     * Puts the message into the channel from third. A closed result l_2 rethrows its stored cause,
     * or a q_2 when there is none, and an O8.m_2 result throws IllegalStateException.
     */
    fun enqueue(message: A1.m_2) {
        val result = (third as f_2<Any?>).j(message)
        if (result is l_2) {
            throw result.a ?: q_2("Channel was closed normally")
        }
        if (result is O8.m_2) {
            throw IllegalStateException("Check failed.")
        }
        // Only the first pending message starts the consumer.
        if ((fourth as AtomicInteger).getAndIncrement() == 0) {
            // Because getAndIncrement is atomic, only one caller reads 0 here, even when callers
            // run concurrently.
            K_2.n(first as G_2, null, null, A1.j_2(this, null), 3)
        }
    }

    /**
     * Runs b0_2.k and then b0_2.h(0) for all four page action ids before any check, so those calls
     * happen even when no actions are added afterwards.
     */
    fun updatePageActions() {
        var previousAction = android.R.id.accessibilityActionPageLeft
        val viewPager = fourth as ViewPager2
        b0_2.k(android.R.id.accessibilityActionPageLeft, viewPager)
        var isRtl = false
        b0_2.h(0, viewPager)
        b0_2.k(android.R.id.accessibilityActionPageRight, viewPager)
        b0_2.h(0, viewPager)
        b0_2.k(android.R.id.accessibilityActionPageUp, viewPager)
        b0_2.h(0, viewPager)
        b0_2.k(android.R.id.accessibilityActionPageDown, viewPager)
        b0_2.h(0, viewPager)
        // Stops after the clearing calls when there is no adapter, the adapter is empty, or the
        // pager's r flag is false.
        if (viewPager.adapter == null) {
            return
        }
        val itemCount = viewPager.adapter!!.itemCount
        if (itemCount == 0) {
            return
        }
        if (!viewPager.r) {
            return
        }
        val orientation = viewPager.orientation
        val previousPageHandler = second as T0_2
        val nextPageHandler = first as com.google.android.gms.internal.location.b_2
        // Orientation 0 is ViewPager2's horizontal mode. A layout direction of 1 is right-to-left,
        // where next maps to PageLeft and previous to PageRight, so the two actions swap.
        if (orientation == 0) {
            if (viewPager.g.layoutDirection == 1) {
                isRtl = true
            }
            val nextAction = if (isRtl) android.R.id.accessibilityActionPageLeft
            else android.R.id.accessibilityActionPageRight
            if (isRtl) {
                previousAction = android.R.id.accessibilityActionPageRight
            }
            // For example, with 3 items, d = 0 gets only the next action, d = 2 gets only the
            // previous action, and d = 1 gets both.
            if (viewPager.d < itemCount - 1) {
                b0_2.l(viewPager, r1.d_2(nextAction, null), nextPageHandler)
            }
            if (viewPager.d > 0) {
                b0_2.l(viewPager, r1.d_2(previousAction, null), previousPageHandler)
            }
        } else {
            // In vertical mode, PageDown moves forward and PageUp moves back, and layout direction
            // is not checked.
            if (viewPager.d < itemCount - 1) {
                b0_2.l(viewPager, r1.d_2(android.R.id.accessibilityActionPageDown, null), nextPageHandler)
            }
            if (viewPager.d > 0) {
                b0_2.l(viewPager, r1.d_2(android.R.id.accessibilityActionPageUp, null), previousPageHandler)
            }
        }
    }

    /**
     * For the bottom-sheet form, this returns the wrapped dismiss-on-back-press value.
     */
    override fun g(): d6.c_2 {
        return fourth as d6.c_2
    }

    /**
     * For the bottom-sheet form, this returns the wrapped dismiss-on-click-outside value.
     */
    override fun isEnabled(): d6.c_2 {
        return third as d6.c_2
    }

    /**
     * Hands the exception to the function stored in fourth, whatever the value of kind.
     */
    override fun onException(exception: ZDPortalException) {
        when (kind) {
            else -> {
                (fourth as Function1<Any?, Any?>).invoke(exception)
            }
        }
    }


}
