/*
 * Turns a view refresh request into a coroutine: refresh launches one in the ScreenViewModel2's
 * viewModelScope that runs UnitEventEmitter with the view model, then returns without waiting.
 * Each call starts a separate coroutine, which is cancelled along with that scope.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.zoho.desk.platform.binder.core.handlers.ZPViewHandler;

public final class ViewModelViewHandler implements ZPViewHandler {

    public final ScreenViewModel2 viewModel;

    public ViewModelViewHandler(ScreenViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override public void refresh() {
        BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, continuation) -> UnitEventEmitterKt.UnitEventEmitter(viewModel, continuation));
    }
}
