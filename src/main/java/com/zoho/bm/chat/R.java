package com.zoho.bm.chat;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int popup_animation_ltr = 2130772016;
        public static int popup_animation_ltr_closing = 2130772017;
        public static int popup_animation_rtl = 2130772018;
        public static int popup_animation_rtl_closing = 2130772019;
    }

    public static final class color {
        public static int desk_widget_labelled_spinner_error = 2131099789;
        public static int zd_gc_error_bg = 2131100861;
    }

    public static final class dimen {
        public static int brand_label_size = 2131165271;
        public static int chat_input_height = 2131165285;
        public static int chat_send_button = 2131165286;
        public static int corner_radius = 2131165298;
        public static int end_chat_corner_radius = 2131165353;
        public static int end_chat_description_font_size = 2131165354;
        public static int end_chat_title_font_size = 2131165355;
        public static int input_box_height = 2131165408;
        public static int more_option_text_size = 2131165844;
        public static int navigation_bar_title_size = 2131166043;
        public static int padding = 2131166063;
        public static int popup_padding = 2131166078;
    }

    public static final class drawable {
        public static int agent_transfer = 2131230846;
        public static int agent_transfer_inactive = 2131230847;
        public static int chat_box_rounded_bg = 2131230864;
        public static int chat_box_rounded_bg_stroke = 2131230865;
        public static int welcome_wave = 2131231179;
        public static int zd_attachment = 2131231182;
        public static int zd_baseline_arrow_back_24 = 2131231187;
        public static int zd_close = 2131231202;
        public static int zd_end_chat_icon = 2131231212;
        public static int zd_export_chat_icon = 2131231213;
        public static int zd_gc_agent_selector = 2131231220;
        public static int zd_gc_baseline_camera_icon = 2131231222;
        public static int zd_gc_baseline_file_icon = 2131231223;
        public static int zd_gc_baseline_gallery_icon = 2131231224;
        public static int zd_gc_baseline_send = 2131231225;
        public static int zd_gc_baseline_send_bg = 2131231226;
        public static int zd_gc_baseline_send_icon = 2131231227;
        public static int zd_gc_baseline_send_inactive = 2131231228;
        public static int zd_gc_desk_icon = 2131231230;
        public static int zd_gc_error_info_bg = 2131231231;
        public static int zd_gc_input_box_bg = 2131231232;
        public static int zd_gc_send_selector = 2131231234;
        public static int zd_menu = 2131231252;
        public static int zd_more_icon = 2131231253;
        public static int zd_reinit = 2131231265;
        public static int zd_reinit_chat_icon = 2131231266;
        public static int zd_restart_conversation = 2131231268;
    }

    public static final class id {
        public static int activity_root = 2131361867;
        public static int attachment = 2131361896;
        public static int attachment_area = 2131361898;
        public static int attachment_part = 2131361899;
        public static int attachment_view = 2131361900;
        public static int chat_action = 2131361955;
        public static int chat_area = 2131361956;
        public static int chat_bg = 2131361957;
        public static int chat_box = 2131361958;
        public static int chat_group = 2131361959;
        public static int close_widget = 2131361970;
        public static int description = 2131362015;
        public static int desk_appbar = 2131362021;
        public static int desk_toolbar = 2131362022;
        public static int dummy_list = 2131362051;
        public static int end_chat = 2131362065;
        public static int end_chat_icon = 2131362066;
        public static int end_chat_text = 2131362067;
        public static int export_chat_divider = 2131362132;
        public static int helpcenter_title = 2131362187;
        public static int hint = 2131362193;
        public static int imageCamera = 2131362207;
        public static int imageFile = 2131362208;
        public static int imageGallery = 2131362209;
        public static int input_area = 2131362220;
        public static int input_group = 2131362224;
        public static int layoutCamera = 2131362247;
        public static int layoutDocument = 2131362248;
        public static int layoutGallery = 2131362249;
        public static int line = 2131362257;
        public static int loader = 2131362268;
        public static int loader_progress = 2131362269;
        public static int menu = 2131362308;
        public static int more_option = 2131362322;
        public static int more_option_layout = 2131362323;
        public static int placeholder = 2131362412;
        public static int powered_by_asap = 2131362438;
        public static int proceed = 2131362443;
        public static int progress_loader = 2131362448;
        public static int re_init = 2131362454;
        public static int reinit_chat_icon = 2131362457;
        public static int reinit_chat_text = 2131362458;
        public static int reinit_icon = 2131362459;
        public static int reload_chat = 2131362460;
        public static int restart = 2131362468;
        public static int send_bg = 2131362519;
        public static int send_button = 2131362520;
        public static int send_icon = 2131362521;
        public static int textCamera = 2131362593;
        public static int textDocument = 2131362594;
        public static int textGallery = 2131362596;
        public static int title = 2131362621;
        public static int top_space = 2131362630;
        public static int transfer_to_agent = 2131362633;
        public static int voice = 2131362671;
        public static int voice_text = 2131362672;
        public static int wave_icon = 2131362673;
        public static int welcome_view = 2131362675;
    }

    public static final class layout {
        public static int activity_zdbmchat = 2131558435;
        public static int bm_top_bar_more_option = 2131558443;
        public static int custom_attachment_options_layout = 2131558461;
        public static int end_chat_pop_up = 2131558479;
        public static int fragment_bm_chat = 2131558490;
        public static int gc_only_action_layout = 2131558494;
    }

    public static final class menu {
        public static int gc_activity_menu = 2131689473;
    }

    public static final class string {
        public static int asap = 2131952014;
        public static int audio = 2131952015;
        public static int camera = 2131952029;
        public static int documents = 2131952060;
        public static int files = 2131952122;
        public static int gallery = 2131952123;
        public static int hello_blank_fragment = 2131952124;
        public static int powered_by = 2131952307;
        public static int wave_icon = 2131952327;
    }

    public static final class xml {
        public static int file_paths = 2132148227;
    }
}
