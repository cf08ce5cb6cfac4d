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
        // handlerType 0 relates the header, view and buttonContainer to id 0 and to each other.
        // Any other value only chains view to the header and buttonContainer to view, plus
        // buttonContainer to id 0.
        when (this.handlerType) {
            0 -> {
                constraintSet.connect(this.dialog.headerView.id, 4, 0, 4)
                constraintSet.connect(this.dialog.headerView.id, 3, 0, 3)
                constraintSet.connect(this.dialog.headerView.id, 6, 0, 6)
                constraintSet.connect(view.id, 6, this.dialog.headerView.id, 7)
                constraintSet.connect(view.id, 7, 0, 7)
                constraintSet.connect(view.id, 3, 0, 3)
                constraintSet.connect(view.id, 4, this.buttonContainer.id, 3)
                constraintSet.connect(this.buttonContainer.id, 4, 0, 4)
                constraintSet.connect(this.buttonContainer.id, 7, 0, 7)
            }
            else -> {
                constraintSet.connect(view.id, 3, this.dialog.headerView.id, 4)
                constraintSet.connect(this.buttonContainer.id, 3, view.id, 4)
                constraintSet.connect(this.buttonContainer.id, 7, 0, 7)
            }
        }
    }
}
