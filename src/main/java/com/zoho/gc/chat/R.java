package com.zoho.gc.chat;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int popup_animation_ltr = 0x7f010030;
        public static int popup_animation_ltr_closing = 0x7f010031;
        public static int popup_animation_rtl = 0x7f010032;
        public static int popup_animation_rtl_closing = 0x7f010033;
    }

    public static final class color {
        public static int desk_widget_labelled_spinner_error = 0x7f06008d;
        public static int zd_gc_error_bg = 0x7f0604bd;
    }

    public static final class dimen {
        public static int brand_label_size = 0x7f070057;
        public static int chat_input_height = 0x7f070065;
        public static int chat_send_button = 0x7f070066;
        public static int corner_radius = 0x7f070072;
        public static int end_chat_corner_radius = 0x7f0700a9;
        public static int end_chat_description_font_size = 0x7f0700aa;
        public static int end_chat_title_font_size = 0x7f0700ab;
        public static int input_box_height = 0x7f0700e0;
        public static int more_option_text_size = 0x7f070294;
        public static int navigation_bar_title_size = 0x7f07035b;
        public static int padding = 0x7f07036f;
        public static int popup_padding = 0x7f07037e;
    }

    public static final class drawable {
        public static int agent_transfer = 0x7f08007e;
        public static int agent_transfer_inactive = 0x7f08007f;
        public static int chat_box_rounded_bg = 0x7f080090;
        public static int chat_box_rounded_bg_stroke = 0x7f080091;
        public static int skeleton_title_text_bg = 0x7f0801c3;
        public static int welcome_wave = 0x7f0801cb;
        public static int zd_attachment = 0x7f0801ce;
        public static int zd_baseline_arrow_back_24 = 0x7f0801d3;
        public static int zd_close = 0x7f0801e2;
        public static int zd_end_chat_icon = 0x7f0801ec;
        public static int zd_export_chat_icon = 0x7f0801ed;
        public static int zd_gc_agent_selector = 0x7f0801f4;
        public static int zd_gc_baseline_camera_icon = 0x7f0801f6;
        public static int zd_gc_baseline_file_icon = 0x7f0801f7;
        public static int zd_gc_baseline_gallery_icon = 0x7f0801f8;
        public static int zd_gc_baseline_send = 0x7f0801f9;
        public static int zd_gc_baseline_send_bg = 0x7f0801fa;
        public static int zd_gc_baseline_send_icon = 0x7f0801fb;
        public static int zd_gc_baseline_send_inactive = 0x7f0801fc;
        public static int zd_gc_desk_icon = 0x7f0801fe;
        public static int zd_gc_error_info_bg = 0x7f0801ff;
        public static int zd_gc_input_box_bg = 0x7f080200;
        public static int zd_gc_send_selector = 0x7f080202;
        public static int zd_menu = 0x7f080214;
        public static int zd_more_icon = 0x7f080215;
        public static int zd_reinit = 0x7f080221;
        public static int zd_reinit_chat_icon = 0x7f080222;
        public static int zd_restart_conversation = 0x7f080224;
    }

    public static final class id {
        public static int activity_root = 0x7f0a004b;
        public static int chat_area = 0x7f0a00a4;
        public static int chat_bg = 0x7f0a00a5;
        public static int desk_appbar = 0x7f0a00e5;
        public static int desk_toolbar = 0x7f0a00e6;
        public static int end_chat = 0x7f0a0111;
        public static int end_chat_icon = 0x7f0a0112;
        public static int end_chat_text = 0x7f0a0113;
        public static int export_chat = 0x7f0a0153;
        public static int export_chat_divider = 0x7f0a0154;
        public static int export_chat_icon = 0x7f0a0155;
        public static int export_chat_text = 0x7f0a0156;
        public static int helpcenter_title = 0x7f0a018b;
        public static int helpcenter_title_shimmer = 0x7f0a018c;
        public static int language_option = 0x7f0a01c2;
        public static int language_option_layout = 0x7f0a01c3;
        public static int line = 0x7f0a01d1;
        public static int loader = 0x7f0a01dc;
        public static int more_option = 0x7f0a0212;
        public static int more_option_layout = 0x7f0a0213;
        public static int placeholder = 0x7f0a026c;
        public static int powered_by_asap = 0x7f0a0286;
        public static int reinit_chat_divider = 0x7f0a0298;
        public static int reinit_chat_icon = 0x7f0a0299;
        public static int reinit_chat_text = 0x7f0a029a;
        public static int reload_chat = 0x7f0a029c;
        public static int restart = 0x7f0a02a4;
        public static int top_space = 0x7f0a0346;
        public static int transfer_to_agent = 0x7f0a0349;
        public static int transfer_to_agent_box = 0x7f0a034a;
    }

    public static final class layout {
        public static int activity_zdgcchat = 0x7f0d0024;
        public static int fragment_gc_chat = 0x7f0d005b;
        public static int gc_top_bar_more_option = 0x7f0d005f;
    }

    public static final class menu {
        public static int gc_activity_menu = 0x7f0f0001;
    }

    public static final class string {
        public static int asap = 0x7f13018e;
        public static int audio = 0x7f13018f;
        public static int camera = 0x7f13019d;
        public static int documents = 0x7f1301bc;
        public static int files = 0x7f1301fa;
        public static int gallery = 0x7f1301fb;
        public static int hello_blank_fragment = 0x7f1301fc;
        public static int powered_by = 0x7f1302b3;
        public static int wave_icon = 0x7f1302c7;
    }

    public static final class xml {
        public static int file_paths = 0x7f160003;
    }
}
