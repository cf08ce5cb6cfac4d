/*
 * Implements HapticAction by calling performHapticFeedback with constant 9 on the held binding
 * each time performHaptic runs.
 */
package app.haptics;

import D0.D_2;

public final class HapticFeedbackAction implements HapticAction {
  public final D_2 binding;

  public HapticFeedbackAction(D_2 binding) {
    this.binding = binding;
  }

  @Override
  public final void performHaptic() {
    // HapticFeedbackConstants.TEXT_HANDLE_MOVE
    binding.performHapticFeedback(9);
  }
}
