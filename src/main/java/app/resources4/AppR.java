package app.resources4;

/**
 * An R-like view of the id holders of this package: its own fields are layout and drawable ids,
 * and its nested classes group layout, view and binding-variable ids. Every value is read from
 * the holder that owns it, so the numbers are the same.
 */
public final class AppR {
    public static final int activity_alarm_settings = app.resources4.LayoutIds.activity_alarm_settings;
    public static final int activity_you_tube = app.resources4.LayoutIds.activity_you_tube;
    public static final int aim_noentries_youtube = DrawableIds2.aim_noentries_youtube;
    public static final int empty_state_yt_recycler_view = app.resources4.LayoutIds.empty_state_yt_recycler_view;
    public static final int fragment_news = app.resources4.LayoutIds.fragment_news;
    public static final int fragment_push_notification_token_action = app.resources4.LayoutIds.fragment_push_notification_token_action;
    public static final int fragment_web_detail = app.resources4.LayoutIds.fragment_web_detail;
    public static final int home_content_belt_od_channel_item_view_theme_one = app.resources4.LayoutIds.home_content_belt_od_channel_item_view_theme_one;
    public static final int home_content_belt_od_item_view_theme_one = app.resources4.LayoutIds.home_content_belt_od_item_view_theme_one;
    public static final int home_content_belt_od_item_view_theme_three = app.resources4.LayoutIds.home_content_belt_od_item_view_theme_three;
    public static final int home_content_belt_od_item_view_theme_two = app.resources4.LayoutIds.home_content_belt_od_item_view_theme_two;

    public static final class LayoutIds {
        public static final int fragment_on_demand_search_result = app.resources4.LayoutIds.fragment_on_demand_search_result;
        public static final int home_content_belt_schedule_item_view_theme_one = app.resources4.LayoutIds.home_content_belt_schedule_item_view_theme_one;
        public static final int home_content_belt_schedule_item_view_theme_three = app.resources4.LayoutIds.home_content_belt_schedule_item_view_theme_three;
        public static final int home_content_belt_schedule_item_view_theme_two = app.resources4.LayoutIds.home_content_belt_schedule_item_view_theme_two;
    }

    public static final class LayoutResources {
        public static final int activity_video = app.resources4.LayoutIds.activity_video;
        public static final int home_hero_podcasts1 = app.resources4.LayoutIds.home_hero_podcasts1;
        public static final int news_item_view_theme_two = app.resources4.LayoutIds.news_item_view_theme_two;
        public static final int toolbar_common_actions = app.resources4.LayoutIds.toolbar_common_actions;
    }

    public static final class ViewIds {
        public static final int lytImageWrapper = app.resources4.ViewIds.lytImageWrapper;
        public static final int lytRssRowWrapper = app.resources4.ViewIds.lytRssRowWrapper;
    }

    /** Binding variable ids; _all stays a constant so that it can be a case label. */
    public static final class AttrIds {
        public static final int _all = app.resources4.AttrIds._all;
        public static final int viewModel = app.resources4.AttrIds.viewModel;
    }

    public static final class ViewModelResources {
        public static final int _all = app.resources4.AttrIds._all;
        public static final int viewModel = app.resources4.AttrIds.viewModel;
    }
}
