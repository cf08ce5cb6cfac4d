package com.zoho.platform.core;

public final class R {
    // Private to prevent instantiation
    private R() { }
}
