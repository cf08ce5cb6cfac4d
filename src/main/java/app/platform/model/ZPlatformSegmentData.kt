/*
 * Bundles a ZPSegment, an optional ZPItem and a ScreenState passed as componentListener.
 */
package app.platform.model

import app.screen.ScreenState
import com.zoho.desk.platform.proto.ui.ZPSegment
import com.zoho.desk.platform.proto.ui.item.ZPItem

data class ZPlatformSegmentData(val segment : ZPSegment ,
                                val item: ZPItem?,
                                val componentListener: ScreenState)
