/*
 * Forwards list-view callbacks to a ScreenViewModel2 by launching one coroutine per call in that
 * view model's viewModelScope, then returning without waiting. delete, insert and move hand the
 * item and index to top-level suspend functions. refresh, select and update build a fresh action
 * object on each call and invoke it with the coroutine's continuation. Coroutines that are still
 * running end when the scope is cancelled as the view model is cleared.
 */
package com.zoho.desk.platform.sdk.v2.ui.viewmodel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.zoho.desk.platform.binder.core.handlers.ZPListViewHandler;

public final class ScreenListViewHandler implements ZPListViewHandler {

    /**
     * Every launched coroutine uses this view model's scope, so the view model's lifetime bounds
     * theirs.
     */
    public final ScreenViewModel2 viewModel;

    public ScreenListViewHandler(ScreenViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override public void delete(int item, int index) {
        // item and index go to IntPairEmitter along with the continuation, so it suspends inside
        // the launched coroutine.
        BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, continuation) -> IntPairEmitterKt.IntPairEmitter(viewModel, item, index, continuation));
    }

    @Override public void insert(int item, int index) {
        BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, continuation) -> IntPairSenderKt.IntPairSender(viewModel, item, index, continuation));
    }

    @Override public void move(int item, int index) {
        BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, continuation) -> IntPairDispatcherKt.IntPairDispatcher(viewModel, item, index, continuation));
    }

    public void refresh() {
        // Each refresh builds its own SingletonRequestAction instance instead of reusing one.
        BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, continuation) -> new SingletonRequestAction(viewModel).invoke(continuation));
    }

    @Override public void select(int item, boolean selected) {
        // item and selected are captured by the action's constructor, so invoke receives only the
        // continuation.
        BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, continuation) -> new SetIntFlagAction(viewModel, item, selected).invoke(continuation));
    }

    @Override public void update(int item, int index) {
        BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, continuation) -> new IntPairAction(viewModel, item, index).invoke(continuation));
    }
}
