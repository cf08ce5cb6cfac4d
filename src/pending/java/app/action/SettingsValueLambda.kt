package app.action

import com.zoho.desk.platform.proto.type.TypedValue
import java.util.Locale

class SettingsValueLambda(private val owner: MethodEngine, private val id: Int) {

    operator fun invoke(): Any {
        return when (id) {
            // Id 0 gives the locale string, empty when unset; other ids give a Locale, defaulting
            // to the device locale.
            0 -> TypedValue(stringValue = owner.appConfig.settings().localeManager.localeState.value ?: "")

            else -> owner.appConfig.settings().localeManager.let { mgr ->
                return@let mgr.toLocale(mgr.localeState.value) ?: Locale.getDefault()
            }
        }
    }
}
