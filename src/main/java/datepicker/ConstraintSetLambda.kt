/*
 * Builds the constraints that place the dialog's header, a given content view and the button row,
 * packaged as a function taking the set and the view. handlerType 0 puts the header beside the
 * view; any other value stacks header, view and buttons from top to bottom. connect only records
 * links in the set, so nothing moves until the set is applied to a layout.
 */
package datepicker

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet

class ConstraintSetLambda(
    val dialog: DatePickerDialog,
    val buttonContainer: LinearLayout,
    val handlerType: Int
) : (ConstraintSet, View) -> Unit {

    override fun invoke(constraintSet: ConstraintSet, view: View) {
        when (this.handlerType) {
            0 -> {
                // The header is tied to the parent's top and bottom, so it spans the full height
                // at the start edge.
                constraintSet.connect(this.dialog.headerView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constraintSet.connect(this.dialog.headerView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraintSet.connect(this.dialog.headerView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(view.id, ConstraintSet.START, this.dialog.headerView.id, ConstraintSet.END)
                constraintSet.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                // The view's bottom stops at the button row's top, so the buttons never overlap
                // it.
                constraintSet.connect(view.id, ConstraintSet.BOTTOM, this.buttonContainer.id, ConstraintSet.TOP)
                constraintSet.connect(this.buttonContainer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constraintSet.connect(this.buttonContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
            else -> {
                // Only vertical links are added here; horizontal placement is left to whatever the
                // set already holds.
                constraintSet.connect(view.id, ConstraintSet.TOP, this.dialog.headerView.id, ConstraintSet.BOTTOM)
                constraintSet.connect(this.buttonContainer.id, ConstraintSet.TOP, view.id, ConstraintSet.BOTTOM)
                constraintSet.connect(this.buttonContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
        }
    }
}
