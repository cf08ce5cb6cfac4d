package com.zoho.desk.platform.binder.core.uiConstants

/**
 * The parts of a native alert dialog. AlertDialogFragment asks the binder to fill one view data per
 * part under its key and reports a cancel under DIALOG_CANCELLED; binders match the same keys.
 */
enum class ZPlatformAlertDialog {
    TITLE,
    MESSAGE,
    POSITIVE_BUTTON,
    NEUTRAL_BUTTON,
    NEGATIVE_BUTTON,
    DIALOG_CANCELLED;

    val key: String
        get() = name
}
