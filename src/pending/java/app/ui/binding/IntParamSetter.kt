/*
 * Emits a static input parameter holding the stored index into the owner's selectedIndex, for
 * example 2 when paramIndex is 2.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPScope

class IntParamSetter(private val owner: ScrollableTabBinder, private val paramIndex: Int) {
    suspend operator fun invoke() {
        val param = inputParam(ZPScope.Static, paramIndex)
        owner.selectedIndex.emit(param)
    }
}
