package app.ui2

import android.content.Context
import android.content.res.Configuration
import androidx.compose.material3.P0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import app.compose2.DatePickerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.crypto.keys.ComposerUtils
import app.compose.DatePickerLambda
import combinator.Modifier2
import java.util.Locale

/**
 * Body of the date picker dialog: resolves a Locale from the BCP-47 [languageTag]
 * (or the composition's locale when it is null) and provides a Context and
 * Configuration with that locale to the date picker content.
 */
class LocalizedDatePickerDialog(
    private val languageTag: String?,
    private val colorScheme: P0_2,
    private val dateFormat: Modifier2,
    private val dateMs: Long,
    private val flags: Int,
) : (DatePickerScope, Composer, Int) -> Unit {
    override fun invoke(scope: DatePickerScope, composer: Composer, changed: Int) {
        val c = composer as ComposerImpl
        // When the masked changed bits match and c.A() holds, the body is skipped and the earlier
        // output stays.
        if ((changed and 0x0051) == 0x0010 && c.A()) {
            c.N()
        } else {
            val locale: Locale? = if (languageTag != null) {
                // forLanguageTag does not throw on an ill-formed tag; it drops the ill-formed part
                // and everything after it.
                Locale.forLanguageTag(languageTag)
            } else null
            c.U(1449305103)
            // Fall back to the composition's locale when no tag was given.
            val resolvedLocale = locale ?: currentLocale(c)
            c.q(false)

            // A fresh Configuration carries only this locale, not the device's other settings, and
            // is provided to the content as is.
            val configuration = Configuration()
            configuration.setLocale(resolvedLocale)

            // The locale is overlaid on the current Context, so resources resolved inside the
            // picker follow the chosen language.
            val context = (c.k(AndroidCompositionLocals_androidKt.b) as Context)
                .createConfigurationContext(configuration)
            ComposerUtils.provideLocals(
                arrayOf(AndroidCompositionLocals_androidKt.b.a(context), AndroidCompositionLocals_androidKt.a.a(configuration)),
                ComposableLambdaKt.b(1708097394, c, DatePickerLambda(colorScheme, dateFormat, dateMs, flags, 1)),
                c, 56,
            )
        }
    }
}
