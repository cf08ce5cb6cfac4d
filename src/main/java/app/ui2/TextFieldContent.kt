/*
 * Shows trailingContent as a plain Text and falls back to an empty string when it is null.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
internal fun TextFieldContent(
    trailingContent: String?,
    helpText: Boolean,
    leadingContent: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape
) {
    Text(trailingContent ?: "")
}
