package app.ui2

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.graphics.PathEffectFactory
import com.squareup.wire.o_2
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import kotlin.jvm.functions.Function1

class DirectionalDividerDrawer(
    val direction: ZPDirection,
    val lineWidth: Float,
    val inset: Float,
    val color: Long
) : Function1<DrawScope, Unit> {
    /**
     * dp values are converted with the current density on each draw.
     */
    override fun invoke(it: DrawScope) {
        with(it) {
            // Line through the middle of the canvas, along the given direction.
            when (direction) {
                ZPDirection.vertical -> {
                    // Endpoints are pulled in by half the stroke width so the stroke stays inside
                    // the canvas. For example, a 4px stroke runs from y=2 to height−2.
                    ChatAdapterUtils.drawLine(
                        this,
                        color,
                        o_2.e(size.width / 2, (0f) + (lineWidth.dp.toPx() / 2)),
                        o_2.e(size.width / 2, size.height - (lineWidth.dp.toPx() / 2)),
                        lineWidth.dp.toPx(),
                        1,
                        PathEffectFactory.dashPathEffect(
                            floatArrayOf(
                                0f,
                                inset.dp.toPx() + lineWidth.dp.toPx()
                            )
                        ),
                        0,
                        448
                    )
                }
                // Same pattern across the canvas at mid-height. Any other direction draws nothing.
                ZPDirection.horizontal -> {
                    ChatAdapterUtils.drawLine(
                        this,
                        color,
                        o_2.e((0f) + (lineWidth.dp.toPx() / 2), size.height / 2),
                        o_2.e(size.width - (lineWidth.dp.toPx() / 2), size.height / 2),
                        lineWidth.dp.toPx(),
                        1,
                        PathEffectFactory.dashPathEffect(
                            floatArrayOf(
                                0f,
                                inset.dp.toPx() + lineWidth.dp.toPx()
                            )
                        ),
                        0,
                        448
                    )
                }
                else -> {}
            }
        }
    }
}
