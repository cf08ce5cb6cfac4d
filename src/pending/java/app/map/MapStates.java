/*
 * Holds seven observable state slots for a map screen. Each slot is created by
 * ComposerUtils.mutableStateOf with the same ComposerEmpty policy and seeded from shared defaults
 * on ChipItem, ActionHandler2 and CheckboxView. Every new instance starts from those defaults. The
 * fields are final, so values change only through the state objects, never by reassigning a field.
 */
package app.map;

import app.crypto.keys.ComposerEmpty;
import app.crypto.keys.ComposerUtils;
import app.crypto.keys.MutableState2;

public final class MapStates {
   public final MutableState2 mapSettings;
   public final MutableState2 cameraPosition;
   public final MutableState2 mapType;
   public final MutableState2 markerState;
   public final MutableState2 mapPadding;
   public final MutableState2 locationUpdates;
   public final MutableState2 overlayState;


   public MapStates() {
      ChipItem settingsDefault = ChipItem.INSTANCE;
      ComposerEmpty policy = ComposerEmpty.INSTANCE;
      this.mapSettings = ComposerUtils.mutableStateOf(settingsDefault, policy);
      this.cameraPosition = ComposerUtils.mutableStateOf(ActionHandler2.defaultCameraPosition, policy);
      this.mapType = ComposerUtils.mutableStateOf(ActionHandler2.defaultMapType, policy);
      this.markerState = ComposerUtils.mutableStateOf(CheckboxView.defaultMarkerState, policy);
      this.mapPadding = ComposerUtils.mutableStateOf(CheckboxView.defaultMapPadding, policy);
      this.locationUpdates = ComposerUtils.mutableStateOf(ActionHandler2.defaultLocationUpdates, policy);
      this.overlayState = ComposerUtils.mutableStateOf(ActionHandler2.defaultOverlayState, policy);
   }
}
