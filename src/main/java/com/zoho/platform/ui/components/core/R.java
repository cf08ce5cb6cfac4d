package com.zoho.platform.ui.components.core;

public final class R {
    private R() {}
}
