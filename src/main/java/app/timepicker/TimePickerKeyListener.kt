/*
 * Handles key releases for the time picker dialog, working on the same typing state that the click
 * listener uses. Tab and Enter commit valid typed input, and Enter also reports the time and
 * dismisses. Delete refreshes the typed display, while digit and AM/PM keys either start typing
 * mode or extend the typed input. Returning true consumes the key, while false leaves it to the
 * view's default handling.
 */
package app.timepicker

import android.util.Log
import android.view.KeyEvent
import android.view.View

class TimePickerKeyListener(
    val dialog: TimePickerDialog,
) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the release is acted on, so each keystroke is handled once; key-down events return
        // false.
        if (event.action != KeyEvent.ACTION_UP) return false
        when {
            keyCode == KeyEvent.KEYCODE_TAB -> {
                if (dialog.isTypingMode) {
                    // Valid typed input is committed and Tab is consumed; invalid input also
                    // consumes Tab, so default Tab handling does not run.
                    if (dialog.isTypedTimeValid()) {
                        dialog.updateTypedTime(true)
                    } else {
                        return true
                    }
                } else {
                    // Outside typing mode, Tab is left unhandled.
                    return false
                }
            }
            keyCode == KeyEvent.KEYCODE_ENTER -> {
                if (dialog.isTypingMode) {
                    if (dialog.isTypedTimeValid()) {
                        dialog.updateTypedTime(false)
                    } else {
                        return true
                    }
                }
                // This mirrors the confirm button: valid typed input is committed first, then
                // hours and minutes are reported and the dialog closes.
                dialog.timeSetListener?.onTimeSet(
                    dialog,
                    dialog.constants!!.hours,
                    dialog.constants!!.minutes,
                )
                dialog.dismiss()
            }
            keyCode == KeyEvent.KEYCODE_DEL -> {
                if (dialog.isTypingMode && dialog.typedDigits!!.isNotEmpty()) {
                    dialog.updateKeyboardDisplay(true)
                }
                // Delete is never consumed, even after the display is updated.
                return false
            }
            (keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9)
                    || keyCode == dialog.getAmOrPmKeyCode(0)
                    || keyCode == dialog.getAmOrPmKeyCode(1) -> {
                if (!dialog.isTypingMode) {
                    // Typing mode needs constants; without them the key is consumed with an error
                    // log and nothing changes.
                    if (dialog.constants == null) {
                        Log.e("TimePickerDialog", "Unable to initiate keyboard mode, TimePicker was null.")
                        return true
                    }
                    // The first typed key starts a fresh entry, so earlier digits are cleared
                    // before it is added.
                    dialog.typedDigits!!.clear()
                    dialog.addTypedKey(keyCode)
                } else if (dialog.isTypedKey(keyCode)) {
                    // In typing mode, a key refreshes the display only when isTypedKey accepts it;
                    // rejected keys are consumed with no effect.
                    dialog.updateKeyboardDisplay(false)
                } else {
                    return true
                }
            }
            else -> return false
        }
        // Branches that reach this line have handled the key, so it is consumed.
        return true
    }
}
