package com.zoho.desk.platform.sdk.v2.ui.viewmodel;

import coroutines.CoroutineLauncher;

import com.zoho.desk.platform.binder.core.handlers.ZPListViewHandler;

/**
 * Like ItemListViewHandler, but driven by a RefreshableScreenViewModel. Every callback hands its
 * arguments to a new coroutine block and returns before that block runs.
 */
public final class ScreenListViewHandler implements ZPListViewHandler {

    public final ScreenViewModel2 viewModel;

    public ScreenListViewHandler(ScreenViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The item and index values are not checked here and pass straight into the coroutine.
     */
    @Override public void delete(int item, int index) {
        CoroutineLauncher.launch$default(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            null,
            null,
            new IntPairEmitter(viewModel, item, index, null),
            3);
    }

    @Override public void insert(int item, int index) {
        CoroutineLauncher.launch$default(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            null,
            null,
            new IntPairSender(viewModel, item, index, null),
            3);
    }

    @Override public void move(int item, int index) {
        CoroutineLauncher.launch$default(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            null,
            null,
            new IntPairDispatcher(viewModel, item, index, null),
            3);
    }

    /**
     * Refresh takes no arguments. Work launched in the view model scope is cancelled when the view
     * model is cleared.
     */
    @Override public void refresh() {
        CoroutineLauncher.launch$default(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            null,
            null,
            new SingletonRequestAction(viewModel, null),
            3);
    }

    @Override public void select(int item, boolean selected) {
        CoroutineLauncher.launch$default(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            null,
            null,
            new SetIntFlagAction(viewModel, item, selected, null),
            3);
    }

    @Override public void update(int item, int index) {
        CoroutineLauncher.launch$default(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            null,
            null,
            new IntPairAction(viewModel, item, index, null),
            3);
    }
}
