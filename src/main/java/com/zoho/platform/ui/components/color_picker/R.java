package com.zoho.platform.ui.components.color_picker;

public final class R {
    private R() {}
}
