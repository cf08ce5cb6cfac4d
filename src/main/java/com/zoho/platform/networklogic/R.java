package com.zoho.platform.networklogic;

public final class R {
    private R() {
    }
}
