package com.zoho.platform.protolibrary;

public final class R {
    private R() { }
}
