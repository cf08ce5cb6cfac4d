/*
 * When invoked, emits a ToastMessage carrying the given text and duration on the view model's
 * eventChannel.
 */
package app.screen2

import com.zoho.desk.platform.proto.businessLogic.ShowToast

class ShowToastAction(
   private val viewModel: ScreenViewModel,
   private val message: String,
   private val duration: ShowToast.ZPToastDuration
) {
    suspend operator fun invoke() {
        viewModel.eventChannel.emit(ToastMessage(message, duration))
    }
}
