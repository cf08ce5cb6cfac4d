/*
 * Signals an enum tag with no matching constant. The message names the tag and the Java class
 * behind the Kotlin class, and the tag is kept in field a.
 */
package com.squareup.wire;

import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class r_2 extends IllegalArgumentException {
    public final int a;

    public r_2(int tag, KClass kClass) {
        super(ChatAdapterUtils.newBuilderWithIntAndString("Unknown enum tag ", tag, " for ").append(kClass != null ? JvmClassMappingKt.b(kClass).getName() : null).toString());
        this.a = tag;
    }
}
