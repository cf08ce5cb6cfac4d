/*
 * Either converts a size given in density units to pixels and stores it in a shared state holder,
 * or creates a platform magnifier. Branches 0 and 2 perform the conversion. Branch 1 and the final
 * branch wrap the position function in a PositionCallback and build a sibling instance with the
 * same density and state holder, in branch 0 or 2, as the size callback. They then hand both to
 * MagnifierSupport with a factory picked by API level.
 */
package androidx.compose.foundation.text.selection

import android.os.Build
import callbacks.PositionCallback
import metrics.DimensionPair
import metrics.DisplayDensity
import metrics.PackedSize
import runtime.StateHolder
import support.Api28MagnifierFactory
import support.DefaultMagnifierFactory
import support.MagnifierSupport
import kotlin.jvm.internal.Lambda

class h0_2(@JvmField val i: DisplayDensity,
           @JvmField val j: StateHolder,
           @JvmField val h: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(v: Any?): Any? {
        when (h) {
            0 -> {
                // Width and height are unpacked, each is converted with the density, and the
                // results are packed back into one size value.
                val input = (v as DimensionPair).packedValue

                val width = DimensionPair.width(input)
                val sizeInPx = com.squareup.wire.o_2.b(i.toPixels(width),
                    i.toPixels(DimensionPair.height(input)))

                // Overwrites the shared holder with the newest pixel size each time the size
                // callback runs.
                j.value = PackedSize(sizeInPx)

                return Unit
            }

            1 -> {
                val function = v as Function0<Long>
                val callback = PositionCallback(function, 2)
                val sizeCallback = h0_2(i, j, 0)
                // Throws when MagnifierSupport reports no support, before anything is created.
                if (!MagnifierSupport.isSupported()) {
                    throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
                }
                // API 28 gets its own factory; every other level uses the default factory.
                return MagnifierSupport.create(
                    callback,
                    sizeCallback,
                    if (Build.VERSION.SDK_INT == 28) Api28MagnifierFactory.instance else DefaultMagnifierFactory.instance
                )
            }

            2 -> {
                val input = (v as DimensionPair).packedValue

                val width = DimensionPair.width(input)
                val sizeInPx = com.squareup.wire.o_2.b(i.toPixels(width),
                    i.toPixels(DimensionPair.height(input)))

                j.value = PackedSize(sizeInPx)

                return Unit
            }

            else -> {
                val function = v as Function0<Long>
                // Differs from branch 1 only in the PositionCallback mode value and in pointing
                // the size callback at branch 2 instead of 0.
                val callback = PositionCallback(function, 3)
                val sizeCallback = h0_2(i, j, 2)
                if (!MagnifierSupport.isSupported()) {
                    throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
                }
                return MagnifierSupport.create(
                    callback,
                    sizeCallback,
                    if (Build.VERSION.SDK_INT == 28) Api28MagnifierFactory.instance else DefaultMagnifierFactory.instance
                )
            }
        }


    }
}
