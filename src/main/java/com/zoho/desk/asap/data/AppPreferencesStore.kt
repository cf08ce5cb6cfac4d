/*
 * Declares one preferences DataStore per process, reached from any Context and stored under
 * app_preferences.
 */
package com.zoho.desk.asap.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "app_preferences")
