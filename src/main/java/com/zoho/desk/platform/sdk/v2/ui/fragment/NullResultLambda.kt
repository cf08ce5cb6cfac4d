package com.zoho.desk.platform.sdk.v2.ui.fragment

import android.os.Bundle

/**
 * Always yields no data to pass.
 */
object NullResultLambda : Function0<Bundle?> {
  override fun invoke(): Bundle? = null
}
