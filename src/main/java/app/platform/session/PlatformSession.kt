package app.platform.session

import android.content.Context

/**
 * The session an app's view model is opened with: the context and the app's key (the
 * `TabIntentHolder(context, key)` kind that ViewModelFactoryLambda and the screen content build).
 */
class PlatformSession(val context: Context, val appId: String?)
