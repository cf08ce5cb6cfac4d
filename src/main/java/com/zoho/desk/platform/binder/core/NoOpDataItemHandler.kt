/*
 * Supplies a ZPDataItem handler that accepts any item and does nothing.
 */
package com.zoho.desk.platform.binder.core

import com.zoho.desk.platform.binder.core.data.ZPDataItem

internal val NoOpDataItemHandler = { _ : ZPDataItem -> }
