package com.zoho.desk.asap.data

import androidx.datastore.preferences.core.MutablePreferences

// Edit block that stores the selected font.
internal fun SetStringPreferenceLambda(value: String): suspend (MutablePreferences) -> Unit = { mutablePrefs ->
    mutablePrefs[AppPreferencesRepository.currentFontKey] = value
}
