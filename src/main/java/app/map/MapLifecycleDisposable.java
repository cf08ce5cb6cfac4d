/*
 * Undoes two registrations when a Compose DisposableEffect leaves. It removes a lifecycle observer
 * from its Lifecycle and unregisters ComponentCallbacks from a Context. The observer and callbacks
 * given must be the same instances that were registered, or they stay attached after dispose.
 */
package app.map;

import android.content.ComponentCallbacks;
import android.content.Context;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class MapLifecycleDisposable implements DisposableEffectResult {

   public final Lifecycle lifecycle;
   public final LifecycleObserver lifecycleObserver;
   public final Context context;
   public final ComponentCallbacks componentCallbacks;


   public MapLifecycleDisposable(Lifecycle lifecycle, LifecycleObserver lifecycleObserver, Context context, ComponentCallbacks componentCallbacks) {
      this.lifecycle = lifecycle;
      this.lifecycleObserver = lifecycleObserver;
      this.context = context;
      this.componentCallbacks = componentCallbacks;
   }

   @Override
   public final void dispose() {
      this.lifecycle.removeObserver(this.lifecycleObserver);
      this.context.unregisterComponentCallbacks(this.componentCallbacks);
   }
}
