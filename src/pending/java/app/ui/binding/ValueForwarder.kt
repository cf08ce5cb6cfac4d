/*
 * Forwards a TypedValue, unchanged, to the owner's selectedIndexState by calling its update
 * method.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.TypedValue

class ValueForwarder(
    private val owner: TabViewPresenter,
) {
    suspend operator fun invoke(value: TypedValue) {
        owner.selectedIndexState.update(
            value = value
        )
    }
}
