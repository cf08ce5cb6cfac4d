/*
 * Resolves wire integers of the navigation transition enum for Wire decoding, with 0, 1 and 2
 * mapping to PUSH, PRESENT and ROOT.
 */
package com.zoho.desk.platform.proto.navigation;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class TransitionTypeAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        NavigationPath.TransitionType.Companion.getClass();
        if (i == 0) {
            return NavigationPath.TransitionType.PUSH;
        }
        if (i == 1) {
            return NavigationPath.TransitionType.PRESENT;
        }
        // Every other integer returns null rather than a default, which leaves the unknown case to
        // Wire.
        if (i != 2) {
            return null;
        }
        return NavigationPath.TransitionType.ROOT;
    }

    public TransitionTypeAdapter(KClass kClass, Syntax syntax, NavigationPath.TransitionType transitionType) {
        super(kClass, syntax, transitionType);
    }
}
