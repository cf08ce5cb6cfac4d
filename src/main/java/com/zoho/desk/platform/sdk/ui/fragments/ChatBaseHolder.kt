/*
 * Returns whatever the base screen fragment's passData gives, on every call.
 */
package com.zoho.desk.platform.sdk.ui.fragments

internal class ChatBaseHolder(
    private val owner: BaseScreenFragment
) : Function0<Any?> {
    override fun invoke(): Any? = owner.passData()
}
