/*
 * Declares input-event callbacks, each keyed by a record id and a field name. Every default body
 * is empty, so an event an implementer does not override does nothing.
 */
package com.zoho.desk.platform.binder.core.action

import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge

interface ZPlatformInputActionBridge : ZPlatformBaseDataBridge {

    fun onWebContentLoaded(recordId: String, fieldName: String) { }

    fun onCheckedChange(recordId: String, fieldName: String, isChecked: Boolean) { }

    fun onFocusChange(recordId: String, fieldName: String, hasFocus: Boolean) { }

    /**
     * changedText is nullable here and in onTextSubmit, so overrides must handle null.
     */
    fun onTextChange(recordId: String, fieldName: String, changedText: String?) { }

    fun onTextSubmit(
        recordId: String,
        fieldName: String,
        changedText: String?
    ) {
    }

    fun onPageSelected(recordId: String, fieldName: String, position: Int) { }

   }
