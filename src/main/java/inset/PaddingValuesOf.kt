package inset

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import app.ui.binding.SpacingModel
import resolver.resolveFloat

/** A list's inset as padding: each side's current value in dp (0 when unset). */
fun paddingValuesOf(spacing: SpacingModel): PaddingValues = PaddingValues(
    start = spacing.start.resolveFloat().dp,
    top = spacing.top.resolveFloat().dp,
    end = spacing.end.resolveFloat().dp,
    bottom = spacing.bottom.resolveFloat().dp
)
