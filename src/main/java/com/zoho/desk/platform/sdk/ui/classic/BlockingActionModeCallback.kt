package com.zoho.desk.platform.sdk.ui.classic

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Action mode callback that never lets the selection or insertion menu open, so text can't be
 * copied, cut or pasted through it.
 */
internal class BlockingActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {}
}
