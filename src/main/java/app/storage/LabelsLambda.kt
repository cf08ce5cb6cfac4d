package app.storage

import androidx.datastore.preferences.core.MutablePreferences
import com.zoho.desk.conversation.util.ZDResourceUtil

// Wipes every entry of the preferences being edited.
val clearPreferences: suspend (MutablePreferences) -> Unit = { it.clear() }

// Hands a collected label list over to ZDResourceUtil.
@Suppress("UNCHECKED_CAST")
val applyLabels: suspend (List<*>) -> Unit = { ZDResourceUtil.setLablesList(it as List<Nothing>) }
