/*
 * Maps any card item to a StaticValue whose three fields are all null, shared through DEFAULT.
 */
package app.cardlist

import app.ui.callbacks.CardItem
import app.ui.callbacks.StaticValue

class EmptyStateLambda : (CardItem) -> StaticValue {
    override fun invoke(entry: CardItem): StaticValue = StaticValue(null, null, null)

    companion object {
        @JvmField
        val DEFAULT = EmptyStateLambda()
    }
}
