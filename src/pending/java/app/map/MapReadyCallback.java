package app.map;

import kotlin.Result;
import kotlin.coroutines.SafeContinuation;
import maps.listeners.GoogleMap;
import maps.listeners.OnMapReadyCallback;

public final class MapReadyCallback implements OnMapReadyCallback {

   public final SafeContinuation continuation;


   public MapReadyCallback(SafeContinuation continuation) {
      this.continuation = continuation;
   }

   /**
    * Resumes the suspended caller with the ready map. Resuming a SafeContinuation a second time
    * throws IllegalStateException.
    */
   @Override
   public final void onMapReady(GoogleMap map) {
      SafeContinuation continuation = this.continuation;
      int resultCompanion = Result.b;
      continuation.resumeWith(map);
   }
}
