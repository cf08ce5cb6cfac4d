/*
 * LifecycleOwner whose registry the constructor moves straight to RESUMED, so LiveData observers
 * bound to it are active at once without an Activity or Fragment.
 */
package com.zoho.bm.usecases;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ResumedLifecycleOwner implements LifecycleOwner {
    public final LifecycleRegistry lifecycleRegistry;

    public ResumedLifecycleOwner() {
        LifecycleRegistry registry = new LifecycleRegistry(this);
        registry.setCurrentState(Lifecycle.State.RESUMED);
        this.lifecycleRegistry = registry;
    }

    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}
