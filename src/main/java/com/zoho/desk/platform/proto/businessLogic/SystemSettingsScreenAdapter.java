/*
 * Wire EnumAdapter turning numbers into SystemSettingsScreen constants; its constructor only
 * forwards the class, syntax and given screen to the base class.
 */
package com.zoho.desk.platform.proto.businessLogic;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.SystemSettingsScreen;

import kotlin.reflect.KClass;

public final class SystemSettingsScreenAdapter extends EnumAdapter<SystemSettingsScreen> {
 public SystemSettingsScreenAdapter(KClass<SystemSettingsScreen> kclass, Syntax syntax,
     SystemSettingsScreen systemSettingsScreen) {
  super(kclass, syntax, systemSettingsScreen);
 }

 /**
  * Numbers 0 to 5 run from APP_DETAILS to LOCATION, so 1 gives APP_NOTIFICATIONS and 4 gives
  * MOBILE_DATA; 6 or -1 returns null.
  */
 @Override public SystemSettingsScreen fromValue(int value) {
  switch (value) {
   case 0:
    return SystemSettingsScreen.APP_DETAILS;
   case 1:
    return SystemSettingsScreen.APP_NOTIFICATIONS;
   case 2:
    return SystemSettingsScreen.WIFI;
   case 3:
    return SystemSettingsScreen.BLUETOOTH;
   case 4:
    return SystemSettingsScreen.MOBILE_DATA;
   case 5:
    return SystemSettingsScreen.LOCATION;
   default:
    return null;
  }
 }
}
