/*
 * Wire EnumAdapter decoding SheetState numbers; the constructor passes its arguments straight to
 * the base class.
 */
package com.zoho.desk.platform.proto.businessLogic;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.zoho.desk.platform.proto.businessLogic.ToggleUI.SheetState;

import kotlin.reflect.KClass;

public final class SheetStateAdapter extends EnumAdapter<SheetState> {
 public SheetStateAdapter(KClass<SheetState> kclass, Syntax syntax, SheetState sheetState) {
  super(kclass, syntax, sheetState);
 }

 /**
  * Only two numbers are known: 0 is show and 1 is hide, and anything else gives null.
  */
 @Override public SheetState fromValue(int value) {
  switch (value) {
   case 0:
    return SheetState.show;
   case 1:
    return SheetState.hide;
   default:
    return null;
  }
 }
}
