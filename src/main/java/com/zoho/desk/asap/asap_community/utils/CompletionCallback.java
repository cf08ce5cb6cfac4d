/*
 * Single-method callback whose onComplete takes no arguments and returns nothing, so a lambda can
 * implement it.
 */
package com.zoho.desk.asap.asap_community.utils;

public interface CompletionCallback {
    void onComplete();
}
