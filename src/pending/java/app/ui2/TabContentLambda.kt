/*
 * Composable content lambda whose behaviour is picked by kind. Kinds 0 to 4 are reachable only
 * through the second constructor, and each renders a dropdown for a DatePickerConfig target and a
 * ZPViewGenerationData item inside the RowScope receiver; they differ only in the id given to
 * ActionCallbackLite. Any other kind, including the fixed 5 of the first constructor, ignores the
 * receiver and renders the string value as text styled from a MultiCallbackHandler's theme. A kind
 * outside 0 to 4 passed to the second constructor sends a DatePickerConfig into the text branch,
 * where its cast fails.
 */
package app.ui2

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.v4_2
import app.screen.ScreenState
import app.screen.ZPViewGenerationData
import app.shared.CommonHelpers
import app.ui.binding.DatePickerConfig
import app.ui.binding.StyleConverters
import com.zoho.gc.chat.database.MultiCallbackHandler
import androidx.compose.material3.BadgeDefaults
import defaults.TextDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import runtime.StringHelpers
import androidx.compose.foundation.layout.RowScope
import style.StyleAttribute
import styling.TextStyleResolver
import theme.ThemeStyle
import ui.EmptyModifier

/**
 * Fields are untyped so that one class can hold both argument sets. Each branch casts them back,
 * and a cast throws ClassCastException if kind and field types disagree.
 */
