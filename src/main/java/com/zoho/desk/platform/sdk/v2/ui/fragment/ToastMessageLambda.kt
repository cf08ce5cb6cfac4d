/*
 * Shows a message as a short toast in a PlatformFragment's context.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import android.widget.Toast

internal suspend fun PlatformFragment.showToast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
