package app.ui2

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import java.util.Locale

/**
 * Body of the date picker dialog: resolves a Locale from the BCP-47 [languageTag]
 * (or the composition's locale when it is null) and provides a Context and
 * Configuration with that locale to the date picker content.
 */
@OptIn(ExperimentalMaterial3Api::class)
class LocalizedDatePickerDialog(
    private val languageTag: String?,
    private val colorScheme: DatePickerState,
    private val dateFormat: Modifier,
    private val dateMs: Long,
    private val flags: Int,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val locale: Locale? = if (languageTag != null) {
            // forLanguageTag does not throw on an ill-formed tag; it drops the ill-formed part
            // and everything after it.
            Locale.forLanguageTag(languageTag)
        } else null
        // Fall back to the composition's locale when no tag was given.
        val resolvedLocale = locale ?: LocalConfiguration.current.locales[0]

        // A copy of the current Configuration keeps the device's other settings and carries
        // this locale; it is provided to the content as is.
        val configuration = Configuration(LocalConfiguration.current)
        configuration.setLocale(resolvedLocale)

        // The locale is overlaid on the current Context, so resources resolved inside the
        // picker follow the chosen language.
        val context = (LocalContext.current as Context)
            .createConfigurationContext(configuration)
        CompositionLocalProvider(
            LocalContext provides context, LocalConfiguration provides configuration,
            content = { DatePicker(colorScheme, dateFormat) },
        )
    }
}
