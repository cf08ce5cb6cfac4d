/*
 * Guards a running animation against a map swap. A non-null replacement map throws
 * IllegalStateException, a null one stops the animation on the held map, and cancellation does
 * nothing.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;

public final class MapChangeGuard implements CameraAnimationTarget {

   public final GoogleMap map;


   public MapChangeGuard(GoogleMap map) {
      this.map = map;
   }

   @Override
   public final void onMapAvailable(GoogleMap newMap) {
      if(newMap != null) {
         throw new IllegalStateException("New GoogleMap unexpectedly set while an animation was still running");
      } else {
         this.map.stopAnimation();
      }
   }

   @Override
   public final void onCancel() {}
}
