package app.map;

import android.content.Context;
import androidx.lifecycle.t;
import app.crypto.keys.Disposable;
import events.MapLifecycleObserver;

/**
 * When disposed, releases both the lifecycle observer and the component callbacks for a map.
 */
public final class MapLifecycleDisposable implements Disposable {

   public final t lifecycle;
   public final MapLifecycleObserver lifecycleObserver;
   public final Context context;
   public final ChipListBinder componentCallbacks;


   public MapLifecycleDisposable(t lifecycle, MapLifecycleObserver lifecycleObserver, Context context, ChipListBinder componentCallbacks) {
      this.lifecycle = lifecycle;
      this.lifecycleObserver = lifecycleObserver;
      this.context = context;
      this.componentCallbacks = componentCallbacks;
   }

   /**
    * The callbacks object must be the same instance that was registered on this context.
    */
   @Override
   public final void dispose() {
      this.lifecycle.c(this.lifecycleObserver);
      this.context.unregisterComponentCallbacks(this.componentCallbacks);
   }
}
