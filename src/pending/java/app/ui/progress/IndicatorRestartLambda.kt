/*
 * One restart lambda type shared by three composables. The secondary constructors fix classId and
 * the order of the arguments. The fields are typed Any so the card-list variant can store a
 * CardViewConfig, a ListScreenModel and a ListViewContract in the modifier and brush slots, and
 * invoke casts them back by classId.
 */
package app.ui.progress

import androidx.compose.runtime.updateChangedFlags
import app.cardlist.ListScreenModel
import app.ui.lazylist.CardViewConfig
import combinator.Modifier2
import graphics.BrushSpec
import app.map.CardComposables
import navigation.animatedBox
import navigation.circularProgress
import runtime.ComposeFlags
import androidx.compose.runtime.Composer
import contracts.ListViewContract

// Recomposes one of several composables with the captured arguments, selected by classId.
class IndicatorRestartLambda private constructor(
    val classId: Int,
    val `$modifier`: Any,
    val `$strokeWidth`: Float,
    val `$trackBrush`: Any,
    val `$progressBrush`: Any,
    val `$strokeCap`: Int,
    val `$$changed`: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            // Ids 0 and 1 both call circularProgress with the same arguments.
            0, 1 -> circularProgress(`$strokeWidth`, `$strokeCap`, updateChangedFlags(`$$changed` or 1), composer, `$modifier` as Modifier2, `$trackBrush` as BrushSpec, `$progressBrush` as BrushSpec)
            2 -> animatedBox(`$strokeWidth`, `$strokeCap`, updateChangedFlags(`$$changed` or 1), composer, `$modifier` as Modifier2, `$trackBrush` as BrushSpec, `$progressBrush` as BrushSpec)
            else -> CardComposables.composeCardScroller(`$modifier` as CardViewConfig, `$strokeWidth`, `$strokeCap`, `$trackBrush` as ListScreenModel, `$progressBrush` as ListViewContract, composer, updateChangedFlags(`$$changed` or 1))
        }
    }

    /**
     * The caller picks classId here. It must match the argument types, because any value other
     * than 0, 1 or 2 goes to the card branch, whose casts expect card-list types.
     */
    constructor(`$modifier`: Modifier2, `$trackBrush`: BrushSpec, `$progressBrush`: BrushSpec, `$strokeWidth`: Float, `$strokeCap`: Int, `$$changed`: Int, classId: Int) : this(classId, `$modifier`, `$strokeWidth`, `$trackBrush`, `$progressBrush`, `$strokeCap`, `$$changed`) {
    }

    /**
     * Sets classId 3 and stores the config, model and contract in the modifier, trackBrush and
     * progressBrush slots.
     */
    constructor(`$config`: CardViewConfig, `$strokeWidth`: Float, `$strokeCap`: Int, `$model`: ListScreenModel, `$contract`: ListViewContract, `$$changed`: Int) : this(3, `$config`, `$strokeWidth`, `$model`, `$contract`, `$strokeCap`, `$$changed`) {
    }

    /**
     * Sets classId 2, so invoke calls animatedBox.
     */
    constructor(`$modifier`: Modifier2, `$strokeWidth`: Float, `$trackBrush`: BrushSpec, `$progressBrush`: BrushSpec, `$strokeCap`: Int, `$$changed`: Int) : this(2, `$modifier`, `$strokeWidth`, `$trackBrush`, `$progressBrush`, `$strokeCap`, `$$changed`) {
    }
}
