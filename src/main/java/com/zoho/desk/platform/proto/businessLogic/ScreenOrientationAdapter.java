/*
 * Wire EnumAdapter that maps integers to ScreenOrientation constants, forwarding the class, syntax
 * and given orientation to the base constructor.
 */
package com.zoho.desk.platform.proto.businessLogic;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.zoho.desk.platform.proto.businessLogic.SetOrientation.ScreenOrientation;

import kotlin.reflect.KClass;

public final class ScreenOrientationAdapter extends EnumAdapter<ScreenOrientation> {
 public ScreenOrientationAdapter(KClass<ScreenOrientation> kclass, Syntax syntax,
     ScreenOrientation screenOrientation) {
  super(kclass, syntax, screenOrientation);
 }

 /**
  * Numbers 0 to 5 map in order from UNSPECIFIED to LOCKED, so 2 gives LANDSCAPE and 4 gives
  * SENSOR_LANDSCAPE; 6 or any negative number returns null.
  */
 @Override public ScreenOrientation fromValue(int value) {
  switch (value) {
   case 0:
    return ScreenOrientation.UNSPECIFIED;
   case 1:
    return ScreenOrientation.PORTRAIT;
   case 2:
    return ScreenOrientation.LANDSCAPE;
   case 3:
    return ScreenOrientation.SENSOR_PORTRAIT;
   case 4:
    return ScreenOrientation.SENSOR_LANDSCAPE;
   case 5:
    return ScreenOrientation.LOCKED;
   default:
    return null;
  }
 }
}
