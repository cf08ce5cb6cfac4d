package datepicker

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.r_2

class ConstraintSetLambda(
    val dialog: DatePickerDialog,
    val buttonContainer: LinearLayout,
    val handlerType: Int
) : (r_2, View) -> Unit {

    override fun invoke(constraintSet: r_2, view: View) {
        // handlerType 0 relates the header, view and buttonContainer to id 0 and to each other.
        // Any other value only chains view to the header and buttonContainer to view, plus
        // buttonContainer to id 0.
        when (this.handlerType) {
            0 -> {
                constraintSet.d(this.dialog.headerView.id, 4, 0, 4)
                constraintSet.d(this.dialog.headerView.id, 3, 0, 3)
                constraintSet.d(this.dialog.headerView.id, 6, 0, 6)
                constraintSet.d(view.id, 6, this.dialog.headerView.id, 7)
                constraintSet.d(view.id, 7, 0, 7)
                constraintSet.d(view.id, 3, 0, 3)
                constraintSet.d(view.id, 4, this.buttonContainer.id, 3)
                constraintSet.d(this.buttonContainer.id, 4, 0, 4)
                constraintSet.d(this.buttonContainer.id, 7, 0, 7)
            }
            else -> {
                constraintSet.d(view.id, 3, this.dialog.headerView.id, 4)
                constraintSet.d(this.buttonContainer.id, 3, view.id, 4)
                constraintSet.d(this.buttonContainer.id, 7, 0, 7)
            }
        }
    }
}
