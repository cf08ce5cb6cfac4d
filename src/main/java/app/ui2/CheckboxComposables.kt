package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.binding.DefaultCheckBoxState

/** A colour's raw value as Compose prints it (CheckboxColors.toString, which Java can't name Color's toString in). */
fun colorString(value: Long): String = Color(value.toULong()).toString()

/** A colour at material's disabled alpha (0.38); an unset colour stays unset. */
private fun Color.disabled(): Color = if (this == Color.Unspecified) this else copy(alpha = 0.38f)

/**
 * A default checkbox drawn by CheckmarkDrawer: its holder's colours as CheckboxColors — checked background, unchecked background (the unchecked box's
 * outline), check mark and border (the checked box's outline, none when unset) — material3's checkbox colours for
 * what it leaves unset, at material's disabled alpha when its enabled value is false; 20 dp in its 2 dp padding, as
 * material3's checkbox. A tap flips it through onChange, unless disabled.
 */
@Composable
internal fun renderDefaultCheckbox(checked: Boolean, onChange: (Boolean) -> Unit, box: DefaultCheckBoxState, modifier: Modifier) {
    val enabled = box.isEnabled().observed()?.boolValue ?: true
    val scheme = MaterialTheme.colorScheme
    val checkedColor = box.getCheckedBackgroundColor().observed().color() ?: scheme.primary
    val uncheckedColor = box.getUncheckedBackgroundColor().observed().color() ?: scheme.onSurfaceVariant
    val checkmarkColor = box.getCheckMarkColor().observed().color() ?: scheme.onPrimary
    val borderColor = box.getBorderColor().observed().color() ?: Color.Unspecified
    val colors = CheckboxColors(
        checkedColor.value.toLong(), uncheckedColor.value.toLong(), checkmarkColor.value.toLong(),
        checkedColor.disabled().value.toLong(), uncheckedColor.disabled().value.toLong(),
        borderColor.value.toLong(), borderColor.disabled().value.toLong()
    )
    val fill = Color((if (enabled) colors.checkedColor else colors.disabledCheckedColor).toULong())
    val border = Color((if (enabled) colors.borderColor else colors.disabledBorderColor).toULong())
    val outline = Color((if (enabled) colors.uncheckedBorderColor else colors.disabledUncheckedBorderColor).toULong())
    val density = LocalDensity.current
    Box(
        modifier.minimumInteractiveComponentSize()
            .toggleable(checked, enabled = enabled, role = Role.Checkbox, onValueChange = onChange)
            .padding(2.dp).requiredSize(20.dp)
            .drawWithCache(CheckmarkDrawer(checked, density, checked, fill, colors, border, outline))
    )
}
