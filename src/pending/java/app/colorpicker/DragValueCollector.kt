/*
 * Records the incoming value's packed field, then acts by kind. Kind 0 hands the value to a
 * function target. Kind 1 writes two values derived from the packed field onto the target. Any
 * other kind passes on a difference computed from the target's own values. A target of the wrong
 * type fails the cast.
 */
package app.colorpicker

import androidx.compose.material3.L_2
import androidx.compose.material3.y3_2
import app.chat.handlers.ContentScope
import app.ui.geometry.ColorParser

internal class DragValueCollector(
    private val target: Any,
    private val kind: Int
) : suspend (ContentScope, ColorParser) -> Unit {

    private var position = 0L

    override suspend fun invoke(
        viewModelScope: ContentScope,
        offset: ColorParser
    ) {

        position = offset.a

        when (kind) {

            0 -> {

                @Suppress("UNCHECKED_CAST")
                val callback = target as (ColorParser) -> Unit

                callback(offset)
            }

            1 -> {

                val state = target as L_2

                state.s = ColorParser.d(position)
                state.t = ColorParser.e(position)
            }

            else -> {

                val state = target as y3_2

                val startOffsetPx = state.m.f()

                // With the flag set, the value derived from the packed field is subtracted from
                // the other value instead of being used as it is.
                val screenOffsetPx = if (state.h) {
                    state.g.f() - ColorParser.d(position)
                } else {
                    ColorParser.d(position)
                }

                val finalScrollPx = screenOffsetPx - startOffsetPx

                state.n.h(finalScrollPx)
            }
        }
    }
}
