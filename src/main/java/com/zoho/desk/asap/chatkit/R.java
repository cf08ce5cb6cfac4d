package com.zoho.desk.asap.chatkit;

public final class R {
    private R() {}

    public static final class color {
        public static int zd_gc_error_bg = 2131100861;
        public static int desk_widget_labelled_spinner_error = 2131099789;
    }
    public static final class drawable {
        public static int zd_gc_baseline_send = 2131231225;
        public static int zd_gc_error_info_bg = 2131231231;
        public static int zd_gc_input_box_bg = 2131231232;

        public static int zd_gc_menu = 2131231233;
        public static int zd_gc_baseline_send_inactive = 2131231228;
        public static int zd_gc_send_selector = 2131231234;
    }
}
