package com.zoho.desk.platform.sdk.v2.ui.fragment

import android.os.Vibrator
import com.zoho.desk.platform.sdk.v2.ui.util.getVibrator

/**
 * Resolves the vibrator with the given id for the given fragment.
 */
class BackStackIndexLambda(
    private val `self`: PlatformFragment
) : Function1<Int?, Vibrator> {
  override fun invoke(vibratorId: Int?): Vibrator = `self`.getVibrator(vibratorId)
}
