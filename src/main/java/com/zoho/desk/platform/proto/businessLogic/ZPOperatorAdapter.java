/*
 * Wire EnumAdapter that decodes ZPOperator numbers, with the constructor passing the class, syntax
 * and given operator on unchanged.
 */
package com.zoho.desk.platform.proto.businessLogic;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.zoho.desk.platform.proto.businessLogic.ZPExpression.ZPOperator;

import kotlin.reflect.KClass;

public final class ZPOperatorAdapter extends EnumAdapter<ZPOperator> {
 public ZPOperatorAdapter(KClass<ZPOperator> kclass, Syntax syntax, ZPOperator zpOperator) {
  super(kclass,  syntax, zpOperator);
 }

 /**
  * 0 is AND, 1 OR and 2 NOT; any other number returns null.
  */
 @Override public ZPOperator fromValue(int value) {
  switch (value) {
   case 0:
    return ZPOperator.AND;
   case 1:
    return ZPOperator.OR;
   case 2:
    return ZPOperator.NOT;
   default:
    return null;
  }
 }
}
