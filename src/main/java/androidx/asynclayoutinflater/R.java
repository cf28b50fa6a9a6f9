package androidx.asynclayoutinflater;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130968636;
        public static final int font = 2130969322;
        public static final int fontProviderAuthority = 2130969324;
        public static final int fontProviderCerts = 2130969325;
        public static final int fontProviderFetchStrategy = 2130969327;
        public static final int fontProviderFetchTimeout = 2130969328;
        public static final int fontProviderPackage = 2130969329;
        public static final int fontProviderQuery = 2130969330;
        public static final int fontStyle = 2130969333;
        public static final int fontVariationSettings = 2130969334;
        public static final int fontWeight = 2130969335;
        public static final int ttcIndex = 2130970401;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100786;
        public static final int notification_icon_bg_color = 2131100788;
        public static final int ripple_material_light = 2131100809;
        public static final int secondary_text_default_material_light = 2131100813;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165339;
        public static final int compat_button_inset_vertical_material = 2131165340;
        public static final int compat_button_padding_horizontal_material = 2131165341;
        public static final int compat_button_padding_vertical_material = 2131165342;
        public static final int compat_control_corner_material = 2131165343;
        public static final int compat_notification_large_icon_max_height = 2131165344;
        public static final int compat_notification_large_icon_max_width = 2131165345;
        public static final int notification_action_icon_size = 2131166700;
        public static final int notification_action_text_size = 2131166701;
        public static final int notification_big_circle_margin = 2131166702;
        public static final int notification_content_margin_start = 2131166703;
        public static final int notification_large_icon_height = 2131166704;
        public static final int notification_large_icon_width = 2131166705;
        public static final int notification_main_column_padding_top = 2131166706;
        public static final int notification_media_narrow_margin = 2131166707;
        public static final int notification_right_icon_size = 2131166708;
        public static final int notification_right_side_padding_top = 2131166709;
        public static final int notification_small_icon_background_padding = 2131166710;
        public static final int notification_small_icon_size_as_large = 2131166711;
        public static final int notification_subtext_size = 2131166712;
        public static final int notification_top_pad = 2131166713;
        public static final int notification_top_pad_large_text = 2131166714;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231727;
        public static final int notification_bg = 2131231728;
        public static final int notification_bg_low = 2131231729;
        public static final int notification_bg_low_normal = 2131231730;
        public static final int notification_bg_low_pressed = 2131231731;
        public static final int notification_bg_normal = 2131231732;
        public static final int notification_bg_normal_pressed = 2131231733;
        public static final int notification_icon_background = 2131231734;
        public static final int notification_template_icon_bg = 2131231736;
        public static final int notification_template_icon_low_bg = 2131231737;
        public static final int notification_tile_bg = 2131231738;
        public static final int notify_panel_notification_icon_bg = 2131231739;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131427421;
        public static final int action_divider = 2131427423;
        public static final int action_image = 2131427427;
        public static final int action_text = 2131427433;
        public static final int actions = 2131427434;
        public static final int async = 2131427482;
        public static final int blocking = 2131427542;
        public static final int chronometer = 2131427706;
        public static final int forever = 2131428026;
        public static final int icon = 2131428133;
        public static final int icon_group = 2131428136;
        public static final int info = 2131428239;
        public static final int italic = 2131428251;
        public static final int line1 = 2131428322;
        public static final int line3 = 2131428323;
        public static final int normal = 2131428632;
        public static final int notification_background = 2131428634;
        public static final int notification_main_column = 2131428635;
        public static final int notification_main_column_container = 2131428636;
        public static final int right_icon = 2131428887;
        public static final int right_side = 2131428888;
        public static final int tag_transition_group = 2131429107;
        public static final int tag_unhandled_key_event_manager = 2131429108;
        public static final int tag_unhandled_key_listeners = 2131429109;
        public static final int text = 2131429118;
        public static final int text2 = 2131429119;
        public static final int time = 2131429247;
        public static final int title = 2131429251;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131492987;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131624476;
        public static final int notification_action_tombstone = 2131624477;
        public static final int notification_template_custom_big = 2131624484;
        public static final int notification_template_icon_group = 2131624485;
        public static final int notification_template_part_chronometer = 2131624489;
        public static final int notification_template_part_time = 2131624490;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2132018007;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132083383;
        public static final int TextAppearance_Compat_Notification_Info = 2132083384;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132083386;
        public static final int TextAppearance_Compat_Notification_Time = 2132083389;
        public static final int TextAppearance_Compat_Notification_Title = 2132083391;
        public static final int Widget_Compat_NotificationActionContainer = 2132083867;
        public static final int Widget_Compat_NotificationActionText = 2132083868;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968636, 2130969531};
        public static final int[] FontFamily = new int[]{2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969322, 2130969333, 2130969334, 2130969335, 2130970401};
        public static final int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = new int[]{16843173, 16844052};

        private styleable() {
        }
    }
}
