/*
 * Groups platform helpers, some of which branch on a type code. It provides a clock, tab indicator
 * bounds that move between two tabs, typeface building from family, weight and italic, deletion of
 * whole Span objects around a collapsed cursor, rounding to steps of 30, and language-tag parsing
 * that logs ill-formed tags. Most of the remaining interface methods return fixed answers or do
 * nothing. The two error-reporter methods throw IllegalArgumentException with a built message when
 * the descriptor is null.
 */
package app.ui.util

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.view.View
import app.animation.FractionEvaluator
import app.cache.OptionUpdater
import kotlinx.coroutines.Empty
import app.common.HashCodes
import android.util.Config
import app.defaults.DefaultValues
import app.defaults.Defaults
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import androidx.compose.ui.text.font.FontWeight
import app.input.BatchEditor
import app.locale.LocaleHolder
import app.locale.LocaleList2
import app.locale.LocaleProvider
import app.logging.Logger2
import app.span.Span
import app.support.SupportCheck
import androidx.annotation.ContentView
import app.text.Styled
import app.text.compose.TextHelper
import app.timepicker.Constants
import app.screen2.Dimens
import com.google.android.material.tabs.TabLayout
import java.security.MessageDigest
import java.util.Locale
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import org.slf4j.ILoggerFactory

/**
 * Several behaviours branch on type. 1 switches now() to the boot clock, and the no-argument
 * constructor uses 22 (kind 20, the IM service, is cut out as com.zoho.wms.common.WmsService).
 */
open class CompatUtils : ErrorReporter, ILoggerFactory, OptionUpdater, LocaleProvider, SupportCheck {
    /**
     * Selects behaviour in now(); no other member reads it.
     */
    @JvmField
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    constructor() {
        this.type = 22
        Defaults()
        val config = Config()
        config.first = DefaultValues.first
        config.second = DefaultValues.second
        config.count = 0
    }

    /**
     * Every type other than 1 uses the wall clock in milliseconds since the epoch, which moves
     * when the user or the network changes the time. elapsedRealtime keeps counting through deep
     * sleep and is not changed that way.
     */
    open fun now(): Long {
        return when (this.type) {
            1 -> SystemClock.elapsedRealtime()
            else -> System.currentTimeMillis()
        }
    }

    /**
     * True for ExtendedCompatUtils and any of its subclasses, whatever the type code is.
     */
    open fun isExtended(): Boolean {
        return this is ExtendedCompatUtils
    }

    /**
     * Only the horizontal edges move. Left and right are each passed to FractionEvaluator.lerp
     * with positionOffset between the start and end tab bounds, while top and bottom keep the
     * indicator's current values. A null title view counts as an empty rect at zero.
     */
    open fun setIndicatorBounds(tabLayout: TabLayout?, startTitle: View?, endTitle: View?, positionOffset: Float, indicator: Drawable) {
        val startBounds = getTabBounds(tabLayout, startTitle)
        val endBounds = getTabBounds(tabLayout, endTitle)
        indicator.setBounds(
            FractionEvaluator.lerp(
                startBounds.left.toInt(),
                positionOffset,
                endBounds.left.toInt()
            ),
            indicator.bounds.top,
            FractionEvaluator.lerp(
                startBounds.right.toInt(),
                positionOffset,
                endBounds.right.toInt()
            ),
            indicator.bounds.bottom)
    }

    open fun appendPath(length: Float, center: Float, fraction: Float, path: Canvas2) {
        path.lineTo(length, 0.0f)
    }

    /**
     * PackageManager throws NameNotFoundException when no package with that name is installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(manager: PackageManager,
                           packageName: String
    ): Array<Signature>? {
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    /**
     * A null text is not an instance of Styled, so it gives false.
     */
    open fun isStyled(text: CharSequence?): Boolean {
        return text is Styled
    }

    override fun toString(): String {
        return when (this.type) {
            else -> super.toString()
        }
    }

