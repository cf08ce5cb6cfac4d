package app.map;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class MapReadyCallback implements OnMapReadyCallback {

   public final Continuation<GoogleMap> continuation;


   public MapReadyCallback(Continuation<GoogleMap> continuation) {
      this.continuation = continuation;
   }

   /**
    * Resumes the suspended caller with the ready map (a successful Result holds the map itself).
    * Resuming a suspendCoroutine continuation a second time throws IllegalStateException.
    */
   @Override
   public final void onMapReady(GoogleMap map) {
      Continuation<GoogleMap> continuation = this.continuation;
      Result.Companion resultCompanion = Result.Companion;
      continuation.resumeWith(map);
   }
}
