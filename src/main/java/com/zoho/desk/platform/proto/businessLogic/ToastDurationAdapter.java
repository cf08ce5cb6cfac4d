/*
 * Wire EnumAdapter mapping numbers to ZPToastDuration, forwarding its three constructor arguments
 * to the base class untouched.
 */
package com.zoho.desk.platform.proto.businessLogic;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.zoho.desk.platform.proto.businessLogic.ShowToast.ZPToastDuration;

import kotlin.reflect.KClass;

public final class ToastDurationAdapter extends EnumAdapter<ZPToastDuration> {
 public ToastDurationAdapter(KClass<ZPToastDuration> kclass, Syntax syntax,
     ZPToastDuration zpToastDuration) {
  super(kclass, syntax, zpToastDuration);
 }

 /**
  * 0 is Short and 1 is Long; unlike the snack bar adapter there is no case 2, so 2 returns null.
  */
 @Override public ZPToastDuration fromValue(int value) {
  switch (value) {
   case 0:
    return ZPToastDuration.Short;
   case 1:
    return ZPToastDuration.Long;
   default:
    return null;
  }
 }
}
