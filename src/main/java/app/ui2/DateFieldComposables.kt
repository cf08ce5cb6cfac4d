package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.util.Locale

/**
 * A compact date picker (its property's isCompactView): the picked date as a field, its text kept by ValueUpdateCoroutine
 * (material3's date format in the picker's [locale]); a tap opens a date picker dialog drawn by
 * LocalizedDatePickerDialog in the picker's [languageTag], over the item's own [state], so a pick runs
 * as the panel's does; OK or a dismiss closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun renderDateField(modifier: Modifier, state: DatePickerState, languageTag: String?, locale: Locale, date: Long?) {
    val formatter = remember { DatePickerDefaults.dateFormatter() }
    val text = remember { mutableStateOf("") }
    LaunchedEffect(state.selectedDateMillis) {
        ValueUpdateCoroutine(state, { formatter.formatDate(state.selectedDateMillis ?: date ?: System.currentTimeMillis(), locale).orEmpty() }, text).run()
    }
    val open = remember { mutableStateOf(false) }
    Text(text.value, modifier.clickable { open.value = true })
    if (open.value) {
        DatePickerDialog({ open.value = false }, { TextButton({ open.value = false }) { Text(stringResource(android.R.string.ok)) } }) {
            LocalizedDatePickerDialog(languageTag, state, Modifier, state.selectedDateMillis ?: date ?: System.currentTimeMillis(), 0)(this)
        }
    }
}
