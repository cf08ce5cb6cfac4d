package com.zoho.desk.platform.sdk.v2.ui.fragment

/**
 * Always yields a null result callback.
 */
class NullResultLambda : Function0<EventResultCallback?> {
  override fun invoke(): EventResultCallback? = null
}
