package com.facebook.ads;

public final class R {

    public static final class attr {
        public static final int adSize = 2130837538;
        public static final int adSizes = 2130837539;
        public static final int adUnitId = 2130837540;
        public static final int buttonSize = 2130837570;
        public static final int circleCrop = 2130837583;
        public static final int colorScheme = 2130837598;
        public static final int fastScrollEnabled = 2130837644;
        public static final int fastScrollHorizontalThumbDrawable = 2130837645;
        public static final int fastScrollHorizontalTrackDrawable = 2130837646;
        public static final int fastScrollVerticalThumbDrawable = 2130837647;
        public static final int fastScrollVerticalTrackDrawable = 2130837648;
        public static final int font = 2130837649;
        public static final int fontProviderAuthority = 2130837651;
        public static final int fontProviderCerts = 2130837652;
        public static final int fontProviderFetchStrategy = 2130837653;
        public static final int fontProviderFetchTimeout = 2130837654;
        public static final int fontProviderPackage = 2130837655;
        public static final int fontProviderQuery = 2130837656;
        public static final int fontStyle = 2130837657;
        public static final int fontWeight = 2130837658;
        public static final int imageAspectRatio = 2130837669;
        public static final int imageAspectRatioAdjust = 2130837670;
        public static final int layoutManager = 2130837677;
        public static final int reverseLayout = 2130837718;
        public static final int scopeUris = 2130837719;
        public static final int spanCount = 2130837731;
        public static final int stackFromEnd = 2130837737;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2130968639;
        public static final int common_google_signin_btn_text_dark_default = 2130968640;
        public static final int common_google_signin_btn_text_dark_disabled = 2130968641;
        public static final int common_google_signin_btn_text_dark_focused = 2130968642;
        public static final int common_google_signin_btn_text_dark_pressed = 2130968643;
        public static final int common_google_signin_btn_text_light = 2130968644;
        public static final int common_google_signin_btn_text_light_default = 2130968645;
        public static final int common_google_signin_btn_text_light_disabled = 2130968646;
        public static final int common_google_signin_btn_text_light_focused = 2130968647;
        public static final int common_google_signin_btn_text_light_pressed = 2130968648;
        public static final int common_google_signin_btn_tint = 2130968649;
        public static final int notification_action_color_filter = 2130968671;
        public static final int notification_icon_bg_color = 2130968672;
        public static final int notification_material_background_media_default_color = 2130968673;
        public static final int primary_text_default_material_dark = 2130968678;
        public static final int ripple_material_light = 2130968683;
        public static final int secondary_text_default_material_dark = 2130968684;
        public static final int secondary_text_default_material_light = 2130968685;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034207;
        public static final int compat_button_inset_vertical_material = 2131034208;
        public static final int compat_button_padding_horizontal_material = 2131034209;
        public static final int compat_button_padding_vertical_material = 2131034210;
        public static final int compat_control_corner_material = 2131034211;
        public static final int fastscroll_default_thickness = 2131034214;
        public static final int fastscroll_margin = 2131034215;
        public static final int fastscroll_minimum_range = 2131034216;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131034224;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131034225;
        public static final int item_touch_helper_swipe_escape_velocity = 2131034226;
        public static final int notification_action_icon_size = 2131034227;
        public static final int notification_action_text_size = 2131034228;
        public static final int notification_big_circle_margin = 2131034229;
        public static final int notification_content_margin_start = 2131034230;
        public static final int notification_large_icon_height = 2131034231;
        public static final int notification_large_icon_width = 2131034232;
        public static final int notification_main_column_padding_top = 2131034233;
        public static final int notification_media_narrow_margin = 2131034234;
        public static final int notification_right_icon_size = 2131034235;
        public static final int notification_right_side_padding_top = 2131034236;
        public static final int notification_small_icon_background_padding = 2131034237;
        public static final int notification_small_icon_size_as_large = 2131034238;
        public static final int notification_subtext_size = 2131034239;
        public static final int notification_top_pad = 2131034240;
        public static final int notification_top_pad_large_text = 2131034241;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131099759;
        public static final int common_google_signin_btn_icon_dark = 2131099760;
        public static final int common_google_signin_btn_icon_dark_focused = 2131099761;
        public static final int common_google_signin_btn_icon_dark_normal = 2131099762;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131099763;
        public static final int common_google_signin_btn_icon_disabled = 2131099764;
        public static final int common_google_signin_btn_icon_light = 2131099765;
        public static final int common_google_signin_btn_icon_light_focused = 2131099766;
        public static final int common_google_signin_btn_icon_light_normal = 2131099767;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131099768;
        public static final int common_google_signin_btn_text_dark = 2131099769;
        public static final int common_google_signin_btn_text_dark_focused = 2131099770;
        public static final int common_google_signin_btn_text_dark_normal = 2131099771;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131099772;
        public static final int common_google_signin_btn_text_disabled = 2131099773;
        public static final int common_google_signin_btn_text_light = 2131099774;
        public static final int common_google_signin_btn_text_light_focused = 2131099775;
        public static final int common_google_signin_btn_text_light_normal = 2131099776;
        public static final int common_google_signin_btn_text_light_normal_background = 2131099777;
        public static final int googleg_disabled_color_18 = 2131099778;
        public static final int googleg_standard_color_18 = 2131099779;
        public static final int notification_action_background = 2131099789;
        public static final int notification_bg = 2131099790;
        public static final int notification_bg_low = 2131099791;
        public static final int notification_bg_low_normal = 2131099792;
        public static final int notification_bg_low_pressed = 2131099793;
        public static final int notification_bg_normal = 2131099794;
        public static final int notification_bg_normal_pressed = 2131099795;
        public static final int notification_icon_background = 2131099796;
        public static final int notification_template_icon_bg = 2131099797;
        public static final int notification_template_icon_low_bg = 2131099798;
        public static final int notification_tile_bg = 2131099799;
        public static final int notify_panel_notification_icon_bg = 2131099800;
    }

