/*
 * Wire EnumAdapter that turns numbers into ZPPlayMode constants; the constructor forwards all
 * three arguments to the base class.
 */
package com.zoho.desk.platform.proto.businessLogic;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.zoho.desk.platform.proto.businessLogic.ZPMediaPlayerUIAction.ZPPlayMedia.ZPPlayMode;

import kotlin.reflect.KClass;

public final class PlayModeAdapter extends EnumAdapter<ZPPlayMode> {
 public PlayModeAdapter(KClass<ZPPlayMode> kclass, Syntax syntax, ZPPlayMode zpPlayMode) {
  super(kclass, syntax, zpPlayMode);
 }

 /**
  * 0 is toggle, 1 play and 2 pause; 3 or -1 returns null.
  */
 @Override public ZPPlayMode fromValue(int value) {
  switch (value) {
   case 0:
    return ZPPlayMode.toggle;
   case 1:
    return ZPPlayMode.play;
   case 2:
    return ZPPlayMode.pause;
   default:
    return null;
  }
 }
}
