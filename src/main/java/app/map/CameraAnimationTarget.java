/*
 * Receives either the map, which may be null, or a notice that the wait was cancelled.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;

public interface CameraAnimationTarget {

   void onCancel();

   void onMapAvailable(GoogleMap map);
}