    companion object {

        /**
         * Starts null and is not assigned in this class, so readers must handle null.
         */
        @JvmField
        var INSTANCE: CompatUtils? = null

        private const val TAG = "Locale"

        /**
         * Always throws. Kind 1 names the parameter unresolvedSuperClasses and other kinds name
         * descriptor; kind 2 names the method reportCannotInferVisibility and other kinds name
         * reportIncompleteHierarchy. Kind 0 therefore reports 'descriptor' of
         * ErrorReporter$1.reportIncompleteHierarchy.
         */
        @JvmStatic
        fun throwNullArgument(kind: Int) {
            val args = arrayOfNulls<Any>(3)
            if (kind != 1) {
                args[0] = "descriptor"
            } else {
                args[0] = "unresolvedSuperClasses"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter\$1"
            if (kind != 2) {
                args[2] = "reportIncompleteHierarchy"
            } else {
                args[2] = "reportCannotInferVisibility"
            }
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

        /**
         * Rounds to a multiple of 30. Direction 1 always goes up, even from an exact multiple (60
         * gives 90). Direction -1 floors, and an exact multiple steps down (75 gives 60, 60 gives
         * 30). Any other direction picks the nearest multiple with ties going up (70 gives 60, 75
         * gives 90). Integer division truncates toward zero, so -10 starts from 0.
         */
        @JvmStatic
        fun snapToStep(fmtPos: Int, dir: Int): Int {
            val stepSize = Constants.STEP
            var rem = (fmtPos / 30) * 30
            val remUp = rem + 30
            if (dir != -1) {
                if (dir == 1 || (fmtPos - rem) >= (remUp - fmtPos)) {
                    rem = remUp
                }
            } else if (fmtPos == rem) {
                rem -= 30
            }
            return rem
        }

        /**
         * @param tabLayout The TabLayout with the indicator
         * @param target The View which completes the animation
         */
        @JvmStatic
        fun getTabBounds(tabLayout: TabLayout?, target: View?): RectF {
            if (target == null) {
                return RectF()
            }
            return if (!tabLayout!!.isTabIndicatorFullWidth && target is ContentView) {
                var contentWidth = target.contentWidth
                val contentHeight = target.contentHeight
                val minContentWidth = Dimens.dpToPx(24, target.context).toInt()
                if (contentWidth < minContentWidth) {
                    contentWidth = minContentWidth
                }
                // Integer division, so an odd span rounds the centre down by half a pixel.
                val center = (target.right + target.left) / 2
                val centerY = (target.bottom + target.top) / 2
                val halfContentWidth = contentWidth / 2
                RectF(
                    (center - halfContentWidth).toFloat(),
                    (centerY - contentHeight / 2).toFloat(),
                    (halfContentWidth + center).toFloat(),
                    (contentHeight / 2 + centerY).toFloat(),
                )
            } else {
                RectF(
                    target.left.toFloat(),
                    target.top.toFloat(),
                    target.right.toFloat(),
                    target.bottom.toFloat(),
                )
            }
        }

        /**
         * Plain requests (italic 0, NORMAL weight, no family) return Typeface.DEFAULT directly.
         * Otherwise the family is loaded in NORMAL style, or DEFAULT is used when the family is
         * null. The numeric weight and the italic flag (italic equal to 1) are then applied to it.
         * A non-null empty family with a non-default weight still goes through Typeface.create("",
         * NORMAL).
         */
        @JvmStatic
        fun createTypeface(
            familyName: String?,
            weight: FontWeight,
            italic: Int
        ): Typeface? {
            if (Flags.areEqual(italic, 0) &&
                weight == FontWeight.NORMAL &&
                (familyName == null || familyName.length == 0)
            ) {
                return Typeface.DEFAULT
            }
            val baseTypeface = if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL)
            return Typeface.create(
                baseTypeface,
                weight.value,
                Flags.areEqual(italic, 1)
            )
        }

        /**
         * Unlike createTypeface, weight and italic are folded into one style by
         * TextHelper.resolveMode. An empty or null family falls back to defaultFromStyle, so only
         * the style survives, not the numeric weight.
         */
        @JvmStatic
        fun resolveTypeface(
            familyName: String?,
            weight: FontWeight,
            italic: Int
        ): Typeface? {
            if (Flags.areEqual(italic, 0) &&
                weight == FontWeight.NORMAL &&
                (familyName == null || familyName.length == 0)
            ) {
                return Typeface.DEFAULT
            }
            val typefaceStyle = TextHelper.resolveMode(weight, italic)
            return if (familyName != null && familyName.length != 0) {
                Typeface.create(familyName, typefaceStyle)
            } else {
                Typeface.defaultFromStyle(typefaceStyle)
            }
        }

        /**
         * Deletes rather than adds. With a collapsed cursor, it looks spanStart units before and
         * spanEnd units after it. If any Span overlaps that range, the range is widened to cover
         * every such span whole and deleted inside a batch edit. It returns true only when a
         * deletion happened. A range selection, no cursor or a negative length returns false.
         */
        @JvmStatic
        fun addSpan(editor: BatchEditor?, text: Editable?, spanStart: Int, spanEnd: Int, spanRange: Boolean): Boolean {
            // check parameters
            if ((text == null) || (spanStart < 0) || (spanEnd < 0)) {
                return false
            }

            // selection start = selection end
            val selStart = Selection.getSelectionStart(text)
            val selEnd = Selection.getSelectionEnd(text)

            if ((selStart == -1) || (selEnd == -1) || (selStart != selEnd)) {
                return false
            }

            // find the span region
            var regionStart: Int
            var regionEnd: Int

            // Here the lengths count code points, so a surrogate pair counts once. An unpaired
            // surrogate met on the way makes the region -1 and the method returns false.
            if (spanRange) {
                // Walk backwards by code points, keeping surrogate pairs together
                regionStart = -1
                // Example: in "a😀b" (four chars) with the cursor at 4 and spanStart 2, 'b' uses
                // one count, the low and high surrogates together use the second, and regionStart
                // becomes 1.
                run l1@{
                    var expectHigh = false
                    var position = selStart
                    var count = Math.max(spanStart, 0)
                    val len = text.length

                    if ((position < 0) || (len < position) || (count < 0)) {
                        return@l1
                    }

                    while (true) {
                        if (count == 0) {
                            regionStart = position
                            return@l1
                        }

                        position--
                        if (position < 0) {
                            // Running out of text is fine and clamps to 0, unless a low surrogate
                            // is still waiting for its high half.
                            if (expectHigh) return@l1

                            regionStart = 0
                            return@l1
                        }

                        val c = text[position]

                        if (expectHigh) {
                            if (!Character.isHighSurrogate(c)) return@l1

                            count--
                            expectHigh = false
                            continue
                        }

                        if (!Character.isSurrogate(c)) {
                            count--
                            continue
                        }

                        // A high surrogate met while walking backwards has no low half after it,
                        // so it is unpaired.
                        if (Character.isHighSurrogate(c)) return@l1
                        expectHigh = true
                    }
                }

                // Walk forwards by code points, keeping surrogate pairs together
                regionEnd = -1
                run l4@{
                    var expectLow = false
                    var position = selEnd
                    var count = Math.max(spanEnd, 0)
                    val len = text.length

                    if ((position < 0) || (len < position) || (count < 0)) {
                        return@l4
                    }

                    while (true) {
                        if (count == 0) {
                            regionEnd = position
                            return@l4
                        }

                        // Reaching the end clamps to the length, unless a high surrogate is still
                        // waiting for its low half.
                        if (position >= len) {
                            if (expectLow) return@l4

                            regionEnd = len
                            return@l4
                        }

                        val c = text[position]

                        if (expectLow) {
                            if (!Character.isLowSurrogate(c)) return@l4

                            count--
                            position++

                            expectLow = false
                            continue
                        }

                        if (!Character.isSurrogate(c)) {
                            count--
                            position++
                            continue
                        }

                        // A low surrogate met first while walking forwards has no high half before
                        // it.
                        if (Character.isLowSurrogate(c)) return@l4

                        position++
                        expectLow = true
                    }
                }

                if ((regionStart == -1) || (regionEnd == -1)) { return false }
            } else {
                // In UTF-16 chars, clamped to the text bounds; a pair can be split here.
                regionStart = Math.max(selStart - spanStart, 0)
                regionEnd = Math.min(selEnd + spanEnd, text.length)
            }

            // check if any span comes
            val spans = text.getSpans(regionStart, regionEnd, Span::class.java)

            if ((spans == null) || (spans.size <= 0)) { return false }

            // extend the region to cover the whole spans
            val len = spans.size

            for (n in 0..len - 1) {
                val span = spans[n]

                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)

                // Widens the region to the union of the region and every overlapping span, so no
                // span is left partly deleted.
                regionStart = Math.min(start, regionStart)
                regionEnd = Math.max(end, regionEnd)
            }

            // delete region
            regionStart = Math.max(regionStart, 0)
            regionEnd = Math.min(regionEnd, text.length)

            // editor must be non-null by this point, otherwise !! throws before the text is
            // changed.
            editor!!.beginBatchEdit()
            text.delete(regionStart, regionEnd)
            editor.endBatchEdit()

            return true
        }
    }