    public static final class id {
        public static final int action0 = 2131165190;
        public static final int action_container = 2131165198;
        public static final int action_divider = 2131165200;
        public static final int action_image = 2131165201;
        public static final int action_text = 2131165207;
        public static final int actions = 2131165208;
        public static final int adjust_height = 2131165212;
        public static final int adjust_width = 2131165213;
        public static final int async = 2131165216;
        public static final int auto = 2131165217;
        public static final int blocking = 2131165220;
        public static final int button = 2131165223;
        public static final int cancel_action = 2131165225;
        public static final int center = 2131165227;
        public static final int chronometer = 2131165229;
        public static final int dark = 2131165246;
        public static final int end_padder = 2131165253;
        public static final int forever = 2131165256;
        public static final int icon = 2131165259;
        public static final int icon_group = 2131165260;
        public static final int icon_only = 2131165261;
        public static final int info = 2131165264;
        public static final int italic = 2131165266;
        public static final int item_touch_helper_previous_elevation = 2131165267;
        public static final int light = 2131165270;
        public static final int line1 = 2131165271;
        public static final int line3 = 2131165272;
        public static final int media_actions = 2131165275;
        public static final int none = 2131165282;
        public static final int normal = 2131165283;
        public static final int notification_background = 2131165284;
        public static final int notification_main_column = 2131165285;
        public static final int notification_main_column_container = 2131165286;
        public static final int radio = 2131165293;
        public static final int right_icon = 2131165295;
        public static final int right_side = 2131165296;
        public static final int standard = 2131165322;
        public static final int status_bar_latest_event_content = 2131165323;
        public static final int text = 2131165328;
        public static final int text2 = 2131165329;
        public static final int time = 2131165332;
        public static final int title = 2131165333;
        public static final int wide = 2131165342;
        public static final int wrap_content = 2131165344;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230722;
        public static final int google_play_services_version = 2131230724;
        public static final int status_bar_notification_info_maxnum = 2131230725;
    }

    public static final class layout {
        public static final int notification_action = 2131296294;
        public static final int notification_action_tombstone = 2131296295;
        public static final int notification_media_action = 2131296296;
        public static final int notification_media_cancel_action = 2131296297;
        public static final int notification_template_big_media = 2131296298;
        public static final int notification_template_big_media_custom = 2131296299;
        public static final int notification_template_big_media_narrow = 2131296300;
        public static final int notification_template_big_media_narrow_custom = 2131296301;
        public static final int notification_template_custom_big = 2131296302;
        public static final int notification_template_icon_group = 2131296303;
        public static final int notification_template_lines_media = 2131296304;
        public static final int notification_template_media = 2131296305;
        public static final int notification_template_media_custom = 2131296306;
        public static final int notification_template_part_chronometer = 2131296307;
        public static final int notification_template_part_time = 2131296308;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131427390;
        public static final int common_google_play_services_enable_text = 2131427391;
        public static final int common_google_play_services_enable_title = 2131427392;
        public static final int common_google_play_services_install_button = 2131427393;
        public static final int common_google_play_services_install_text = 2131427394;
        public static final int common_google_play_services_install_title = 2131427395;
        public static final int common_google_play_services_notification_ticker = 2131427397;
        public static final int common_google_play_services_unknown_issue = 2131427398;
        public static final int common_google_play_services_unsupported_text = 2131427399;
        public static final int common_google_play_services_update_button = 2131427400;
        public static final int common_google_play_services_update_text = 2131427401;
        public static final int common_google_play_services_update_title = 2131427402;
        public static final int common_google_play_services_updating_text = 2131427403;
        public static final int common_google_play_services_wear_update_text = 2131427404;
        public static final int common_open_on_phone = 2131427405;
        public static final int common_signin_button_text = 2131427406;
        public static final int common_signin_button_text_long = 2131427407;
        public static final int s1 = 2131427413;
        public static final int s2 = 2131427414;
        public static final int s3 = 2131427415;
        public static final int s4 = 2131427416;
        public static final int s5 = 2131427417;
        public static final int s6 = 2131427418;
        public static final int status_bar_notification_info_overflow = 2131427422;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131493122;
        public static final int TextAppearance_Compat_Notification_Info = 2131493123;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131493124;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131493125;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131493126;
        public static final int TextAppearance_Compat_Notification_Media = 2131493127;
        public static final int TextAppearance_Compat_Notification_Time = 2131493128;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131493129;
        public static final int TextAppearance_Compat_Notification_Title = 2131493130;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131493131;
        public static final int Theme_IAPTheme = 2131493156;
        public static final int Widget_Compat_NotificationActionContainer = 2131493236;
        public static final int Widget_Compat_NotificationActionText = 2131493237;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130837538, 2130837539, 2130837540};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] FontFamily = {2130837651, 2130837652, 2130837653, 2130837654, 2130837655, 2130837656};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130837649, 2130837657, 2130837658};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] LoadingImageView = {2130837583, 2130837669, 2130837670};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] RecyclerView = {16842948, 16842993, 2130837644, 2130837645, 2130837646, 2130837647, 2130837648, 2130837677, 2130837718, 2130837731, 2130837737};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] SignInButton = {2130837570, 2130837598, 2130837719};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
