package app.ui2

import androidx.compose.material3.Z4_2
import app.screen.ScreenState
import app.ui.binding.ComponentState
import com.zoho.desk.platform.proto.ui.item.ZPTimePicker
import state.snapshot.ObservableState
import android.view.textclassifier.SelectionEvent

class TimePickerSubmitCoroutine(
    private val enabled: Boolean,
    private val componentState: ComponentState,
    private val dateState: Z4_2,
    private val booleanState: ObservableState,
    private val screenState: ScreenState,
    private val picker: ZPTimePicker,
) {
    suspend fun run() {
        // Does nothing when disabled. booleanState must hold a Boolean; it is read before being
        // reset to false, so the event carries the value set before submission.
        if (enabled) {
            val items = componentState.model().items
            val hourValue = this.dateState.a()
            val minuteValue = this.dateState.e.f()
            val boolValue = booleanState.value as Boolean
            val timePickerStyles = SelectionEvent(hourValue, minuteValue, boolValue)
            ItemComposables.notifyIfEnabled(items, timePickerStyles, TimePickerAction(screenState, picker, 0))
            booleanState.value = false
        }
    }
}
