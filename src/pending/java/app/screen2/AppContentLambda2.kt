/*
 * Holds the arguments of a composable call and replays that call whenever Compose invokes it with
 * a Composer and a changed mask. The two constructors fill the same untyped fields in different
 * ways, and invoke casts them back according to variant. Variants 0 and 1 call o_2.a with the
 * typed app, theme and font values; any other variant calls a stored ComposableLambda with seven
 * arguments.
 */
package app.screen2

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import com.squareup.wire.o_2
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.type.ZPThemeMode
import com.zoho.platform.data.data.ZPlatformFont
import com.zoho.platform.data.data.ZPlatformTheme
import P8.f0_2

// Lambda function for composer; variant 2 re-invokes a composable lambda that takes seven arguments
class AppContentLambda2 : Function2<Composer, Int, Unit> {
    /**
     * The second constructor always sets this to 2, while the first takes it from its caller.
     */
    val variant: Int
    val app: Any?
    val name: Any?
    val theme: Any?
    val themeMode: Any?
    val font: Any?
    val bundle: Any?
    val source: Any?
    val secondName: Any?
    val changed: Int

    constructor(
        app: ZPApp,
        name: String,
        theme: ZPlatformTheme,
        themeMode: ZPThemeMode,
        font: ZPlatformFont,
        bundle: Bundle?,
        source: f0_2,
        secondName: String,
        changed: Int,
        variant: Int
    ) {
        this.variant = variant
        this.app = app
        this.name = name
        this.theme = theme
        this.themeMode = themeMode
        this.font = font
        this.bundle = bundle
        this.source = source
        this.secondName = secondName
        this.changed = changed
    }

    /**
     * The lambda goes into app and its arguments into the other fields, so the field names do not
     * describe their contents here. p1 goes to name, p2 to secondName, p3 to theme and so on
     * through p7 to source, and invoke passes them back in that same p1 to p7 order.
     */
    constructor(
        lambda: ComposableLambda,
        p1: Any?,
        p2: Int?,
        p3: Int?,
        p4: Any?,
        p5: Any?,
        p6: Int?,
        p7: Int?,
        changed: Int
    ) {
        variant = 2
        app = lambda
        name = p1
        secondName = p2
        theme = p3
        themeMode = p4
        font = p5
        bundle = p6
        source = p7
        this.changed = changed
    }

    override fun invoke(composer: Composer, i: Int) {
        when (variant) {
            // Here bit 0 is set before updateChangedFlags runs, while the other branch sets it on
            // the result.
            0, 1 -> o_2.a(
                app as ZPApp,
                name as String,
                theme as ZPlatformTheme,
                themeMode as ZPThemeMode,
                font as ZPlatformFont,
                bundle as Bundle?,
                source as f0_2,
                secondName as String,
                composer,
                updateChangedFlags(changed or 1)
            )
            else -> (app as ComposableLambda).invoke(
                name,
                secondName,
                theme,
                themeMode,
                font,
                bundle,
                source,
                composer,
                updateChangedFlags(changed) or 1
            )
        }
    }
}
