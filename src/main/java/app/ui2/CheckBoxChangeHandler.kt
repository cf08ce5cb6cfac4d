/*
 * Forwards a checkbox's check change to onChange, but only when fireChange is set and the chosen
 * button kind defines an onCheckChange action. variant picks the kind: 0 is the radio button, 1
 * the switch button, and any other value the default checkbox.
 */
package app.ui2

import app.screen.ZPViewGenerationData
import com.zoho.desk.platform.proto.ui.item.ZPCheckBoxAction

class CheckBoxChangeHandler(
  val data: ZPViewGenerationData,
  val fireChange: Boolean,
  val onChange: (ZPCheckBoxAction?, Boolean, Boolean) -> Unit,
  val variant: Int
) : (Boolean, Boolean) -> Unit {
  /**
   * p1 is passed on as the previous checked value and p2 as the new one.
   */
  override fun invoke(p1: Boolean, p2: Boolean) {
    when (variant) {
      0 -> {
        val prev = p1
        val next = p2
        val radio = data.zpItem.checkbox?.radioButton
        if (fireChange && radio?.action?.onCheckChange != null) {
          // The whole action of the button is passed, not only its onCheckChange entry.
          onChange.invoke(radio?.action, prev, next)
        }
      }
      1 -> {
        val prev = p1
        val next = p2
        val swtch = data.zpItem.checkbox?.switchButton
        if (fireChange && swtch?.action?.onCheckChange != null) {
          onChange.invoke(swtch?.action, prev, next)
        }
      }
      else -> {
        val prev = p1
        val next = p2
        val chk = data.zpItem.checkbox?.defaultCheckBox
        if (fireChange && chk?.action?.onCheckChange != null) {
          onChange.invoke(chk?.action, prev, next)
        }
      }
    }
  }
}
