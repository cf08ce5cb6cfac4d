/*
 * Immutable value holding ten map UI toggles. The constructor fills unspecified arguments with
 * true through a bitmask, and equals, hashCode and toString all cover the same ten fields.
 * Instances built from different masks therefore compare equal when the resulting flags match. The
 * indoor level picker and tilt gesture flags take no argument and are always true.
 */
package app.map;

import java.util.Objects;

public final class MapUiSettings {

   public final boolean compassEnabled;
   public final boolean indoorLevelPickerEnabled;
   public final boolean mapToolbarEnabled;
   public final boolean myLocationButtonEnabled;
   public final boolean rotationGesturesEnabled;
   public final boolean scrollGesturesEnabled;
   public final boolean scrollGesturesEnabledDuringRotateOrZoom;
   public final boolean tiltGesturesEnabled;
   public final boolean zoomControlsEnabled;
   public final boolean zoomGesturesEnabled;


   // Each set bit in defaultsMask replaces the matching argument with its default, true.
   public MapUiSettings(boolean compassEnabled, boolean mapToolbarEnabled, boolean myLocationButtonEnabled, boolean rotationGesturesEnabled, boolean scrollGesturesEnabled, boolean scrollGesturesEnabledDuringRotateOrZoom, boolean zoomControlsEnabled, boolean zoomGesturesEnabled, int defaultsMask) {
      // Bits follow argument position: 1 compass, 4 toolbar, 8 my-location button, 16 rotation, 32
      // scroll, 64 scroll during rotate or zoom, 256 zoom controls and 512 zoom gestures; 2 and
      // 128 are not tested here. Example: mask 36 (4 + 32) with every argument false yields
      // toolbar and scroll true and the rest false.
      if((defaultsMask & 1) != 0) {
         compassEnabled = true;
      }

      // Same rule as the compass branch, written as an OR: a set bit forces true and a clear bit
      // keeps the caller's value.
      mapToolbarEnabled = (defaultsMask & 4) != 0 || mapToolbarEnabled;
      myLocationButtonEnabled = (defaultsMask & 8) != 0 || myLocationButtonEnabled;
      rotationGesturesEnabled = (defaultsMask & 16) != 0 || rotationGesturesEnabled;
      scrollGesturesEnabled = (defaultsMask & 32) != 0 || scrollGesturesEnabled;
      scrollGesturesEnabledDuringRotateOrZoom = (defaultsMask & 64) != 0 || scrollGesturesEnabledDuringRotateOrZoom;
      zoomControlsEnabled = (defaultsMask & 256) != 0 || zoomControlsEnabled;
      // True when bit 512 is clear, meaning the caller's value is used; the next line negates it
      // to get the forcing condition.
      boolean zoomGesturesGiven = (defaultsMask & 512) == 0;
      zoomGesturesEnabled = !zoomGesturesGiven || zoomGesturesEnabled;
      this.compassEnabled = compassEnabled;
      this.indoorLevelPickerEnabled = true;
      this.mapToolbarEnabled = mapToolbarEnabled;
      this.myLocationButtonEnabled = myLocationButtonEnabled;
      this.rotationGesturesEnabled = rotationGesturesEnabled;
      this.scrollGesturesEnabled = scrollGesturesEnabled;
      this.scrollGesturesEnabledDuringRotateOrZoom = scrollGesturesEnabledDuringRotateOrZoom;
      this.tiltGesturesEnabled = true;
      this.zoomControlsEnabled = zoomControlsEnabled;
      this.zoomGesturesEnabled = zoomGesturesEnabled;
   }

   @Override
   public final boolean equals(Object other) {
      // A null or non-MapUiSettings argument yields false, since instanceof is false for null.
      boolean isSettings = other instanceof MapUiSettings;
      boolean result = false;
      if(!isSettings) {
         return result;
      } else {
         MapUiSettings settings = (MapUiSettings)other;
         // All ten fields must match; the zoom-gesture check is split out but still has to hold
         // for a true result.
         if(this.compassEnabled == settings.compassEnabled && this.indoorLevelPickerEnabled == settings.indoorLevelPickerEnabled && this.mapToolbarEnabled == settings.mapToolbarEnabled && this.myLocationButtonEnabled == settings.myLocationButtonEnabled && this.rotationGesturesEnabled == settings.rotationGesturesEnabled && this.scrollGesturesEnabled == settings.scrollGesturesEnabled && this.scrollGesturesEnabledDuringRotateOrZoom == settings.scrollGesturesEnabledDuringRotateOrZoom && this.tiltGesturesEnabled == settings.tiltGesturesEnabled && this.zoomControlsEnabled == settings.zoomControlsEnabled) {
            boolean ownZoomGestures = this.zoomGesturesEnabled;
            boolean otherZoomGestures = settings.zoomGesturesEnabled;
            if(ownZoomGestures == otherZoomGestures) {
               result = true;
            }
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Objects.hash boxes the ten flags in the same fields equals compares, so equal instances
      // hash alike.
      return Objects.hash(this.compassEnabled, this.indoorLevelPickerEnabled, this.mapToolbarEnabled, this.myLocationButtonEnabled, this.rotationGesturesEnabled, this.scrollGesturesEnabled, this.scrollGesturesEnabledDuringRotateOrZoom, this.tiltGesturesEnabled, this.zoomControlsEnabled, this.zoomGesturesEnabled);
   }

   /**
    * The result reads "MapUiSettings(compassEnabled=..., ...)", the last value followed by the closing ')'.
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MapUiSettings(compassEnabled=");
      builder.append(this.compassEnabled);
      builder.append(", indoorLevelPickerEnabled=");
      builder.append(this.indoorLevelPickerEnabled);
      builder.append(", mapToolbarEnabled=");
      builder.append(this.mapToolbarEnabled);
      builder.append(", myLocationButtonEnabled=");
      builder.append(this.myLocationButtonEnabled);
      builder.append(", rotationGesturesEnabled=");
      builder.append(this.rotationGesturesEnabled);
      builder.append(", scrollGesturesEnabled=");
      builder.append(this.scrollGesturesEnabled);
      builder.append(", scrollGesturesEnabledDuringRotateOrZoom=");
      builder.append(this.scrollGesturesEnabledDuringRotateOrZoom);
      builder.append(", tiltGesturesEnabled=");
      builder.append(this.tiltGesturesEnabled);
      builder.append(", zoomControlsEnabled=");
      builder.append(this.zoomControlsEnabled);
      builder.append(", zoomGesturesEnabled=");
      return builder.append(this.zoomGesturesEnabled).append(')').toString();
   }
}
