/*
 * Returns the edit list fragment's stateStore value, read on each call.
 */
package com.zoho.desk.platform.sdk.ui.fragments

internal class OwnerFieldGetter(
    private val owner: EditListFragment
) : Function0<Any?> {
    override fun invoke(): Any? = owner.stateStore
}
