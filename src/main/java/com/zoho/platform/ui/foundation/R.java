package com.zoho.platform.ui.foundation;

public final class R {
    private R() {}
}
