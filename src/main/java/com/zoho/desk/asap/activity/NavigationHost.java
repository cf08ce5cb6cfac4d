/*
 * Member-less singleton; INSTANCE is its only shared reference.
 */
package com.zoho.desk.asap.activity;

public final class NavigationHost {
    public static final NavigationHost INSTANCE = new NavigationHost();
}
