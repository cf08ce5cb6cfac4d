/*
 * Pushes a captured TypedValue, possibly null, into owner's selectedIndexState when forward runs.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.TypedValue

class TypedValueForwarder(private val owner: TabsBinder, private val value: TypedValue?) {
    fun forward() {
        owner.selectedIndexState.setValue(value)
    }
}
