package com.zoho.desk.ui.datetimepicker;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int zd_dt_ic_next = 0x7f080d71;
        public static int zd_dt_ic_previous = 0x7f080d70;
    }

    public static final class id {
        public static int z_desk_sdk_dt_picker_day_view = 0x7f0a0d70;
    }
}
