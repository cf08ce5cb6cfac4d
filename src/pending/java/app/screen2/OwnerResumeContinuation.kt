package app.screen2

import com.zoho.bm.wms.TabIntentHolder

// Re-enters the holder's suspending call once it is resumed.
internal suspend fun TabIntentHolder.resumeOwner(): Any? = invokeReflectively(null)
