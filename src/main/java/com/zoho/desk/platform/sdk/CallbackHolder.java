/*
 * Holds one Kotlin single-argument function in a public final field that the constructor sets.
 */
package com.zoho.desk.platform.sdk;

import kotlin.jvm.functions.Function1;

public final class CallbackHolder {
    public final Function1 callback;

    public CallbackHolder(Function1 callback) {
        this.callback = callback;
    }
}
