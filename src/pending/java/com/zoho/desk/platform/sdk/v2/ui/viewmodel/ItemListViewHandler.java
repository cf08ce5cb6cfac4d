package com.zoho.desk.platform.sdk.v2.ui.viewmodel;

import coroutines.CoroutineLauncher;

import com.zoho.desk.platform.binder.core.handlers.ZPListViewHandler;

/**
 * Each callback launches one coroutine in the view model's scope and returns before it runs, so
 * callers get no result or error back.
 */
public final class ItemListViewHandler implements ZPListViewHandler {

    public final ScreenViewModel viewModel;

    public ItemListViewHandler(ScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The coroutine is tied to the view model scope, so work still pending when the view model is
     * cleared is dropped.
     */
    @Override public void delete(int itemID, int index) {
        CoroutineLauncher.launch$default(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            null,
            null,
            new HapticFeedbackEmitter(viewModel, itemID, index, null),
            3);
    }

    @Override public void insert(int itemID, int index) {
        CoroutineLauncher.launch$default(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            null,
            null,
            new HapticPulseEmitter(viewModel, itemID, index, null),
            3);
    }

    @Override public void move(int itemID, int index) {
        CoroutineLauncher.launch$default(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            null,
            null,
            new HapticVibrationEmitter(viewModel, itemID, index, null),
            3);
    }

    @Override public void refresh() {
        CoroutineLauncher.launch$default(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            null,
            null,
            new EmitSignalCoroutine(viewModel, null),
            3);
    }

    /**
     * Each call builds a new coroutine block, so repeated calls each launch separate work.
     */
    @Override public void select(int itemID, boolean selected) {
        CoroutineLauncher.launch$default(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            null,
            null,
            new EmitDataCoroutine(viewModel, itemID, selected, null),
            3);
    }

    @Override public void update(int itemID, int index) {
        CoroutineLauncher.launch$default(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
            null,
            null,
            new EmitProgressCoroutine(viewModel, itemID, index, null),
            3);
    }
}
