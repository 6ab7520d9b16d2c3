package com.brilavel.imageloader_lib;

public final class R {
    public static final class attr {
        public static final int font = 2130968779;
        public static final int fontProviderAuthority = 2130968781;
        public static final int fontProviderCerts = 2130968782;
        public static final int fontProviderFetchStrategy = 2130968783;
        public static final int fontProviderFetchTimeout = 2130968784;
        public static final int fontProviderPackage = 2130968785;
        public static final int fontProviderQuery = 2130968786;
        public static final int fontStyle = 2130968787;
        public static final int fontWeight = 2130968788;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099817;
        public static final int notification_icon_bg_color = 2131099818;
        public static final int ripple_material_light = 2131099848;
        public static final int secondary_text_default_material_light = 2131099850;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165286;
        public static final int compat_button_inset_vertical_material = 2131165287;
        public static final int compat_button_padding_horizontal_material = 2131165288;
        public static final int compat_button_padding_vertical_material = 2131165289;
        public static final int compat_control_corner_material = 2131165290;
        public static final int notification_action_icon_size = 2131165351;
        public static final int notification_action_text_size = 2131165352;
        public static final int notification_big_circle_margin = 2131165353;
        public static final int notification_content_margin_start = 2131165354;
        public static final int notification_large_icon_height = 2131165355;
        public static final int notification_large_icon_width = 2131165356;
        public static final int notification_main_column_padding_top = 2131165357;
        public static final int notification_media_narrow_margin = 2131165358;
        public static final int notification_right_icon_size = 2131165359;
        public static final int notification_right_side_padding_top = 2131165360;
        public static final int notification_small_icon_background_padding = 2131165361;
        public static final int notification_small_icon_size_as_large = 2131165362;
        public static final int notification_subtext_size = 2131165363;
        public static final int notification_top_pad = 2131165364;
        public static final int notification_top_pad_large_text = 2131165365;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231092;
        public static final int notification_bg = 2131231093;
        public static final int notification_bg_low = 2131231094;
        public static final int notification_bg_low_normal = 2131231095;
        public static final int notification_bg_low_pressed = 2131231096;
        public static final int notification_bg_normal = 2131231097;
        public static final int notification_bg_normal_pressed = 2131231098;
        public static final int notification_icon_background = 2131231099;
        public static final int notification_template_icon_bg = 2131231100;
        public static final int notification_template_icon_low_bg = 2131231101;
        public static final int notification_tile_bg = 2131231102;
        public static final int notify_panel_notification_icon_bg = 2131231103;
    }

    public static final class id {
        public static final int action_container = 2131296328;
        public static final int action_divider = 2131296330;
        public static final int action_image = 2131296331;
        public static final int action_text = 2131296337;
        public static final int actions = 2131296345;
        public static final int async = 2131296369;
        public static final int blocking = 2131296381;
        public static final int chronometer = 2131296434;
        public static final int forever = 2131296555;
        public static final int icon = 2131296592;
        public static final int icon_group = 2131296596;
        public static final int info = 2131296619;
        public static final int italic = 2131296630;
        public static final int line1 = 2131296687;
        public static final int line3 = 2131296688;
        public static final int normal = 2131296982;
        public static final int notification_background = 2131296983;
        public static final int notification_main_column = 2131296984;
        public static final int notification_main_column_container = 2131296985;
        public static final int right_icon = 2131297101;
        public static final int right_side = 2131297103;
        public static final int tag_transition_group = 2131297272;
        public static final int text = 2131297273;
        public static final int text2 = 2131297274;
        public static final int time = 2131297308;
        public static final int title = 2131297311;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361802;
    }

    public static final class layout {
        public static final int notification_action = 2131427602;
        public static final int notification_action_tombstone = 2131427603;
        public static final int notification_template_custom_big = 2131427610;
        public static final int notification_template_icon_group = 2131427611;
        public static final int notification_template_part_chronometer = 2131427615;
        public static final int notification_template_part_time = 2131427616;
    }

    public static final class string {
        public static final int app_name = 2131755086;
        public static final int status_bar_notification_info_overflow = 2131755513;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820813;
        public static final int TextAppearance_Compat_Notification_Info = 2131820814;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820816;
        public static final int TextAppearance_Compat_Notification_Time = 2131820819;
        public static final int TextAppearance_Compat_Notification_Title = 2131820821;
        public static final int Widget_Compat_NotificationActionContainer = 2131820941;
        public static final int Widget_Compat_NotificationActionText = 2131820942;
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130968779, 2130968787, 2130968788};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
    }
}
