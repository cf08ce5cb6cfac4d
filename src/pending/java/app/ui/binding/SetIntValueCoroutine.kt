/*
 * Writes a fixed integer, as a static input param, into the owner's alignment property.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope

class SetIntValueCoroutine(val owner:HStackItemState, val value:Int) {
   fun run() {
       val property2 = owner.alignmentProperty

        val value2 = inputParam(ZPScope.Static, value)
        property2.setValue(null,value2)
    }
}
