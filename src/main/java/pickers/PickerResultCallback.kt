package pickers

import com.zoho.desk.platform.proto.businessLogic.ZPSystemPickerError

/**
 * Told when a system picker request fails (by SystemPickerResultHandler and
 * PickerActions.reportError): the request that failed and why.
 */
fun interface PickerResultCallback {
    fun onError(request: Any?, error: ZPSystemPickerError)
}
