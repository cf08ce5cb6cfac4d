/*
 * Decodes MediaType numbers as a Wire EnumAdapter, handing the class, syntax and given MediaType
 * to the base constructor unchanged.
 */
package com.zoho.desk.platform.proto.businessLogic;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.zoho.desk.platform.proto.businessLogic.ZPSystemPickerConfig.MediaType;

import kotlin.reflect.KClass;

public final class MediaTypeAdapter extends EnumAdapter<MediaType> {
 public MediaTypeAdapter(KClass<MediaType> kclass, Syntax syntax, MediaType mediaType) {
  super(kclass, syntax, mediaType);
 }

 /**
  * 0 gives all, 1 image and 2 video; any other number returns null.
  */
 @Override public MediaType fromValue(int value) {
  switch (value) {
   case 0:
    return MediaType.all;
   case 1:
    return MediaType.image;
   case 2:
    return MediaType.video;
   default:
    return null;
  }
 }
}
