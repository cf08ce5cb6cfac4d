/*
 * Connects a suspended camera animation to the map. When a map arrives, the stored update, padding
 * and continuation are handed to NodeFactory.animateCamera. A cancellation resumes the
 * continuation with a CancellationException failure. A null map does both: it fails the
 * continuation and then throws IllegalStateException back to whoever delivered it.
 */
package app.map;

import java.util.concurrent.CancellationException;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Result;
import kotlin.ResultKt;

public final class AnimateCameraCallback implements CameraAnimationTarget {

   /**
    * Passed on to NodeFactory.animateCamera when a map is present, so resuming it on that path is
    * left to that call.
    */
   public final CancellableContinuation continuation;
   public final NodeFactory owner;
   public final CameraUpdate update;
   public final int padding;


   public AnimateCameraCallback(CancellableContinuation continuation, NodeFactory owner, CameraUpdate update, int padding) {
      this.continuation = continuation;
      this.owner = owner;
      this.update = update;
      this.padding = padding;
   }

   @Override
   public final void onMapAvailable(GoogleMap map) {
      CancellableContinuation continuation = this.continuation;
      if(map == null) {
         Result.Companion resultCompanion = Result.Companion;
         // The continuation is failed before the throw so that the suspended caller is not left
         // waiting while the exception unwinds this callback.
         continuation.resumeWith(ResultKt.createFailure(new CancellationException("internal error; no GoogleMap available")));
         throw new IllegalStateException("internal error; no GoogleMap available to animate position");
      } else {
         NodeFactory owner = this.owner;
         CameraUpdate update = this.update;
         int padding = this.padding;
         NodeFactory.animateCamera(owner, map, update, padding, continuation);
      }
   }

   @Override
   public final void onCancel() {
      Result.Companion resultCompanion = Result.Companion;
      // createFailure wraps the exception, so resumeWith makes it surface as a thrown
      // CancellationException at the suspension point.
      Object failure = ResultKt.createFailure(new CancellationException("Animation cancelled"));
      this.continuation.resumeWith(failure);
   }
}
