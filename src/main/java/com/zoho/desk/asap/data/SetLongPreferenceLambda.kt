package com.zoho.desk.asap.data

import androidx.datastore.preferences.core.MutablePreferences

// Edit block that stores the selected theme color.
internal fun SetLongPreferenceLambda(value: Long): suspend (MutablePreferences) -> Unit = { mutablePrefs ->
    mutablePrefs[AppPreferencesRepository.themeColorKey] = value
}