    override fun shutdown() {
    }

    override fun update(bytes: ByteArray, value: Any?, digest: MessageDigest) {
    }

    /**
     * Returns the same Empty.instance for every name, including null.
     */
    override fun getLogger(name: String?): Logger2 {
        return Empty.instance
    }

    /**
     * Reads Locale.getDefault() on each call, so a later change to the JVM default shows up in the
     * next result.
     */
    override fun getDefaults(): LocaleList2 {
        return LocaleList2(
            HashCodes.listOf(LocaleHolder(Locale.getDefault())))
    }

    /**
     * forLanguageTag does not throw on ill-formed input; it gives the undetermined locale instead.
     * For example, "en_US" becomes "und" and is logged as an error. A literal "und" tag is also
     * logged, although it is well formed.
     */
    override fun getLocale(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        if (locale.toLanguageTag() == "und") {
            Log.e(TAG, "The language tag $languageTag is not well-formed. Locale is " +
                                "resolved to Undetermined. Note that underscore '_' is not a " +
                                "valid subtags delimiter and must be replaced with '-'.")
        }
        return locale
    }

    /**
     * Only descriptor is checked; a null unresolvedSuperClasses is accepted.
     */
    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor?, unresolvedSuperClasses: List<String>?) {
        if (descriptor == null) {
            throwNullArgument(0)
        }
    }

    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor?) {
        if (descriptor == null) {
            throwNullArgument(2)
        }
    }

    /**
     * Fixed answer: every caller is told the feature is supported.
     */
    override fun isSupported(): Boolean {
        return true
    }
}
