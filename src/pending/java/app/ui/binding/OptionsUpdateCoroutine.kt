package app.ui.binding

import app.ui.callbacks.ColorVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam

// Replaces the colour stops, resetting the count to 0 before the new stops are added.
internal suspend fun RadialGradientModel.updateColorStops(raw: Map<Int, ZPInputParam>?) {
    // Keys become float stop positions, e.g. 50 becomes 50.0f.
    val parsed = raw?.map { (pct, param) ->
        pct.toFloat() to getStateVariable(ColorVariable(param))
    }?.toList()
    // The old stops are cleared first, so a null map leaves no stops and a count of 0.
    colorStopPairs.clear()
    colorStopCountState.emit(TypedValue(null, 0))
    // The trigger fires after the reset and before the new stops are added.
    colorStopTrigger.emit(true)

    parsed?.let {
        colorStopPairs.addAll(it)
        colorStopCountState.emit(TypedValue(null, it.size))
    }
}
