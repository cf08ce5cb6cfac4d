/*
 * Wraps a stroke-cap int in a Static input param and writes it into the owning
 * LinearProgressItem's strokeCapState, replacing the current value.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope

class StrokeCapUpdater2(private val owner: LinearProgressItem, private val strokeCap : Int){

    fun update() {
        val newParam  : ZPInputParam = inputParam(
            ZPScope.Static,
            strokeCap
        )
        owner.strokeCapState.value = newParam
    }
}
