/*
 * Looks up the app in AppRegistry, runs its AppLoadTask on the IO dispatcher, and builds an
 * AppViewModel keyed by appId through ViewModelFactoryLambda; AppContent draws once the view
 * model's appState holds a ZPApp.
 */
package com.zoho.platform.appstart

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.task.AppRegistry
import app.chat.task.AppLoadTask
import app.platform.session.AppViewModel
import app.platform.session.ViewModelFactoryLambda
import app.screen2.AppContent
import com.zoho.desk.platform.proto.app.ZPApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The root of an app registered under appId: loads its definition, starts it with methodId (or the app
 * start's method) and arguments, and draws it once loaded.
 */
@Composable
fun PlatformApp(
    appId: String,
    preferredName: String? = null,
    bundle: Bundle? = null,
    methodId: String? = null,
    arguments: HashMap<String, *>? = null,
    displayLabel: String? = null,
) {
    val context = LocalContext.current
    val appManager = AppRegistry.findApp(appId)
    // Keyed by the manager, so the load runs on first composition and again only if the lookup
    // returns a different manager; an unknown appId loads nothing.
    LaunchedEffect(appManager) {
        if (appManager != null) withContext(Dispatchers.IO) { AppLoadTask(appManager).invoke(this) }
    }
    // A null arguments map becomes an empty copy.
    val factory = ViewModelFactoryLambda(
        preferredName, appId, context.filesDir.absolutePath, displayLabel, context.assets, methodId,
        HashMap<String, Any?>(arguments.orEmpty()), context
    )
    // The factory is used only when no AppViewModel exists under this key, so later changes to
    // methodId or arguments don't reach an existing one.
    val viewModel = viewModel<AppViewModel>(key = appId, factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = factory(extras) as T
    })
    // Returns and draws nothing while the state holds anything but a ZPApp.
    val app = viewModel.appState.value as? ZPApp ?: return
    AppContent(
        app, appId, viewModel.themeState.value, viewModel.themeModeState.value, viewModel.fontState.value,
        bundle, viewModel.events, preferredName ?: appId, viewModel
    )
}
