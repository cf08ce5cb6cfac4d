/*
 * Pairs an optional toast text with the time it should show.
 */
package app.screen2

import com.zoho.desk.platform.proto.businessLogic.ShowToast

class ToastMessage(
    val message: String?,
    val duration: ShowToast.ZPToastDuration
)
