/*
 * One class carries the arguments of two different composable calls, which share untyped fields
 * and are told apart by kind. Each public constructor fixes kind and decides which value goes into
 * which field. invoke casts every field back to the type its branch needs. The meaning of each
 * field therefore depends on kind, and a constructor and the matching invoke branch must agree on
 * the layout, or a cast fails when the lambda runs.
 */
package app.compose

import androidx.compose.material3.a0_2
import androidx.compose.material3.b0_2
import androidx.compose.material3.c0_2
import androidx.compose.material3.internal.S
import androidx.compose.material3.internal.W_2
import androidx.compose.runtime.Composer
import app.screen2.NavHostContent
import app.runtime.ChangedFlags
import app.runtime.ComposableBlock
import app.ui.layout.ContentAlignment
import app.ui.layout.ScreenModifier
import app.ui.navigation.NavigationHost
import java.util.Locale

// Re-invokes either the route-based host (kind 0) or the date picker (kind 1) with the captured arguments.
class DatePickerLambda private constructor(
    val kind: Int,
    val subject: Any?,
    val label: Any?,
    val modifier: ScreenModifier,
    val placement: Any?,
    val caption: Any?,
    val onChange: (Any?) -> Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val flags: Int,
    val extraFlags: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Kind 0 layout: subject holds host, label holds startRoute, placement holds alignment,
     * caption holds route, onChange holds onFirst, and first to fourth hold onSecond to onFifth.
     */
    constructor(
        host: NavigationHost,
        startRoute: String,
        modifier: ScreenModifier,
        alignment: ContentAlignment,
        route: String,
        onFirst: (Any?) -> Any?,
        onSecond: (Any?) -> Any?,
        onThird: (Any?) -> Any?,
        onFourth: (Any?) -> Any?,
        onFifth: (Any?) -> Any?,
        flags: Int,
        extraFlags: Int,
    ) : this(
        0, host, startRoute, modifier, alignment, route,
        onFirst, onSecond, onThird, onFourth, onFifth,
        flags, extraFlags,
    )

    /**
     * Kind 1 stores title in caption and headline in placement. invoke passes caption before
     * placement, so title and headline reach a0_2.b in the same order as this constructor takes
     * them.
     */
    constructor(
        modifier: ScreenModifier,
        selectedDate: Long?,
        onDateChange: (Any?) -> Any?,
        state: S,
        title: ComposableBlock,
        headline: ComposableBlock,
        formatter: b0_2,
        calendar: W_2,
        locale: Locale,
        colors: c0_2,
        flags: Int,
        extraFlags: Int,
    ) : this(
        1, selectedDate, state, modifier, headline, title,
        onDateChange, formatter, calendar, locale, colors,
        flags, extraFlags,
    )

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        when (kind) {
            0 -> {
                // Kind 0 sets the low bit of flags and updates only them; extraFlags is passed
                // through untouched.
                val resolvedFlags = ChangedFlags.update(flags or 1)
                NavHostContent.routeHost(
                    subject as NavigationHost,
                    label as String,
                    modifier,
                    placement as ContentAlignment,
                    caption as String,
                    onChange,
                    first as (Any?) -> Any?,
                    second as (Any?) -> Any?,
                    third as (Any?) -> Any?,
                    fourth as (Any?) -> Any?,
                    composer,
                    resolvedFlags,
                    extraFlags,
                )
            }
            else -> {
                val resolvedFlags = ChangedFlags.update(flags or 1)
                // extraFlags are updated here without the low bit or-ed in, unlike flags.
                val resolvedExtraFlags = ChangedFlags.update(extraFlags)
                a0_2.b(
                    modifier,
                    subject as Long?,
                    onChange,
                    label as S,
                    caption as ComposableBlock,
                    placement as ComposableBlock,
                    first as b0_2,
                    second as W_2,
                    third as Locale,
                    fourth as c0_2,
                    composer,
                    resolvedFlags,
                    resolvedExtraFlags,
                )
            }
        }
        return Unit
    }
}
