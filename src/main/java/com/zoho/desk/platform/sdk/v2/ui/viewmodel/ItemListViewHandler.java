/*
 * Adapts list-view callbacks into coroutine work on a ScreenViewModel. Every method starts a
 * coroutine in the view model's viewModelScope and returns at once. That coroutine passes the
 * method's arguments, plus its own continuation, to a separate suspend function. The Job that
 * launch returns is dropped, so a caller cannot wait on or cancel a single call. Work that is
 * still running is cancelled along with the scope when the view model is cleared.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.zoho.desk.platform.binder.core.handlers.ZPListViewHandler;

public final class ItemListViewHandler implements ZPListViewHandler {

    /**
     * Shared by every call; its scope owns all the coroutines this handler starts.
     */
    public final ScreenViewModel viewModel;

    public ItemListViewHandler(ScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public void delete(int itemID, int index) {
        // The lambda receives the launched coroutine's continuation and passes it on, so
        // hapticFeedbackEmitter suspends and resumes inside that coroutine; itemID and index are
        // forwarded unchanged.
        BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, continuation) -> HapticFeedbackEmitterKt.hapticFeedbackEmitter(viewModel, itemID, index, continuation));
    }

    @Override public void insert(int itemID, int index) {
        BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, continuation) -> HapticPulseEmitterKt.hapticPulseEmitter(viewModel, itemID, index, continuation));
    }

    @Override public void move(int itemID, int index) {
        BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, continuation) -> HapticVibrationEmitterKt.hapticVibrationEmitter(viewModel, itemID, index, continuation));
    }

    /**
     * No item arguments are involved here: only the view model and the continuation reach
     * EmitSignalCoroutine.
     */
    public void refresh() {
        BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, continuation) -> EmitSignalCoroutineKt.EmitSignalCoroutine(viewModel, continuation));
    }

    /**
     * The boolean selected is forwarded as it is, where the other item calls pass an index.
     */
    @Override public void select(int itemID, boolean selected) {
        BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, continuation) -> EmitDataCoroutineKt.EmitDataCoroutine(viewModel, itemID, selected, continuation));
    }

    @Override public void update(int itemID, int index) {
        BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, continuation) -> EmitProgressCoroutineKt.EmitProgressCoroutine(viewModel, itemID, index, continuation));
    }
}
