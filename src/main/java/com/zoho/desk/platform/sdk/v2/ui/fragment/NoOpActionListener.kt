/*
 * Singleton action callback that ignores every binding it receives.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.data.ActionBinding

internal object NoOpActionListener : (ActionBinding) -> Unit {
    override fun invoke(binding: ActionBinding) = Unit
}