class TabContentLambda private constructor(
    val kind: Int,
    val target: Any?,
    val item: Any?,
    val value: Any?,
    val flags: Int
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Text variant: target supplies the theme and background, item is the ScreenState used for
     * style resolution, value is the text, and kind is fixed at 5.
     */
    constructor(
        target: MultiCallbackHandler,
        item: ScreenState,
        value: String,
        flags: Int
    ) : this(5, target, item, value, flags)

    /**
     * Dropdown variant: value is the string callback given to ActionCallbackLite, and kind must be
     * 0 to 4 to reach a dropdown branch.
     */
    constructor(
        target: DatePickerConfig,
        item: ZPViewGenerationData,
        flags: Int,
        value: (String) -> Unit,
        kind: Int
    ) : this(kind, target, item, value, flags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> {
                val rowScope = scope as RowScope
                var dirty = changed
                // Bits 1-3 of changed track the receiver. If the caller left them at 0, the
                // composer compares the RowScope and records 4 for changed or 2 for same.
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as ComposerImpl).changed(rowScope)) 4 else 2
                }
                // 0x5b covers the force bit, the receiver's slot and the next slot. A value of 18
                // means both report same and no recomposition is forced, so the group is skipped
                // when the composer is skipping.
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val item = this.item as ZPViewGenerationData
                    // The key has the form "<key>.<prefix>.dd", so key "row" with prefix "p1"
                    // gives "row.p1.dd". With a null key, StringHelpers.concat builds it from the
                    // prefix and ".dd".
                    val e = item.key
                    val a = item.itemKeyPrefix
                    // Dropdown state key
                    val dd = e?.let { "$it.$a.dd" } ?: StringHelpers.concat(a, ".dd")
                    val target = this.target as DatePickerConfig
                    // The last argument is this branch's ActionCallbackLite id: branches 0, 1 and
                    // 2 pass 0, 1 and 2, branch 3 passes 4, and branch 4 passes 5.
                    val callback = ActionCallbackLite(target, this.value as (String) -> Unit, 0)
                    // The flags keep the receiver's slot, add the constant bits 0x6040, and move
                    // bits 4-6 of flags to bits 10-12; for example, flags 0x20 becomes 0x800.
                    ItemComposables.renderDropdown(
                        rowScope,
                        target,
                        dd,
                        this.item as ZPViewGenerationData,
                        callback,
                        composer,
                        dirty and 0xe or 0x6040 or (this.flags shl 6 and 0x1c00)
                    )
                }
            }
            // Same steps as branch 0, with only the ActionCallbackLite id changed.
            1 -> {
                val rowScope = scope as RowScope
                var dirty = changed
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as ComposerImpl).changed(rowScope)) 4 else 2
                }
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val item = this.item as ZPViewGenerationData
                    val e = item.key
                    val a = item.itemKeyPrefix
                    val dd = e?.let { "$it.$a.dd" } ?: StringHelpers.concat(a, ".dd")
                    val target = this.target as DatePickerConfig
                    val callback = ActionCallbackLite(target, this.value as (String) -> Unit, 1)
                    ItemComposables.renderDropdown(
                        rowScope,
                        target,
                        dd,
                        this.item as ZPViewGenerationData,
                        callback,
                        composer,
                        dirty and 0xe or 0x6040 or (this.flags shl 6 and 0x1c00)
                    )
                }
            }
            // Same steps as branch 0, with only the ActionCallbackLite id changed.
            2 -> {
                val rowScope = scope as RowScope
                var dirty = changed
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as ComposerImpl).changed(rowScope)) 4 else 2
                }
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val item = this.item as ZPViewGenerationData
                    val e = item.key
                    val a = item.itemKeyPrefix
                    val dd = e?.let { "$it.$a.dd" } ?: StringHelpers.concat(a, ".dd")
                    val target = this.target as DatePickerConfig
                    val callback = ActionCallbackLite(target, this.value as (String) -> Unit, 2)
                    ItemComposables.renderDropdown(
                        rowScope,
                        target,
                        dd,
                        this.item as ZPViewGenerationData,
                        callback,
                        composer,
                        dirty and 0xe or 0x6040 or (this.flags shl 6 and 0x1c00)
                    )
                }
            }
            // Same steps as branch 0, with only the ActionCallbackLite id changed.
            3 -> {
                val rowScope = scope as RowScope
                var dirty = changed
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as ComposerImpl).changed(rowScope)) 4 else 2
                }
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val item = this.item as ZPViewGenerationData
                    val e = item.key
                    val a = item.itemKeyPrefix
                    val dd = e?.let { "$it.$a.dd" } ?: StringHelpers.concat(a, ".dd")
                    val target = this.target as DatePickerConfig
                    val callback = ActionCallbackLite(target, this.value as (String) -> Unit, 4)
                    ItemComposables.renderDropdown(
                        rowScope,
                        target,
                        dd,
                        this.item as ZPViewGenerationData,
                        callback,
                        composer,
                        dirty and 0xe or 0x6040 or (this.flags shl 6 and 0x1c00)
                    )
                }
            }
            // Same steps as branch 0, with only the ActionCallbackLite id changed.
            4 -> {
                val rowScope = scope as RowScope
                var dirty = changed
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if ((composer as ComposerImpl).changed(rowScope)) 4 else 2
                }
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val item = this.item as ZPViewGenerationData
                    val e = item.key
                    val a = item.itemKeyPrefix
                    val dd = e?.let { "$it.$a.dd" } ?: StringHelpers.concat(a, ".dd")
                    val target = this.target as DatePickerConfig
                    val callback = ActionCallbackLite(target, this.value as (String) -> Unit, 5)
                    ItemComposables.renderDropdown(
                        rowScope,
                        target,
                        dd,
                        this.item as ZPViewGenerationData,
                        callback,
                        composer,
                        dirty and 0xe or 0x6040 or (this.flags shl 6 and 0x1c00)
                    )
                }
            }
            else -> {
                // Only bits 0, 4 and 6 are checked here. Skipping needs bit 4 set, bits 0 and 6
                // clear, and a skipping composer; the receiver's slot is never consulted.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // handler.theme must be a ThemeStyle whose textColor and maxLines are
                    // StyleAttributes, or the casts throw.
                    val handler = this.target as MultiCallbackHandler
                    val textColor = CommonHelpers.resolveColor(
                        (handler.theme as ThemeStyle).textColor as StyleAttribute,
                        0L,
                        composer,
                        0,
                        1
                    )
                    val theme = handler.theme as ThemeStyle
                    val maxLines = CommonHelpers.resolveMaxLines(
                        theme.maxLines as StyleAttribute,
                        TextDefaults.maxLines,
                        composer
                    )
                    // The theme is turned into a text property, which TextStyleResolver resolves
                    // against the ScreenState held in item.
                    val textProperty = StyleConverters.toTextProperty(theme)
                    val textStyle = TextStyleResolver.resolve(this.item as ScreenState, textProperty, composer, 72, 4)
                    // The modifier starts from EmptyModifier, takes the handler's resolved
                    // background colour with BadgeDefaults.shape, and then
                    // BadgeDefaults.horizontalPadding and verticalPadding.
                    val modifier = b_2.l(
                        a_2.b(
                            EmptyModifier.INSTANCE,
                            CommonHelpers.resolveColor(handler.background as StyleAttribute, 0L, composer, 0, 1),
                            BadgeDefaults.shape
                        ),
                        BadgeDefaults.horizontalPadding,
                        BadgeDefaults.verticalPadding
                    )
                    // Only bits 1-3 of the captured flags go on to the text call, and the incoming
                    // changed is not forwarded.
                    val textFlags = this.flags and 0xe
                    v4_2.b(
                        this.value as String, modifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        maxLines, 0, null, textStyle, composer, textFlags, 0, 57336
                    )
                }
            }
        }
    }
}
