/*
 * Exposes two stored preference values from a DataStore as flows: the selected font name and the
 * selected theme color, each null until written. The companion keys are shared with the edit
 * blocks that write these values.
 */
package com.zoho.desk.asap.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppPreferencesRepository(val dataStore: DataStore<Preferences>) {

    companion object {
        val currentFontKey = stringPreferencesKey("currentSelectedFont")
        private val isFirstLaunchKey = booleanPreferencesKey("isFirstLaunch")
        val themeColorKey = longPreferencesKey("currentSelectedThemeColor")
    }

    init {
        // The data flow is read once here without being kept.
        dataStore.data
    }

    /**
     * Each flow emits whenever any key in the store changes, so collectors can receive the same
     * value more than once.
     */
    val primaryFlow: Flow<String?> =
        dataStore.data.map { it[currentFontKey] }

    val secondaryFlow: Flow<Long?> =
        dataStore.data.map { it[themeColorKey] }

}
