/*
 * Wire EnumAdapter converting numbers to ZPSnackBarDuration, with the class, syntax and given
 * duration forwarded unchanged to the base constructor.
 */
package com.zoho.desk.platform.proto.businessLogic;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.zoho.desk.platform.proto.businessLogic.ShowSnackBar.ZPSnackBarDuration;

import kotlin.reflect.KClass;

public final class SnackBarDurationAdapter extends EnumAdapter<ZPSnackBarDuration> {
 public SnackBarDurationAdapter(KClass<ZPSnackBarDuration> kclass, Syntax syntax,
     ZPSnackBarDuration zpSnackBarDuration) {
  super(kclass, syntax, zpSnackBarDuration);
 }

 /**
  * 0 is Short, 1 Long and 2 Indefinite; a number outside 0 to 2, such as 3, returns null.
  */
 @Override public ZPSnackBarDuration fromValue(int value) {
  switch (value) {
   case 0:
    return ZPSnackBarDuration.Short;
   case 1:
    return ZPSnackBarDuration.Long;
   case 2:
    return ZPSnackBarDuration.Indefinite;
   default:
    return null;
  }
 }
}
