/*
 * Converts wire integers of the navigation presentation style enum for Wire's EnumAdapter: 0
 * becomes FULL_SCREEN and 1 becomes ALERT.
 */
package com.zoho.desk.platform.proto.navigation;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class PresentationStyleAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        NavigationPath.PresentationStyle.Companion.getClass();
        if (i == 0) {
            return NavigationPath.PresentationStyle.FULL_SCREEN;
        }
        if (i != 1) {
            return null;
        }
        return NavigationPath.PresentationStyle.ALERT;
    }

    /**
     * Hands the Kotlin class, the proto syntax and the given identity constant unchanged to
     * EnumAdapter.
     */
    public PresentationStyleAdapter(KClass kClass, Syntax syntax, NavigationPath.PresentationStyle presentationStyle) {
        super(kClass, syntax, presentationStyle);
    }
}
