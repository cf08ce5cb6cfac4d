package com.zoho.desk.filechooser;

public final class R {
    private R() {}

    public static final class attr {
        public static int mediaType = 2130969415;
        public static int path = 2130969522;
    }

    public static final class dimen {
        public static int navigation_bar_title_size = 2131166043;
        public static int edit_text_size = 2131165352;
        public static int time_text_size = 2131166100;
    }

    public static final class drawable {
        public static int num_grid = 2131231139;
        public static int wallpaper = 2131231178;
        public static int zd_baseline_arrow_back_24 = 2131231187;
        public static int zd_baseline_close_24 = 2131231188;
        public static int zd_baseline_music_note = 2131231189;
        public static int zd_baseline_pause_circle_filled_24 = 2131231190;
        public static int zd_baseline_play_circle_filled_24 = 2131231191;
        public static int zd_baseline_send_24 = 2131231192;
        public static int zd_done_icon = 2131231207;
        public static int zd_gc_baseline_button_bg = 2131231221;
        public static int zd_gc_baseline_send_icon = 2131231227;
        public static int zd_pause = 2131231255;
        public static int zd_pause_video = 2131231256;
        public static int zd_play = 2131231257;
        public static int zd_video_play = 2131231278;
    }

    public static final class id {
        public static int appBar = 2131361886;
        public static int desktoolbar = 2131362024;
        public static int deskhelptoolbar = 2131362023;
        public static int select = 2131362511;
        public static int tick_icon = 2131362615;
        public static int tick_bg = 2131362614;
        public static int send = 2131362517;
        public static int send_icon = 2131362521;
        public static int send_bg = 2131362519;
        public static int file_chooser_bg = 2131362137;
        public static int media_list = 2131362306;
        public static int preview = 2131362440;
        public static int detail_preview = 2131362025;
        public static int helpcenter_title = 2131362187;
        public static int video_preview = 2131362660;
        public static int audio_name = 2131361905;
        public static int audio_action_icon = 2131361901;
        public static int play_action = 2131362432;
        public static int zd_media_player = 2131362719;
        public static int play_status_icon = 2131362434;
        public static int timer = 2131362619;
        public static int audio_download_indicator = 2131361904;
        public static int video_download_indicator = 2131362659;
        public static int title = 2131362621;
        public static int image_detail_preview = 2131362211;
        public static int length = 2131362255;
        public static int top_space = 2131362630;
        public static int line = 2131362257;
        public static int info = 2131362219;
        public static int file_size = 2131362146;
        public static int loader = 2131362268;
        public static int play_icon = 2131362433;
        public static int crop_bg = 2131361995;
        public static int layout_root = 2131362250;
        public static int crop = 2131361994;
        public static int crop_icon = 2131361996;
        public static int cropper_bg = 2131361998;
        public static int crop_layout = 2131361997;
        public static int start_time = 2131362563;
        public static int end_time = 2131362069;
        public static int progress = 2131362445;
        public static int timmer = 2131362620;
        public static int controller = 2131361989;
        public static int audio_progress = 2131361907;
        public static int displayMessage = 2131362035;
    }

    public static final class layout {
        public static int activity_zdimage_crop = 2131558437;
        public static int zd_activity_file_chooser = 2131558585;
        public static int zd_activity_detailed_preview = 2131558584;
        public static int crop_grid = 2131558460;
        public static int zd_media_player_layout = 2131558619;
        public static int zd_media_audio_item = 2131558617;
        public static int zd_media_video_item = 2131558621;
        public static int zd_media_image_item = 2131558618;
        public static int zd_activity_image_preview = 2131558586;
        public static int zd_video_layout = 2131558633;
        public static int zd_media_type_other = 2131558620;
    }

    public static final class string {
        public static int ZohoDesk_FileChooser_Select = 2131951982;
        public static int provider_key = 2131952308;
    }

    public static final class styleable {
        public static int[] ZDMediaPlayer = {2130969415, 2130969522};
        public static int ZDMediaPlayer_mediaType = 0;
        public static int ZDMediaPlayer_path = 1;
    }

    public static final class xml {
        public static int zd_file_paths = 2132148230;
    }
}
