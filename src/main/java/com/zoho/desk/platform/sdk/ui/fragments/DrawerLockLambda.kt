package com.zoho.desk.platform.sdk.ui.fragments

/**
 * Sets the drawer lock mode for the fragment's drawer layout.
 */
internal class DrawerLockLambda(private val fragment: BaseScreenFragment) : (Int) -> Unit {
    override fun invoke(lockMode: Int) {
        // Does nothing when drawerLayout is null; lockMode is passed on unchecked.
        fragment.drawerLayout?.let {
            it.setDrawerLockMode(lockMode)
        }
    }
}
