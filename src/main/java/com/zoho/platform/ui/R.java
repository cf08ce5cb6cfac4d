package com.zoho.platform.ui;

public final class R {
    private R() {}
}
