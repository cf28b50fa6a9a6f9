/*
 * Maps Android layout resource ids to the data-binding classes built for views inflated from them,
 * and answers the reverse lookups the data binding library asks a mapper for. A static table turns
 * each layout resource id into a dense local id from 1 to 165. That local id picks one of four
 * helper methods in blocks of 50, and the helper checks the root view's tag string before
 * constructing the matching binding. Tag strings also map back to layout resource ids, and
 * binding-field ids map to their names. A list of further mappers from other modules is handed to
 * the library so layouts declared there resolve too. Every table is static, filled once in a class
 * initializer and only read afterwards.
 */
package com.renvolia.templateapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances carry no fields of their own, so every answer comes from the static tables and any two
 * instances behave identically; constructing one per request costs nothing beyond the object.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 upward without gaps. 0 is never used because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder reads 0 as "not one of these layouts". Ids 1 to 50 are
   * served by bindingsForIds1To50.
   */
  private static final int LAYOUT_ACTIONSHEETROWITEM = 1;

  private static final int LAYOUT_ACTIVITYALARMSETTINGS = 2;

  private static final int LAYOUT_ACTIVITYAREAS = 3;

  private static final int LAYOUT_ACTIVITYCATEGORIES = 4;

  private static final int LAYOUT_ACTIVITYDEFAULTSTATIONSELECTION = 5;

  /**
   * Local id 6 has two binding classes, chosen later by whether the root tag names the
   * layout-sw720dp-port folder or the default layout folder; the local id itself does not tell the
   * variants apart.
   */
  private static final int LAYOUT_ACTIVITYHOME = 6;

  private static final int LAYOUT_ACTIVITYINTRO = 7;

  private static final int LAYOUT_ACTIVITYNEWS = 8;

  private static final int LAYOUT_ACTIVITYONDEMAND = 9;

  private static final int LAYOUT_ACTIVITYSCHEDULE = 10;

  private static final int LAYOUT_ACTIVITYSPLASHAD = 11;

  private static final int LAYOUT_ACTIVITYSTATIONCHANGE = 12;

  private static final int LAYOUT_ACTIVITYVIDEO = 13;

  /**
   * Local id 14 also has two variants, told apart by a default-folder tag and a layout-television
   * tag.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 14;

  private static final int LAYOUT_ACTIVITYYOUTUBE = 15;

  private static final int LAYOUT_ALARMDAYCHECKLISTROW = 16;

  private static final int LAYOUT_AREAROW = 17;

  private static final int LAYOUT_BACKTOLIVE = 18;

  private static final int LAYOUT_BACKTOSTART = 19;

  private static final int LAYOUT_CATEGORYROW = 20;

  private static final int LAYOUT_CONTACTITEMGRIDCELL = 21;

  private static final int LAYOUT_DRAWERSTATIONVIEW = 22;

  private static final int LAYOUT_EMPTYSTATEFAVOURITETRACKSVIEW = 23;

  private static final int LAYOUT_EMPTYSTATENEWSRECYCLERVIEW = 24;

  private static final int LAYOUT_EMPTYSTATEODRECYCLERVIEW = 25;

  private static final int LAYOUT_EMPTYSTATESCHEDULEEPISODESRECYCLERVIEW = 26;

  private static final int LAYOUT_EMPTYSTATESOCIALRECYCLERVIEW = 27;

  private static final int LAYOUT_EMPTYSTATEYTRECYCLERVIEW = 28;

  private static final int LAYOUT_FRAGMENTACTIONBOTTOMSHEET = 29;

  private static final int LAYOUT_FRAGMENTALARMSETTINGS = 30;

  private static final int LAYOUT_FRAGMENTALARMSETTINGSDAYS = 31;

  private static final int LAYOUT_FRAGMENTAREAS = 32;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 33;

  private static final int LAYOUT_FRAGMENTCONTACTS = 34;

  private static final int LAYOUT_FRAGMENTDEFAULTSTATIONSELECTION = 35;

  private static final int LAYOUT_FRAGMENTFAVOURITETRACKS = 36;

  private static final int LAYOUT_FRAGMENTFREQUENCIES = 37;

  private static final int LAYOUT_FRAGMENTHOME = 38;

  private static final int LAYOUT_FRAGMENTHOME2 = 39;

  private static final int LAYOUT_FRAGMENTHOME2PAGER = 40;

  private static final int LAYOUT_FRAGMENTNEWS = 41;

  private static final int LAYOUT_FRAGMENTNEWSDETAIL = 42;

  private static final int LAYOUT_FRAGMENTNEWSDETAILPAGER = 43;

  private static final int LAYOUT_FRAGMENTNEWSFEED = 44;

  private static final int LAYOUT_FRAGMENTNEWSGALLERYITEM = 45;

  private static final int LAYOUT_FRAGMENTNEWSSEARCH = 46;

  private static final int LAYOUT_FRAGMENTONDEMAND = 47;

  private static final int LAYOUT_FRAGMENTONDEMANDCHANNELS = 48;

  private static final int LAYOUT_FRAGMENTONDEMANDDETAIL = 49;

  /**
   * Last id of block 0: (50 - 1) / 50 = 0. Moving a constant across this boundary without moving
   * its case to the other helper would make getDataBinder return null for that layout.
   */
  private static final int LAYOUT_FRAGMENTONDEMANDDOWNLOADS = 50;

  /**
   * First id of block 1: (51 - 1) / 50 = 1, so ids 51 to 100 go to bindingsForIds51To100.
   */
  private static final int LAYOUT_FRAGMENTONDEMANDSEARCH = 51;

  private static final int LAYOUT_FRAGMENTONDEMANDSEARCHRESULT = 52;

  private static final int LAYOUT_FRAGMENTOTHERAPPS = 53;

  private static final int LAYOUT_FRAGMENTPUSHNOTIFICATIONTOKENACTION = 54;

  private static final int LAYOUT_FRAGMENTRECORDMESSAGE = 55;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 56;

  private static final int LAYOUT_FRAGMENTSCHEDULEDAY = 57;

  private static final int LAYOUT_FRAGMENTSCHEDULEDETAIL = 58;

  private static final int LAYOUT_FRAGMENTSCHEDULEDETAILPAGER = 59;

  private static final int LAYOUT_FRAGMENTSEARCH = 60;

  private static final int LAYOUT_FRAGMENTSETTINGS = 61;

  private static final int LAYOUT_FRAGMENTSLEEPTIMER = 62;

  private static final int LAYOUT_FRAGMENTSOCIAL = 63;

  private static final int LAYOUT_FRAGMENTSTATIONS = 64;

  private static final int LAYOUT_FRAGMENTTRACKS = 65;

  private static final int LAYOUT_FRAGMENTVIDEO = 66;

  private static final int LAYOUT_FRAGMENTWEBDETAIL = 67;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 68;

  private static final int LAYOUT_FRAGMENTYOUTUBE = 69;

  private static final int LAYOUT_FRAGMENTYOUTUBEDETAIL = 70;

  private static final int LAYOUT_FRAGMENTYOUTUBEDETAILPAGER = 71;

  private static final int LAYOUT_FRAGMENTYOUTUBEFEED = 72;

  private static final int LAYOUT_HOMECONTENTBELTADVERT = 73;

  private static final int LAYOUT_HOMECONTENTBELTCATCHUPITEMVIEWTHEMEONE = 74;

  private static final int LAYOUT_HOMECONTENTBELTCATCHUPITEMVIEWTHEMETHREE = 75;

  private static final int LAYOUT_HOMECONTENTBELTCATCHUPITEMVIEWTHEMETWO = 76;

  private static final int LAYOUT_HOMECONTENTBELTNEWSITEMVIEWTHEMEONE = 77;

  private static final int LAYOUT_HOMECONTENTBELTNEWSITEMVIEWTHEMETHREE = 78;

  private static final int LAYOUT_HOMECONTENTBELTNEWSITEMVIEWTHEMETWO = 79;

  private static final int LAYOUT_HOMECONTENTBELTODCHANNELITEMVIEWTHEMEONE = 80;

  private static final int LAYOUT_HOMECONTENTBELTODCHANNELITEMVIEWTHEMETHREE = 81;

  private static final int LAYOUT_HOMECONTENTBELTODCHANNELITEMVIEWTHEMETWO = 82;

  private static final int LAYOUT_HOMECONTENTBELTODITEMVIEWTHEMEONE = 83;

  private static final int LAYOUT_HOMECONTENTBELTODITEMVIEWTHEMETHREE = 84;

  private static final int LAYOUT_HOMECONTENTBELTODITEMVIEWTHEMETWO = 85;

  private static final int LAYOUT_HOMECONTENTBELTSCHEDULEITEMVIEWTHEMEONE = 86;

  private static final int LAYOUT_HOMECONTENTBELTSCHEDULEITEMVIEWTHEMETHREE = 87;

  private static final int LAYOUT_HOMECONTENTBELTSCHEDULEITEMVIEWTHEMETWO = 88;

  private static final int LAYOUT_HOMECONTENTBELTSOCIALITEMVIEW = 89;

  private static final int LAYOUT_HOMECONTENTBELTSOCIALPROFILES = 90;

  private static final int LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMEFOUR = 91;

  private static final int LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMEONE = 92;

  private static final int LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMETHREE = 93;

  private static final int LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMETWO = 94;

  private static final int LAYOUT_HOMECONTENTBELTTHEMEONE = 95;

  private static final int LAYOUT_HOMECONTENTBELTTHEMETHREE = 96;

  private static final int LAYOUT_HOMECONTENTBELTTHEMETWO = 97;

  private static final int LAYOUT_HOMECONTENTBELTTRACKITEMVIEWTHEMEONE = 98;

  private static final int LAYOUT_HOMECONTENTBELTTRACKITEMVIEWTHEMETHREE = 99;

  /**
   * Last id of block 1: (100 - 1) / 50 = 1, while 101 gives 100 / 50 = 2.
   */
  private static final int LAYOUT_HOMECONTENTBELTTRACKITEMVIEWTHEMETWO = 100;

  /**
   * First id of block 2; ids 101 to 150 go to bindingsForIds101To150.
   */
  private static final int LAYOUT_HOMECONTENTBELTWEBITEMVIEWTHEMEONE = 101;

  private static final int LAYOUT_HOMECONTENTBELTWEBITEMVIEWTHEMETHREE = 102;

  private static final int LAYOUT_HOMECONTENTBELTWEBITEMVIEWTHEMETWO = 103;

  private static final int LAYOUT_HOMECONTENTBELTYTITEMVIEWTHEMEONE = 104;

  private static final int LAYOUT_HOMECONTENTBELTYTITEMVIEWTHEMETHREE = 105;

  private static final int LAYOUT_HOMECONTENTBELTYTITEMVIEWTHEMETWO = 106;

  private static final int LAYOUT_HOMEDRAWERLAYOUTCONTENT = 107;

  private static final int LAYOUT_HOMEHERODEFAULT1 = 108;

  private static final int LAYOUT_HOMEHERODEFAULT2 = 109;

  private static final int LAYOUT_HOMEHEROIMAGE1 = 110;

  private static final int LAYOUT_HOMEHEROLATESTPODCAST1 = 111;

  private static final int LAYOUT_HOMEHEROLAYOUT = 112;

  private static final int LAYOUT_HOMEHERONOWPLAYING1 = 113;

  private static final int LAYOUT_HOMEHERONOWPLAYING2 = 114;

  private static final int LAYOUT_HOMEHERONOWPLAYING3 = 115;

  private static final int LAYOUT_HOMEHEROOPTIONSHORIZONTAL = 116;

  private static final int LAYOUT_HOMEHEROPODCASTS1 = 117;

  private static final int LAYOUT_HOMEHEROSCHEDULE1 = 118;

  private static final int LAYOUT_HOMEHEROTRACKS1 = 119;

  private static final int LAYOUT_HOMEHEROVIDEO1 = 120;

  private static final int LAYOUT_HOMEHEROWEBLINK1 = 121;

  private static final int LAYOUT_HOMETWOHEROLAYOUT = 122;

  private static final int LAYOUT_HOMETWOHERONOWPLAYING = 123;

  private static final int LAYOUT_HOMETWOHEROVIDEO = 124;

  private static final int LAYOUT_MENUGRIDCELL = 125;

  private static final int LAYOUT_MENULISTROW = 126;

  private static final int LAYOUT_NEWSITEMVIEWADVERT = 127;

  private static final int LAYOUT_NEWSITEMVIEWTHEMEONE = 128;

  private static final int LAYOUT_NEWSITEMVIEWTHEMETHREE = 129;

  private static final int LAYOUT_NEWSITEMVIEWTHEMETWO = 130;

  private static final int LAYOUT_ODCHANNELITEMTHEMEONE = 131;

  private static final int LAYOUT_ODCHANNELITEMTHEMETHREE = 132;

  private static final int LAYOUT_ODCHANNELITEMTHEMETWO = 133;

  private static final int LAYOUT_ONDEMANDITEMTHEMEONE = 134;

  private static final int LAYOUT_ONDEMANDITEMTHEMETHREE = 135;

  private static final int LAYOUT_ONDEMANDITEMTHEMETWO = 136;

  private static final int LAYOUT_ONDEMANDITEMVIEWADVERT = 137;

  private static final int LAYOUT_OTHERAPPSGRIDCELL = 138;

  /**
   * Local id 139 is the third layout with a tablet-portrait folder variant; its case checks the
   * layout-sw720dp-port tag and the default tag.
   */
  private static final int LAYOUT_PLAYBAR = 139;

  private static final int LAYOUT_PLAYBARCAROUSELNOWPLAYING = 140;

  private static final int LAYOUT_PLAYBARCAROUSELSERVICE = 141;

  private static final int LAYOUT_PLAYBAREXPANDABLECARD = 142;

  /**
   * Local id 143 likewise has a layout-sw720dp-port variant alongside the default one.
   */
  private static final int LAYOUT_PLAYBAREXPANDED = 143;

  private static final int LAYOUT_SCHEDULECATCHUPITEMROW = 144;

  private static final int LAYOUT_SCHEDULEEPISODEITEM = 145;

  private static final int LAYOUT_SEARCHTHEMEONE = 146;

  private static final int LAYOUT_SEARCHTHEMETHREE = 147;

  private static final int LAYOUT_SEARCHTHEMETWO = 148;

  private static final int LAYOUT_SEARCHVIEW = 149;

  /**
   * Last id of block 2: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_SETTINGLINKROW = 150;

  /**
   * First id of block 3: (151 - 1) / 50 = 3. Block 3 holds only ids 151 to 165.
   */
  private static final int LAYOUT_SETTINGROW = 151;

  private static final int LAYOUT_SOCIALITEMROW = 152;

  private static final int LAYOUT_STATIONITEMGRIDCELL = 153;

  private static final int LAYOUT_STATIONSWITCHER = 154;

  private static final int LAYOUT_TOOLBARCOMMONACTIONS = 155;

  private static final int LAYOUT_TRACKITEMVIEWADVERT = 156;

  private static final int LAYOUT_TRACKITEMVIEWTHEMEONE = 157;

  private static final int LAYOUT_TRACKITEMVIEWTHEMETHREE = 158;

  private static final int LAYOUT_TRACKITEMVIEWTHEMETWO = 159;

  private static final int LAYOUT_WEBITEMTHEMEONE = 160;

  private static final int LAYOUT_WEBITEMTHEMETHREE = 161;

  private static final int LAYOUT_WEBITEMTHEMETWO = 162;

  private static final int LAYOUT_YTITEMTHEMEONE = 163;

  private static final int LAYOUT_YTITEMTHEMETHREE = 164;

  /**
   * Highest local id. A new layout would take 166, which still computes block (166 - 1) / 50 = 3,
   * so its case belongs in bindingsForIds151To165.
   */
  private static final int LAYOUT_YTITEMTHEMETWO = 165;

  /**
   * Keys are layout resource ids from app.resources4.LayoutIds and values are the local ids above.
   * A SparseIntArray keeps keys sorted and finds them by binary search, which suits large,
   * scattered resource numbers better than a plain array. The capacity of 165 equals the number of
   * puts below.
   */
  private static final SparseIntArray resourceToLocalId = new SparseIntArray(165);

  static {
    // Each put pairs one layout resource with its local constant. If two resource constants held
    // the same value, the later put would overwrite the earlier and leave one local id
    // unreachable. Adding a layout needs a new constant, a put here, a case in the helper for its
    // block and a tag entry in LayoutIdLookup.
    resourceToLocalId.put(app.resources4.LayoutIds.action_sheet_row_item, LAYOUT_ACTIONSHEETROWITEM);
    resourceToLocalId.put(app.resources4.LayoutIds.activity_alarm_settings, LAYOUT_ACTIVITYALARMSETTINGS);
    resourceToLocalId.put(app.resources4.LayoutIds.activity_areas, LAYOUT_ACTIVITYAREAS);
    resourceToLocalId.put(app.resources4.LayoutIds.activity_categories, LAYOUT_ACTIVITYCATEGORIES);
    resourceToLocalId.put(app.resources4.LayoutIds.activity_default_station_selection, LAYOUT_ACTIVITYDEFAULTSTATIONSELECTION);
    // One resource id serves both activity_home folder variants; the variant is decided later from
    // the tag, not from this table.
    resourceToLocalId.put(app.resources4.LayoutIds.activity_home, LAYOUT_ACTIVITYHOME);
    resourceToLocalId.put(app.resources4.LayoutIds.activity_intro, LAYOUT_ACTIVITYINTRO);
    resourceToLocalId.put(app.resources4.LayoutIds.activity_news, LAYOUT_ACTIVITYNEWS);
    resourceToLocalId.put(app.resources4.LayoutIds.activity_on_demand, LAYOUT_ACTIVITYONDEMAND);
    resourceToLocalId.put(app.resources4.LayoutIds.activity_schedule, LAYOUT_ACTIVITYSCHEDULE);
    resourceToLocalId.put(app.resources4.LayoutIds.activity_splash_ad, LAYOUT_ACTIVITYSPLASHAD);
    resourceToLocalId.put(app.resources4.LayoutIds.activity_station_change, LAYOUT_ACTIVITYSTATIONCHANGE);
    resourceToLocalId.put(app.resources4.LayoutIds.activity_video, LAYOUT_ACTIVITYVIDEO);
    // As with activity_home, both web view variants share this one resource id and local id 14.
    resourceToLocalId.put(app.resources4.LayoutIds.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    resourceToLocalId.put(app.resources4.LayoutIds.activity_you_tube, LAYOUT_ACTIVITYYOUTUBE);
    resourceToLocalId.put(app.resources4.LayoutIds.alarm_day_check_list_row, LAYOUT_ALARMDAYCHECKLISTROW);
    resourceToLocalId.put(app.resources4.LayoutIds.area_row, LAYOUT_AREAROW);
    resourceToLocalId.put(app.resources4.LayoutIds.back_to_live, LAYOUT_BACKTOLIVE);
    resourceToLocalId.put(app.resources4.LayoutIds.back_to_start, LAYOUT_BACKTOSTART);
    resourceToLocalId.put(app.resources4.LayoutIds.category_row, LAYOUT_CATEGORYROW);
    resourceToLocalId.put(app.resources4.LayoutIds.contact_item_grid_cell, LAYOUT_CONTACTITEMGRIDCELL);
    resourceToLocalId.put(app.resources4.LayoutIds.drawer_station_view, LAYOUT_DRAWERSTATIONVIEW);
    resourceToLocalId.put(app.resources4.LayoutIds.empty_state_favourite_tracks_view, LAYOUT_EMPTYSTATEFAVOURITETRACKSVIEW);
    resourceToLocalId.put(app.resources4.LayoutIds.empty_state_news_recycler_view, LAYOUT_EMPTYSTATENEWSRECYCLERVIEW);
    resourceToLocalId.put(app.resources4.LayoutIds.empty_state_od_recycler_view, LAYOUT_EMPTYSTATEODRECYCLERVIEW);
    resourceToLocalId.put(app.resources4.LayoutIds.empty_state_schedule_episodes_recycler_view, LAYOUT_EMPTYSTATESCHEDULEEPISODESRECYCLERVIEW);
    resourceToLocalId.put(app.resources4.LayoutIds.empty_state_social_recycler_view, LAYOUT_EMPTYSTATESOCIALRECYCLERVIEW);
    resourceToLocalId.put(app.resources4.LayoutIds.empty_state_yt_recycler_view, LAYOUT_EMPTYSTATEYTRECYCLERVIEW);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_action_bottom_sheet, LAYOUT_FRAGMENTACTIONBOTTOMSHEET);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_alarm_settings, LAYOUT_FRAGMENTALARMSETTINGS);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_alarm_settings_days, LAYOUT_FRAGMENTALARMSETTINGSDAYS);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_areas, LAYOUT_FRAGMENTAREAS);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_default_station_selection, LAYOUT_FRAGMENTDEFAULTSTATIONSELECTION);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_favourite_tracks, LAYOUT_FRAGMENTFAVOURITETRACKS);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_frequencies, LAYOUT_FRAGMENTFREQUENCIES);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_home, LAYOUT_FRAGMENTHOME);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_home2, LAYOUT_FRAGMENTHOME2);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_home2_pager, LAYOUT_FRAGMENTHOME2PAGER);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_news, LAYOUT_FRAGMENTNEWS);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_news_detail, LAYOUT_FRAGMENTNEWSDETAIL);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_news_detail_pager, LAYOUT_FRAGMENTNEWSDETAILPAGER);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_news_feed, LAYOUT_FRAGMENTNEWSFEED);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_news_gallery_item, LAYOUT_FRAGMENTNEWSGALLERYITEM);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_news_search, LAYOUT_FRAGMENTNEWSSEARCH);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_on_demand, LAYOUT_FRAGMENTONDEMAND);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_on_demand_channels, LAYOUT_FRAGMENTONDEMANDCHANNELS);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_on_demand_detail, LAYOUT_FRAGMENTONDEMANDDETAIL);
    // Local id 50, the last entry routed to block 0.
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_on_demand_downloads, LAYOUT_FRAGMENTONDEMANDDOWNLOADS);
    // Local id 51, the first entry routed to block 1.
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_on_demand_search, LAYOUT_FRAGMENTONDEMANDSEARCH);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_on_demand_search_result, LAYOUT_FRAGMENTONDEMANDSEARCHRESULT);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_other_apps, LAYOUT_FRAGMENTOTHERAPPS);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_push_notification_token_action, LAYOUT_FRAGMENTPUSHNOTIFICATIONTOKENACTION);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_record_message, LAYOUT_FRAGMENTRECORDMESSAGE);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_schedule_day, LAYOUT_FRAGMENTSCHEDULEDAY);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_schedule_detail, LAYOUT_FRAGMENTSCHEDULEDETAIL);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_schedule_detail_pager, LAYOUT_FRAGMENTSCHEDULEDETAILPAGER);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_search, LAYOUT_FRAGMENTSEARCH);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_sleep_timer, LAYOUT_FRAGMENTSLEEPTIMER);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_social, LAYOUT_FRAGMENTSOCIAL);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_stations, LAYOUT_FRAGMENTSTATIONS);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_tracks, LAYOUT_FRAGMENTTRACKS);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_video, LAYOUT_FRAGMENTVIDEO);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_web_detail, LAYOUT_FRAGMENTWEBDETAIL);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_you_tube, LAYOUT_FRAGMENTYOUTUBE);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_you_tube_detail, LAYOUT_FRAGMENTYOUTUBEDETAIL);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_you_tube_detail_pager, LAYOUT_FRAGMENTYOUTUBEDETAILPAGER);
    resourceToLocalId.put(app.resources4.LayoutIds.fragment_you_tube_feed, LAYOUT_FRAGMENTYOUTUBEFEED);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_advert, LAYOUT_HOMECONTENTBELTADVERT);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_catchup_item_view_theme_one, LAYOUT_HOMECONTENTBELTCATCHUPITEMVIEWTHEMEONE);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_catchup_item_view_theme_three, LAYOUT_HOMECONTENTBELTCATCHUPITEMVIEWTHEMETHREE);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_catchup_item_view_theme_two, LAYOUT_HOMECONTENTBELTCATCHUPITEMVIEWTHEMETWO);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_news_item_view_theme_one, LAYOUT_HOMECONTENTBELTNEWSITEMVIEWTHEMEONE);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_news_item_view_theme_three, LAYOUT_HOMECONTENTBELTNEWSITEMVIEWTHEMETHREE);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_news_item_view_theme_two, LAYOUT_HOMECONTENTBELTNEWSITEMVIEWTHEMETWO);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_od_channel_item_view_theme_one, LAYOUT_HOMECONTENTBELTODCHANNELITEMVIEWTHEMEONE);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_od_channel_item_view_theme_three, LAYOUT_HOMECONTENTBELTODCHANNELITEMVIEWTHEMETHREE);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_od_channel_item_view_theme_two, LAYOUT_HOMECONTENTBELTODCHANNELITEMVIEWTHEMETWO);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_od_item_view_theme_one, LAYOUT_HOMECONTENTBELTODITEMVIEWTHEMEONE);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_od_item_view_theme_three, LAYOUT_HOMECONTENTBELTODITEMVIEWTHEMETHREE);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_od_item_view_theme_two, LAYOUT_HOMECONTENTBELTODITEMVIEWTHEMETWO);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_schedule_item_view_theme_one, LAYOUT_HOMECONTENTBELTSCHEDULEITEMVIEWTHEMEONE);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_schedule_item_view_theme_three, LAYOUT_HOMECONTENTBELTSCHEDULEITEMVIEWTHEMETHREE);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_schedule_item_view_theme_two, LAYOUT_HOMECONTENTBELTSCHEDULEITEMVIEWTHEMETWO);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_social_item_view, LAYOUT_HOMECONTENTBELTSOCIALITEMVIEW);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_social_profiles, LAYOUT_HOMECONTENTBELTSOCIALPROFILES);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_stations_item_view_theme_four, LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMEFOUR);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_stations_item_view_theme_one, LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMEONE);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_stations_item_view_theme_three, LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMETHREE);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_stations_item_view_theme_two, LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMETWO);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_theme_one, LAYOUT_HOMECONTENTBELTTHEMEONE);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_theme_three, LAYOUT_HOMECONTENTBELTTHEMETHREE);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_theme_two, LAYOUT_HOMECONTENTBELTTHEMETWO);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_track_item_view_theme_one, LAYOUT_HOMECONTENTBELTTRACKITEMVIEWTHEMEONE);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_track_item_view_theme_three, LAYOUT_HOMECONTENTBELTTRACKITEMVIEWTHEMETHREE);
    // Local id 100 closes block 1.
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_track_item_view_theme_two, LAYOUT_HOMECONTENTBELTTRACKITEMVIEWTHEMETWO);
    // Local id 101 opens block 2.
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_web_item_view_theme_one, LAYOUT_HOMECONTENTBELTWEBITEMVIEWTHEMEONE);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_web_item_view_theme_three, LAYOUT_HOMECONTENTBELTWEBITEMVIEWTHEMETHREE);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_web_item_view_theme_two, LAYOUT_HOMECONTENTBELTWEBITEMVIEWTHEMETWO);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_yt_item_view_theme_one, LAYOUT_HOMECONTENTBELTYTITEMVIEWTHEMEONE);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_yt_item_view_theme_three, LAYOUT_HOMECONTENTBELTYTITEMVIEWTHEMETHREE);
    resourceToLocalId.put(app.resources4.LayoutIds.home_content_belt_yt_item_view_theme_two, LAYOUT_HOMECONTENTBELTYTITEMVIEWTHEMETWO);
    resourceToLocalId.put(app.resources4.LayoutIds.home_drawer_layout_content, LAYOUT_HOMEDRAWERLAYOUTCONTENT);
    resourceToLocalId.put(app.resources4.LayoutIds.home_hero_default1, LAYOUT_HOMEHERODEFAULT1);
    resourceToLocalId.put(app.resources4.LayoutIds.home_hero_default2, LAYOUT_HOMEHERODEFAULT2);
    resourceToLocalId.put(app.resources4.LayoutIds.home_hero_image1, LAYOUT_HOMEHEROIMAGE1);
    resourceToLocalId.put(app.resources4.LayoutIds.home_hero_latest_podcast1, LAYOUT_HOMEHEROLATESTPODCAST1);
    resourceToLocalId.put(app.resources4.LayoutIds.home_hero_layout, LAYOUT_HOMEHEROLAYOUT);
    resourceToLocalId.put(app.resources4.LayoutIds.home_hero_now_playing1, LAYOUT_HOMEHERONOWPLAYING1);
    resourceToLocalId.put(app.resources4.LayoutIds.home_hero_now_playing2, LAYOUT_HOMEHERONOWPLAYING2);
    resourceToLocalId.put(app.resources4.LayoutIds.home_hero_now_playing3, LAYOUT_HOMEHERONOWPLAYING3);
    resourceToLocalId.put(app.resources4.LayoutIds.home_hero_options_horizontal, LAYOUT_HOMEHEROOPTIONSHORIZONTAL);
    resourceToLocalId.put(app.resources4.LayoutIds.home_hero_podcasts1, LAYOUT_HOMEHEROPODCASTS1);
    resourceToLocalId.put(app.resources4.LayoutIds.home_hero_schedule1, LAYOUT_HOMEHEROSCHEDULE1);
    resourceToLocalId.put(app.resources4.LayoutIds.home_hero_tracks1, LAYOUT_HOMEHEROTRACKS1);
    resourceToLocalId.put(app.resources4.LayoutIds.home_hero_video1, LAYOUT_HOMEHEROVIDEO1);
    resourceToLocalId.put(app.resources4.LayoutIds.home_hero_weblink1, LAYOUT_HOMEHEROWEBLINK1);
    resourceToLocalId.put(app.resources4.LayoutIds.home_two_hero_layout, LAYOUT_HOMETWOHEROLAYOUT);
    resourceToLocalId.put(app.resources4.LayoutIds.home_two_hero_now_playing, LAYOUT_HOMETWOHERONOWPLAYING);
    resourceToLocalId.put(app.resources4.LayoutIds.home_two_hero_video, LAYOUT_HOMETWOHEROVIDEO);
    resourceToLocalId.put(app.resources4.LayoutIds.menu_grid_cell, LAYOUT_MENUGRIDCELL);
    resourceToLocalId.put(app.resources4.LayoutIds.menu_list_row, LAYOUT_MENULISTROW);
    resourceToLocalId.put(app.resources4.LayoutIds.news_item_view_advert, LAYOUT_NEWSITEMVIEWADVERT);
    resourceToLocalId.put(app.resources4.LayoutIds.news_item_view_theme_one, LAYOUT_NEWSITEMVIEWTHEMEONE);
    resourceToLocalId.put(app.resources4.LayoutIds.news_item_view_theme_three, LAYOUT_NEWSITEMVIEWTHEMETHREE);
    resourceToLocalId.put(app.resources4.LayoutIds.news_item_view_theme_two, LAYOUT_NEWSITEMVIEWTHEMETWO);
    resourceToLocalId.put(app.resources4.LayoutIds.od_channel_item_theme_one, LAYOUT_ODCHANNELITEMTHEMEONE);
    resourceToLocalId.put(app.resources4.LayoutIds.od_channel_item_theme_three, LAYOUT_ODCHANNELITEMTHEMETHREE);
    resourceToLocalId.put(app.resources4.LayoutIds.od_channel_item_theme_two, LAYOUT_ODCHANNELITEMTHEMETWO);
    resourceToLocalId.put(app.resources4.LayoutIds.on_demand_item_theme_one, LAYOUT_ONDEMANDITEMTHEMEONE);
    resourceToLocalId.put(app.resources4.LayoutIds.on_demand_item_theme_three, LAYOUT_ONDEMANDITEMTHEMETHREE);
    resourceToLocalId.put(app.resources4.LayoutIds.on_demand_item_theme_two, LAYOUT_ONDEMANDITEMTHEMETWO);
    resourceToLocalId.put(app.resources4.LayoutIds.on_demand_item_view_advert, LAYOUT_ONDEMANDITEMVIEWADVERT);
    resourceToLocalId.put(app.resources4.LayoutIds.other_apps_grid_cell, LAYOUT_OTHERAPPSGRIDCELL);
    // Both playbar folder variants come through this single entry as local id 139.
    resourceToLocalId.put(app.resources4.LayoutIds.playbar, LAYOUT_PLAYBAR);
    resourceToLocalId.put(app.resources4.LayoutIds.playbar_carousel_now_playing, LAYOUT_PLAYBARCAROUSELNOWPLAYING);
    resourceToLocalId.put(app.resources4.LayoutIds.playbar_carousel_service, LAYOUT_PLAYBARCAROUSELSERVICE);
    resourceToLocalId.put(app.resources4.LayoutIds.playbar_expandable_card, LAYOUT_PLAYBAREXPANDABLECARD);
    // Both playbar_expanded folder variants come through this single entry as local id 143.
    resourceToLocalId.put(app.resources4.LayoutIds.playbar_expanded, LAYOUT_PLAYBAREXPANDED);
    resourceToLocalId.put(app.resources4.LayoutIds.schedule_catchup_item_row, LAYOUT_SCHEDULECATCHUPITEMROW);
    resourceToLocalId.put(app.resources4.LayoutIds.schedule_episode_item, LAYOUT_SCHEDULEEPISODEITEM);
    resourceToLocalId.put(app.resources4.LayoutIds.search_theme_one, LAYOUT_SEARCHTHEMEONE);
    resourceToLocalId.put(app.resources4.LayoutIds.search_theme_three, LAYOUT_SEARCHTHEMETHREE);
    resourceToLocalId.put(app.resources4.LayoutIds.search_theme_two, LAYOUT_SEARCHTHEMETWO);
    resourceToLocalId.put(app.resources4.LayoutIds.search_view, LAYOUT_SEARCHVIEW);
    // Local id 150 closes block 2.
    resourceToLocalId.put(app.resources4.LayoutIds.setting_link_row, LAYOUT_SETTINGLINKROW);
    // Local id 151 opens block 3.
    resourceToLocalId.put(app.resources4.LayoutIds.setting_row, LAYOUT_SETTINGROW);
    resourceToLocalId.put(app.resources4.LayoutIds.social_item_row, LAYOUT_SOCIALITEMROW);
    resourceToLocalId.put(app.resources4.LayoutIds.station_item_grid_cell, LAYOUT_STATIONITEMGRIDCELL);
    resourceToLocalId.put(app.resources4.LayoutIds.station_switcher, LAYOUT_STATIONSWITCHER);
    resourceToLocalId.put(app.resources4.LayoutIds.toolbar_common_actions, LAYOUT_TOOLBARCOMMONACTIONS);
    resourceToLocalId.put(app.resources4.LayoutIds.track_item_view_advert, LAYOUT_TRACKITEMVIEWADVERT);
    resourceToLocalId.put(app.resources4.LayoutIds.track_item_view_theme_one, LAYOUT_TRACKITEMVIEWTHEMEONE);
    resourceToLocalId.put(app.resources4.LayoutIds.track_item_view_theme_three, LAYOUT_TRACKITEMVIEWTHEMETHREE);
    resourceToLocalId.put(app.resources4.LayoutIds.track_item_view_theme_two, LAYOUT_TRACKITEMVIEWTHEMETWO);
    resourceToLocalId.put(app.resources4.LayoutIds.web_item_theme_one, LAYOUT_WEBITEMTHEMEONE);
    resourceToLocalId.put(app.resources4.LayoutIds.web_item_theme_three, LAYOUT_WEBITEMTHEMETHREE);
    resourceToLocalId.put(app.resources4.LayoutIds.web_item_theme_two, LAYOUT_WEBITEMTHEMETWO);
    resourceToLocalId.put(app.resources4.LayoutIds.yt_item_theme_one, LAYOUT_YTITEMTHEMEONE);
    resourceToLocalId.put(app.resources4.LayoutIds.yt_item_theme_three, LAYOUT_YTITEMTHEMETHREE);
    // Final put, local id 165; after this block the table has exactly 165 entries and is never
    // written again.
    resourceToLocalId.put(app.resources4.LayoutIds.yt_item_theme_two, LAYOUT_YTITEMTHEMETWO);
  }

  /**
   * Resolves the binding for one inflated root view. A layout id absent from this module's table
   * yields null, so other mappers can answer for it. A known id is routed to one helper, which
   * either returns a binding or throws. The view's tag must already be set when this runs, because
   * the variant choice depends on it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view, int layoutId) {
    // Example: the resource for fragment_home gives 38, while a resource declared in another
    // module is absent and gives SparseIntArray's default of 0.
    int localizedLayoutId = resourceToLocalId.get(layoutId);
    // Only positive local ids are handled; the table never stores 0 or a negative value, so this
    // test is exactly "is the layout known here".
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views from other modules' layouts never
      // reach the null-tag check below.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant. The method fails with
      // a RuntimeException instead of returning null, which would otherwise let another mapper try
      // and hide the problem.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // the layouts are handled in blocks of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division maps local ids to blocks: 38 gives 37 / 50 = 0, 75 gives 74 / 50 = 1, 139
      // gives 138 / 50 = 2 and 165 gives 164 / 50 = 3. Subtracting 1 keeps 50 in block 0 and 51 in
      // block 1. Without it, 50 / 50 = 1 would send id 50 to a helper with no case for it, and the
      // result would be null.
      switch(methodIndex) {
        // Block 0, local ids 1 to 50.
        case 0: {
          return bindingsForIds1To50(mComponent, view, localizedLayoutId, tag);
        }
        // Block 1, local ids 51 to 100.
        case 1: {
          return bindingsForIds51To100(mComponent, view, localizedLayoutId, tag);
        }
        // Block 2, local ids 101 to 150.
        case 2: {
          return bindingsForIds101To150(mComponent, view, localizedLayoutId, tag);
        }
        // Block 3 has only 15 ids, 151 to 165. A local id such as 180 would still compute 3 here
        // but, with no matching case in that helper, would come back null.
        case 3: {
          return bindingsForIds151To165(mComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts not in the table and for any local id above 200, whose block index has
    // no case. Null tells the library this mapper has no binding for the layout.
    return null;
  }

  /**
   * Handles local ids 1 to 50. Every case accepts only its exact expected tag strings and
   * otherwise throws IllegalArgumentException naming the layout and the received tag. The string
   * literal sits on the left of equals, so a tag object of another type fails the comparison
   * instead of throwing ClassCastException.
   */
  private final ViewDataBinding bindingsForIds1To50(DataBindingComponent mComponent, View view,
      int localizedLayoutId, Object tag) {
        // The switch covers 1 to 50 in order, and getDataBinder's arithmetic sends only those ids
        // here.
        switch(localizedLayoutId) {
          // Local id 1: (1 - 1) / 50 = 0 routes it here. It has a single folder variant, so one
          // tag string is accepted and any other throws.
          case  LAYOUT_ACTIONSHEETROWITEM: {
            if("layout/action_sheet_row_item_0".equals(tag)) {
              return new app.databinding2.ActionSheetRowBinding2(mComponent, view);
            }
            // Null cannot appear as "Received" here because getDataBinder has already rejected
            // null tags; the message shows the actual tag of a mismatched view.
            throw new IllegalArgumentException("The tag for action_sheet_row_item is invalid. Received: " + tag);
          }
          // Local id 2. A tag valid for another layout, such as layout/fragment_alarm_settings_0,
          // still fails this equals and throws, because each case checks its own layout's tag
          // only.
          case  LAYOUT_ACTIVITYALARMSETTINGS: {
            if("layout/activity_alarm_settings_0".equals(tag)) {
              return new app.databinding2.ActivityAlarmSettingsBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_alarm_settings is invalid. Received: " + tag);
          }
          // Local id 3; one accepted tag, default layout folder.
          case  LAYOUT_ACTIVITYAREAS: {
            if("layout/activity_areas_0".equals(tag)) {
              return new app.databinding2.ActivityAreasBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_areas is invalid. Received: " + tag);
          }
          // Local id 4. The binding class is chosen purely by this case, whatever its name; the
          // tag check guards only the layout, not the class.
          case  LAYOUT_ACTIVITYCATEGORIES: {
            if("layout/activity_categories_0".equals(tag)) {
              return new app.databinding2.AppBarContinueBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_categories is invalid. Received: " + tag);
          }
          // Local id 5, single default-folder variant.
          case  LAYOUT_ACTIVITYDEFAULTSTATIONSELECTION: {
            if("layout/activity_default_station_selection_0".equals(tag)) {
              return new app.databinding2.ActivityDefaultStationSelectionBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_default_station_selection is invalid. Received: " + tag);
          }
          // Two variants share local id 6. The layout-sw720dp-port tag yields HomeBinding2 and the
          // default tag yields HomeBinding. Because the two strings differ, at most one check can
          // pass, and the order of the two ifs does not change the result.
          case  LAYOUT_ACTIVITYHOME: {
            if("layout-sw720dp-port/activity_home_0".equals(tag)) {
              return new app.databinding2.HomeBinding2(mComponent, view);
            }
            // Default-folder variant of activity_home, tried after the tablet-portrait one.
            if("layout/activity_home_0".equals(tag)) {
              return new app.databinding2.HomeBinding(mComponent, view);
            }
            // A tag from any folder other than the two checked above ends here, even though it
            // names activity_home.
            throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
          }
          // Local id 7; one accepted tag.
          case  LAYOUT_ACTIVITYINTRO: {
            if("layout/activity_intro_0".equals(tag)) {
              return new app.databinding2.ActivityIntroBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
          }
          // Local id 8.
          case  LAYOUT_ACTIVITYNEWS: {
            if("layout/activity_news_0".equals(tag)) {
              return new app.databinding2.ActivityNewsBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
          }
          // Local id 9; the tag must be exactly layout/activity_on_demand_0, including the
          // trailing _0.
          case  LAYOUT_ACTIVITYONDEMAND: {
            if("layout/activity_on_demand_0".equals(tag)) {
              return new app.databinding2.PlayBarAppBarBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_on_demand is invalid. Received: " + tag);
          }
          // Local id 10.
          case  LAYOUT_ACTIVITYSCHEDULE: {
            if("layout/activity_schedule_0".equals(tag)) {
              return new app.databinding2.ActivityScheduleBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_schedule is invalid. Received: " + tag);
          }
          // Local id 11.
          case  LAYOUT_ACTIVITYSPLASHAD: {
            if("layout/activity_splash_ad_0".equals(tag)) {
              return new app.databinding2.ActivitySplashAdBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_splash_ad is invalid. Received: " + tag);
          }
          // Local id 12.
          case  LAYOUT_ACTIVITYSTATIONCHANGE: {
            if("layout/activity_station_change_0".equals(tag)) {
              return new app.databinding2.ActivityStationChangeBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_station_change is invalid. Received: " + tag);
          }
          // Local id 13.
          case  LAYOUT_ACTIVITYVIDEO: {
            if("layout/activity_video_0".equals(tag)) {
              return new app.databinding2.ActivityVideoBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
          }
          // Local id 14 with two variants. The default tag yields PlayBarBinding and the
          // layout-television tag yields WebViewBindingImpl from the app.player.ui package, the
          // only class here from outside app.databinding2. As with activity_home, the exact-match
          // checks cannot both succeed.
          case  LAYOUT_ACTIVITYWEBVIEW: {
            if("layout/activity_web_view_0".equals(tag)) {
              return new app.databinding2.PlayBarBinding(mComponent, view);
            }
            // Television-folder variant, reached only when the default tag did not match.
            if("layout-television/activity_web_view_0".equals(tag)) {
              return new app.player.ui.WebViewBindingImpl(mComponent, view);
            }
            // Any tag naming activity_web_view from a folder other than the two above ends here.
            throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
          }
          // Local id 15.
          case  LAYOUT_ACTIVITYYOUTUBE: {
            if("layout/activity_you_tube_0".equals(tag)) {
              return new app.databinding2.PlayBarLayoutBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_you_tube is invalid. Received: " + tag);
          }
          // Local id 16.
          case  LAYOUT_ALARMDAYCHECKLISTROW: {
            if("layout/alarm_day_check_list_row_0".equals(tag)) {
              return new app.databinding2.AlarmDayCheckListRowBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for alarm_day_check_list_row is invalid. Received: " + tag);
          }
          // Local id 17.
          case  LAYOUT_AREAROW: {
            if("layout/area_row_0".equals(tag)) {
              return new app.databinding2.AreaRowBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for area_row is invalid. Received: " + tag);
          }
          // Local id 18.
          case  LAYOUT_BACKTOLIVE: {
            if("layout/back_to_live_0".equals(tag)) {
              return new app.databinding2.BackToLiveBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for back_to_live is invalid. Received: " + tag);
          }
          // Local id 19.
          case  LAYOUT_BACKTOSTART: {
            if("layout/back_to_start_0".equals(tag)) {
              return new app.databinding2.BackToStartBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for back_to_start is invalid. Received: " + tag);
          }
          // Local id 20.
          case  LAYOUT_CATEGORYROW: {
            if("layout/category_row_0".equals(tag)) {
              return new app.databinding2.CategoryRowBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for category_row is invalid. Received: " + tag);
          }
          // Local id 21.
          case  LAYOUT_CONTACTITEMGRIDCELL: {
            if("layout/contact_item_grid_cell_0".equals(tag)) {
              return new app.databinding2.ContactItemGridCellBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for contact_item_grid_cell is invalid. Received: " + tag);
          }
          // Local id 22.
          case  LAYOUT_DRAWERSTATIONVIEW: {
            if("layout/drawer_station_view_0".equals(tag)) {
              return new app.databinding2.DrawerStationViewBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for drawer_station_view is invalid. Received: " + tag);
          }
          // Local id 23.
          case  LAYOUT_EMPTYSTATEFAVOURITETRACKSVIEW: {
            if("layout/empty_state_favourite_tracks_view_0".equals(tag)) {
              return new app.databinding2.EmptyStateFavouriteTracksViewBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for empty_state_favourite_tracks_view is invalid. Received: " + tag);
          }
          case  LAYOUT_EMPTYSTATENEWSRECYCLERVIEW: {
            if("layout/empty_state_news_recycler_view_0".equals(tag)) {
              return new app.databinding2.EmptyStateNewsRecyclerViewBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for empty_state_news_recycler_view is invalid. Received: " + tag);
          }
          case  LAYOUT_EMPTYSTATEODRECYCLERVIEW: {
            if("layout/empty_state_od_recycler_view_0".equals(tag)) {
              return new app.databinding2.EmptyStateOdRecyclerViewBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for empty_state_od_recycler_view is invalid. Received: " + tag);
          }
          // Local id 26.
          case  LAYOUT_EMPTYSTATESCHEDULEEPISODESRECYCLERVIEW: {
            if("layout/empty_state_schedule_episodes_recycler_view_0".equals(tag)) {
              return new app.databinding2.EmptyStateScheduleEpisodesRecyclerViewBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for empty_state_schedule_episodes_recycler_view is invalid. Received: " + tag);
          }
          case  LAYOUT_EMPTYSTATESOCIALRECYCLERVIEW: {
            if("layout/empty_state_social_recycler_view_0".equals(tag)) {
              return new app.databinding2.SocialNoDataBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for empty_state_social_recycler_view is invalid. Received: " + tag);
          }
          // Local id 28.
          case  LAYOUT_EMPTYSTATEYTRECYCLERVIEW: {
            if("layout/empty_state_yt_recycler_view_0".equals(tag)) {
              return new app.databinding2.RecyclerNoDataBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for empty_state_yt_recycler_view is invalid. Received: " + tag);
          }
          // Local id 29.
          case  LAYOUT_FRAGMENTACTIONBOTTOMSHEET: {
            if("layout/fragment_action_bottom_sheet_0".equals(tag)) {
              return new app.databinding2.FragmentActionBottomSheetBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_action_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTALARMSETTINGS: {
            if("layout/fragment_alarm_settings_0".equals(tag)) {
              return new app.databinding2.FragmentAlarmSettingsBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_alarm_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTALARMSETTINGSDAYS: {
            if("layout/fragment_alarm_settings_days_0".equals(tag)) {
              return new app.databinding2.FragmentAlarmSettingsDaysBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_alarm_settings_days is invalid. Received: " + tag);
          }
          // Local id 32.
          case  LAYOUT_FRAGMENTAREAS: {
            if("layout/fragment_areas_0".equals(tag)) {
              return new app.databinding2.FragmentAreasBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_areas is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCATEGORIES: {
            if("layout/fragment_categories_0".equals(tag)) {
              return new app.databinding2.FragmentCategoriesBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
          }
          // Local id 34.
          case  LAYOUT_FRAGMENTCONTACTS: {
            if("layout/fragment_contacts_0".equals(tag)) {
              return new app.databinding2.FragmentContactsBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDEFAULTSTATIONSELECTION: {
            if("layout/fragment_default_station_selection_0".equals(tag)) {
              return new app.databinding2.FragmentDefaultStationSelectionBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_default_station_selection is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFAVOURITETRACKS: {
            if("layout/fragment_favourite_tracks_0".equals(tag)) {
              return new app.databinding2.FragmentFavouriteTracksBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_favourite_tracks is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFREQUENCIES: {
            if("layout/fragment_frequencies_0".equals(tag)) {
              return new app.databinding2.FragmentFrequenciesBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_frequencies is invalid. Received: " + tag);
          }
          // Local id 38, the worked example in getDataBinder: resource fragment_home gives 38,
          // block 0, this case.
          case  LAYOUT_FRAGMENTHOME: {
            if("layout/fragment_home_0".equals(tag)) {
              return new app.databinding2.FragmentHomeBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          // Local id 39. Its tag layout/fragment_home2_0 differs from fragment_home's, so the two
          // cases never accept each other's views.
          case  LAYOUT_FRAGMENTHOME2: {
            if("layout/fragment_home2_0".equals(tag)) {
              return new app.databinding2.FragmentHome2Binding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home2 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOME2PAGER: {
            if("layout/fragment_home2_pager_0".equals(tag)) {
              return new app.databinding2.FragmentHome2PagerBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home2_pager is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWS: {
            if("layout/fragment_news_0".equals(tag)) {
              return new app.databinding2.FragmentNewsBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
          }
          // Local id 42.
          case  LAYOUT_FRAGMENTNEWSDETAIL: {
            if("layout/fragment_news_detail_0".equals(tag)) {
              return new app.databinding2.NewsDetailFragmentBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_news_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWSDETAILPAGER: {
            if("layout/fragment_news_detail_pager_0".equals(tag)) {
              return new app.databinding2.FragmentNewsDetailPagerBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_news_detail_pager is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWSFEED: {
            if("layout/fragment_news_feed_0".equals(tag)) {
              return new app.databinding2.FragmentNewsFeedBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_news_feed is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWSGALLERYITEM: {
            if("layout/fragment_news_gallery_item_0".equals(tag)) {
              return new app.databinding2.FragmentNewsGalleryItemBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_news_gallery_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWSSEARCH: {
            if("layout/fragment_news_search_0".equals(tag)) {
              return new app.databinding2.FragmentNewsSearchBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_news_search is invalid. Received: " + tag);
          }
          // Local id 47.
          case  LAYOUT_FRAGMENTONDEMAND: {
            if("layout/fragment_on_demand_0".equals(tag)) {
              return new app.databinding2.FragmentOnDemandBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_on_demand is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTONDEMANDCHANNELS: {
            if("layout/fragment_on_demand_channels_0".equals(tag)) {
              return new app.databinding2.FragmentOnDemandChannelsBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_on_demand_channels is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTONDEMANDDETAIL: {
            if("layout/fragment_on_demand_detail_0".equals(tag)) {
              return new app.databinding2.FragmentOnDemandDetailBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_on_demand_detail is invalid. Received: " + tag);
          }
          // Local id 50, last case of this block; one more id here would belong in the next
          // helper.
          case  LAYOUT_FRAGMENTONDEMANDDOWNLOADS: {
            if("layout/fragment_on_demand_downloads_0".equals(tag)) {
              return new app.databinding2.FragmentOnDemandDownloadsBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_on_demand_downloads is invalid. Received: " + tag);
          }
      }
    // Only reachable for a local id outside 1 to 50, which getDataBinder never passes; matched ids
    // either return or throw above.
    return null;
  }

  /**
   * Handles local ids 51 to 100, with the same contract as bindingsForIds1To50: exact tag match
   * returns a new binding, a mismatch throws IllegalArgumentException, and an id outside the block
   * gives null. Every layout in this block has a single folder variant.
   */
  private final ViewDataBinding bindingsForIds51To100(DataBindingComponent mComponent, View view,
      int localizedLayoutId, Object tag) {
    // Cases run from 51 to 100 in declaration order of the constants.
    switch(localizedLayoutId) {
          // First case of block 1: (51 - 1) / 50 = 1.
          case  LAYOUT_FRAGMENTONDEMANDSEARCH: {
            if("layout/fragment_on_demand_search_0".equals(tag)) {
              return new app.databinding2.FragmentOnDemandSearchBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_on_demand_search is invalid. Received: " + tag);
          }
          // Local id 52. The case for 51 accepts only layout/fragment_on_demand_search_0, which is
          // a different string from this layout's tag, so neither case accepts the other's view.
          case  LAYOUT_FRAGMENTONDEMANDSEARCHRESULT: {
            if("layout/fragment_on_demand_search_result_0".equals(tag)) {
              return new app.databinding2.FragmentOnDemandSearchResultBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_on_demand_search_result is invalid. Received: " + tag);
          }
          // Local id 53.
          case  LAYOUT_FRAGMENTOTHERAPPS: {
            if("layout/fragment_other_apps_0".equals(tag)) {
              return new app.databinding2.FragmentOtherAppsBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_other_apps is invalid. Received: " + tag);
          }
          // Local id 54.
          case  LAYOUT_FRAGMENTPUSHNOTIFICATIONTOKENACTION: {
            if("layout/fragment_push_notification_token_action_0".equals(tag)) {
              return new app.databinding2.FragmentPushNotificationTokenActionBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_push_notification_token_action is invalid. Received: " + tag);
          }
          // Local id 55.
          case  LAYOUT_FRAGMENTRECORDMESSAGE: {
            if("layout/fragment_record_message_0".equals(tag)) {
              return new app.databinding2.RecordPlaybackBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_record_message is invalid. Received: " + tag);
          }
          // Local id 56.
          case  LAYOUT_FRAGMENTSCHEDULE: {
            if("layout/fragment_schedule_0".equals(tag)) {
              return new app.databinding2.FragmentScheduleBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
          }
          // Local id 57.
          case  LAYOUT_FRAGMENTSCHEDULEDAY: {
            if("layout/fragment_schedule_day_0".equals(tag)) {
              return new app.databinding2.FragmentScheduleDayBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_schedule_day is invalid. Received: " + tag);
          }
          // Local id 58.
          case  LAYOUT_FRAGMENTSCHEDULEDETAIL: {
            if("layout/fragment_schedule_detail_0".equals(tag)) {
              return new app.databinding2.FragmentScheduleDetailBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_schedule_detail is invalid. Received: " + tag);
          }
          // Local id 59.
          case  LAYOUT_FRAGMENTSCHEDULEDETAILPAGER: {
            if("layout/fragment_schedule_detail_pager_0".equals(tag)) {
              return new app.databinding2.FragmentScheduleDetailPagerBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_schedule_detail_pager is invalid. Received: " + tag);
          }
          // Local id 60.
          case  LAYOUT_FRAGMENTSEARCH: {
            if("layout/fragment_search_0".equals(tag)) {
              return new app.databinding2.FragmentSearchBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
          }
          // Local id 61.
          case  LAYOUT_FRAGMENTSETTINGS: {
            if("layout/fragment_settings_0".equals(tag)) {
              return new app.databinding2.FragmentSettingsBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
          }
          // Local id 62.
          case  LAYOUT_FRAGMENTSLEEPTIMER: {
            if("layout/fragment_sleep_timer_0".equals(tag)) {
              return new app.databinding2.FragmentSleepTimerBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sleep_timer is invalid. Received: " + tag);
          }
          // Local id 63.
          case  LAYOUT_FRAGMENTSOCIAL: {
            if("layout/fragment_social_0".equals(tag)) {
              return new app.databinding2.FragmentSocialBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + tag);
          }
          // Local id 64.
          case  LAYOUT_FRAGMENTSTATIONS: {
            if("layout/fragment_stations_0".equals(tag)) {
              return new app.databinding2.FragmentStationsBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_stations is invalid. Received: " + tag);
          }
          // Local id 65.
          case  LAYOUT_FRAGMENTTRACKS: {
            if("layout/fragment_tracks_0".equals(tag)) {
              return new app.databinding2.FragmentTracksBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tracks is invalid. Received: " + tag);
          }
          // Local id 66.
          case  LAYOUT_FRAGMENTVIDEO: {
            if("layout/fragment_video_0".equals(tag)) {
              return new app.databinding2.FragmentVideoBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
          }
          // Local id 67.
          case  LAYOUT_FRAGMENTWEBDETAIL: {
            if("layout/fragment_web_detail_0".equals(tag)) {
              return new app.databinding2.FragmentWebDetailBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_web_detail is invalid. Received: " + tag);
          }
          // Local id 68.
          case  LAYOUT_FRAGMENTWEBVIEW: {
            if("layout/fragment_web_view_0".equals(tag)) {
              return new app.databinding2.FragmentWebViewBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
          }
          // Local id 69.
          case  LAYOUT_FRAGMENTYOUTUBE: {
            if("layout/fragment_you_tube_0".equals(tag)) {
              return new app.databinding2.FragmentYouTubeBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_you_tube is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTYOUTUBEDETAIL: {
            if("layout/fragment_you_tube_detail_0".equals(tag)) {
              return new app.databinding2.FragmentYouTubeDetailBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_you_tube_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTYOUTUBEDETAILPAGER: {
            if("layout/fragment_you_tube_detail_pager_0".equals(tag)) {
              return new app.databinding2.FragmentYouTubeDetailPagerBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_you_tube_detail_pager is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTYOUTUBEFEED: {
            if("layout/fragment_you_tube_feed_0".equals(tag)) {
              return new app.databinding2.FragmentYouTubeFeedBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_you_tube_feed is invalid. Received: " + tag);
          }
          // Local id 73.
          case  LAYOUT_HOMECONTENTBELTADVERT: {
            if("layout/home_content_belt_advert_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltAdvertBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_advert is invalid. Received: " + tag);
          }
          // Local id 74. The three theme variants (one, three, two) are separate layouts with
          // separate local ids, not folder variants, so each has its own case and tag.
          case  LAYOUT_HOMECONTENTBELTCATCHUPITEMVIEWTHEMEONE: {
            if("layout/home_content_belt_catchup_item_view_theme_one_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltCatchupItemViewThemeOneBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_catchup_item_view_theme_one is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTCATCHUPITEMVIEWTHEMETHREE: {
            if("layout/home_content_belt_catchup_item_view_theme_three_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltCatchupItemViewThemeThreeBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_catchup_item_view_theme_three is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTCATCHUPITEMVIEWTHEMETWO: {
            if("layout/home_content_belt_catchup_item_view_theme_two_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltCatchupItemViewThemeTwoBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_catchup_item_view_theme_two is invalid. Received: " + tag);
          }
          // Local id 77.
          case  LAYOUT_HOMECONTENTBELTNEWSITEMVIEWTHEMEONE: {
            if("layout/home_content_belt_news_item_view_theme_one_0".equals(tag)) {
              return new app.databinding2.NewsItemBindingImpl2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_news_item_view_theme_one is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTNEWSITEMVIEWTHEMETHREE: {
            if("layout/home_content_belt_news_item_view_theme_three_0".equals(tag)) {
              return new app.databinding2.NewsItemBindingImpl(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_news_item_view_theme_three is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTNEWSITEMVIEWTHEMETWO: {
            if("layout/home_content_belt_news_item_view_theme_two_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltNewsItemViewThemeTwoBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_news_item_view_theme_two is invalid. Received: " + tag);
          }
          // Local id 80.
          case  LAYOUT_HOMECONTENTBELTODCHANNELITEMVIEWTHEMEONE: {
            if("layout/home_content_belt_od_channel_item_view_theme_one_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltOdChannelItemViewThemeOneBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_od_channel_item_view_theme_one is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTODCHANNELITEMVIEWTHEMETHREE: {
            if("layout/home_content_belt_od_channel_item_view_theme_three_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltOdChannelItemViewThemeThreeBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_od_channel_item_view_theme_three is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTODCHANNELITEMVIEWTHEMETWO: {
            if("layout/home_content_belt_od_channel_item_view_theme_two_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltOdChannelItemViewThemeTwoBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_od_channel_item_view_theme_two is invalid. Received: " + tag);
          }
          // Local id 83.
          case  LAYOUT_HOMECONTENTBELTODITEMVIEWTHEMEONE: {
            if("layout/home_content_belt_od_item_view_theme_one_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltOdItemViewThemeOneBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_od_item_view_theme_one is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTODITEMVIEWTHEMETHREE: {
            if("layout/home_content_belt_od_item_view_theme_three_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltOdItemViewThemeThreeBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_od_item_view_theme_three is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTODITEMVIEWTHEMETWO: {
            if("layout/home_content_belt_od_item_view_theme_two_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltOdItemViewThemeTwoBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_od_item_view_theme_two is invalid. Received: " + tag);
          }
          // Local id 86.
          case  LAYOUT_HOMECONTENTBELTSCHEDULEITEMVIEWTHEMEONE: {
            if("layout/home_content_belt_schedule_item_view_theme_one_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltScheduleItemViewThemeOneBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_schedule_item_view_theme_one is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTSCHEDULEITEMVIEWTHEMETHREE: {
            if("layout/home_content_belt_schedule_item_view_theme_three_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltScheduleItemViewThemeThreeBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_schedule_item_view_theme_three is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTSCHEDULEITEMVIEWTHEMETWO: {
            if("layout/home_content_belt_schedule_item_view_theme_two_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltScheduleItemViewThemeTwoBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_schedule_item_view_theme_two is invalid. Received: " + tag);
          }
          // Local id 89.
          case  LAYOUT_HOMECONTENTBELTSOCIALITEMVIEW: {
            if("layout/home_content_belt_social_item_view_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltSocialItemViewBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_social_item_view is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTSOCIALPROFILES: {
            if("layout/home_content_belt_social_profiles_0".equals(tag)) {
              return new app.databinding2.SocialProfileBindingImpl(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_social_profiles is invalid. Received: " + tag);
          }
          // Local id 91. Theme four exists only for the stations items, so this group has four
          // cases where the others have three.
          case  LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMEFOUR: {
            if("layout/home_content_belt_stations_item_view_theme_four_0".equals(tag)) {
              return new app.databinding2.StationItemBindingImpl(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_stations_item_view_theme_four is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMEONE: {
            if("layout/home_content_belt_stations_item_view_theme_one_0".equals(tag)) {
              return new app.databinding2.StationSwitcherItemBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_stations_item_view_theme_one is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMETHREE: {
            if("layout/home_content_belt_stations_item_view_theme_three_0".equals(tag)) {
              return new app.databinding2.StationSwitcherBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_stations_item_view_theme_three is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMETWO: {
            if("layout/home_content_belt_stations_item_view_theme_two_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltStationsItemViewThemeTwoBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_stations_item_view_theme_two is invalid. Received: " + tag);
          }
          // Local id 95.
          case  LAYOUT_HOMECONTENTBELTTHEMEONE: {
            if("layout/home_content_belt_theme_one_0".equals(tag)) {
              return new app.databinding2.SectionHeaderBindingImpl(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_theme_one is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTTHEMETHREE: {
            if("layout/home_content_belt_theme_three_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltThemeThreeBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_theme_three is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTTHEMETWO: {
            if("layout/home_content_belt_theme_two_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltThemeTwoBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_theme_two is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTTRACKITEMVIEWTHEMEONE: {
            if("layout/home_content_belt_track_item_view_theme_one_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltTrackItemViewThemeOneBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_track_item_view_theme_one is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTTRACKITEMVIEWTHEMETHREE: {
            if("layout/home_content_belt_track_item_view_theme_three_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltTrackItemViewThemeThreeBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_track_item_view_theme_three is invalid. Received: " + tag);
          }
          // Local id 100, last of block 1: (100 - 1) / 50 = 1.
          case  LAYOUT_HOMECONTENTBELTTRACKITEMVIEWTHEMETWO: {
            if("layout/home_content_belt_track_item_view_theme_two_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltTrackItemViewThemeTwoBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_track_item_view_theme_two is invalid. Received: " + tag);
          }
    }
    // Only reachable for an id outside 51 to 100; every case above returns or throws.
    return null;
  }

  /**
   * Handles local ids 101 to 150, under the same tag-checking contract as the other helpers. Two
   * layouts here, playbar and playbar_expanded, have a tablet-portrait folder variant and accept
   * two tags each.
   */
  private final ViewDataBinding bindingsForIds101To150(DataBindingComponent mComponent, View view,
      int localizedLayoutId, Object tag) {
    // Cases cover 101 through 150.
    switch(localizedLayoutId) {
          // First case of block 2: (101 - 1) / 50 = 2.
          case  LAYOUT_HOMECONTENTBELTWEBITEMVIEWTHEMEONE: {
            if("layout/home_content_belt_web_item_view_theme_one_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltWebItemViewThemeOneBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_web_item_view_theme_one is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTWEBITEMVIEWTHEMETHREE: {
            if("layout/home_content_belt_web_item_view_theme_three_0".equals(tag)) {
              return new app.databinding2.HomeContentBeltWebItemViewThemeThreeBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_web_item_view_theme_three is invalid. Received: " + tag);
          }
          // Local id 103.
          case  LAYOUT_HOMECONTENTBELTWEBITEMVIEWTHEMETWO: {
            if("layout/home_content_belt_web_item_view_theme_two_0".equals(tag)) {
              return new app.databinding2.LinkItemBindingImpl(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_web_item_view_theme_two is invalid. Received: " + tag);
          }
          // Local id 104.
          case  LAYOUT_HOMECONTENTBELTYTITEMVIEWTHEMEONE: {
            if("layout/home_content_belt_yt_item_view_theme_one_0".equals(tag)) {
              return new app.databinding2.YouTubeItemBindingImpl(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_yt_item_view_theme_one is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTYTITEMVIEWTHEMETHREE: {
            if("layout/home_content_belt_yt_item_view_theme_three_0".equals(tag)) {
              return new app.databinding2.FeedItemBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_yt_item_view_theme_three is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECONTENTBELTYTITEMVIEWTHEMETWO: {
            if("layout/home_content_belt_yt_item_view_theme_two_0".equals(tag)) {
              return new app.databinding2.YouTubeItemBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_content_belt_yt_item_view_theme_two is invalid. Received: " + tag);
          }
          // Local id 107.
          case  LAYOUT_HOMEDRAWERLAYOUTCONTENT: {
            if("layout/home_drawer_layout_content_0".equals(tag)) {
              return new app.databinding2.HomeDrawerLayoutContentBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_drawer_layout_content is invalid. Received: " + tag);
          }
          // Local id 108.
          case  LAYOUT_HOMEHERODEFAULT1: {
            if("layout/home_hero_default1_0".equals(tag)) {
              return new app.databinding2.HeroHeaderBindingImpl(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_hero_default1 is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEHERODEFAULT2: {
            if("layout/home_hero_default2_0".equals(tag)) {
              return new app.databinding2.HomeHeroDefault2Binding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_hero_default2 is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEHEROIMAGE1: {
            if("layout/home_hero_image1_0".equals(tag)) {
              return new app.databinding2.HomeHeroImage1Binding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_hero_image1 is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEHEROLATESTPODCAST1: {
            if("layout/home_hero_latest_podcast1_0".equals(tag)) {
              return new app.databinding2.HomeHeroLatestPodcast1Binding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_hero_latest_podcast1 is invalid. Received: " + tag);
          }
          // Local id 112.
          case  LAYOUT_HOMEHEROLAYOUT: {
            if("layout/home_hero_layout_0".equals(tag)) {
              return new app.databinding2.HomeHeroLayoutBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_hero_layout is invalid. Received: " + tag);
          }
          // Local id 113.
          case  LAYOUT_HOMEHERONOWPLAYING1: {
            if("layout/home_hero_now_playing1_0".equals(tag)) {
              return new app.databinding2.HeroDetailsBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_hero_now_playing1 is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEHERONOWPLAYING2: {
            if("layout/home_hero_now_playing2_0".equals(tag)) {
              return new app.databinding2.HomeHeroCardBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_hero_now_playing2 is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEHERONOWPLAYING3: {
            if("layout/home_hero_now_playing3_0".equals(tag)) {
              return new app.databinding2.ShowPlayerBindingImpl(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_hero_now_playing3 is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEHEROOPTIONSHORIZONTAL: {
            if("layout/home_hero_options_horizontal_0".equals(tag)) {
              return new app.databinding2.HomeHeroOptionsHorizontalBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_hero_options_horizontal is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEHEROPODCASTS1: {
            if("layout/home_hero_podcasts1_0".equals(tag)) {
              return new app.databinding2.HomeHeroPodcasts1Binding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_hero_podcasts1 is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEHEROSCHEDULE1: {
            if("layout/home_hero_schedule1_0".equals(tag)) {
              return new app.databinding2.HomeHeroSchedule1Binding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_hero_schedule1 is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEHEROTRACKS1: {
            if("layout/home_hero_tracks1_0".equals(tag)) {
              return new app.databinding2.HeroDetailsBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_hero_tracks1 is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEHEROVIDEO1: {
            if("layout/home_hero_video1_0".equals(tag)) {
              return new app.databinding2.HomeHeroVideo1Binding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_hero_video1 is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEHEROWEBLINK1: {
            if("layout/home_hero_weblink1_0".equals(tag)) {
              return new app.databinding2.HeroWeblinkBindingImpl(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_hero_weblink1 is invalid. Received: " + tag);
          }
          // Local id 122.
          case  LAYOUT_HOMETWOHEROLAYOUT: {
            if("layout/home_two_hero_layout_0".equals(tag)) {
              return new app.databinding2.HomeTwoHeroLayoutBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_two_hero_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMETWOHERONOWPLAYING: {
            if("layout/home_two_hero_now_playing_0".equals(tag)) {
              return new app.databinding2.HomeTwoHeroNowPlayingBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_two_hero_now_playing is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMETWOHEROVIDEO: {
            if("layout/home_two_hero_video_0".equals(tag)) {
              return new app.databinding2.HomeTwoHeroVideoBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_two_hero_video is invalid. Received: " + tag);
          }
          // Local id 125.
          case  LAYOUT_MENUGRIDCELL: {
            if("layout/menu_grid_cell_0".equals(tag)) {
              return new app.databinding2.MenuGridCellBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for menu_grid_cell is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTROW: {
            if("layout/menu_list_row_0".equals(tag)) {
              return new app.databinding2.MenuListRowBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_row is invalid. Received: " + tag);
          }
          // Local id 127.
          case  LAYOUT_NEWSITEMVIEWADVERT: {
            if("layout/news_item_view_advert_0".equals(tag)) {
              return new app.databinding2.NewsItemViewAdvertBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for news_item_view_advert is invalid. Received: " + tag);
          }
          case  LAYOUT_NEWSITEMVIEWTHEMEONE: {
            if("layout/news_item_view_theme_one_0".equals(tag)) {
              return new app.databinding2.NewsItemViewThemeOneBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for news_item_view_theme_one is invalid. Received: " + tag);
          }
          case  LAYOUT_NEWSITEMVIEWTHEMETHREE: {
            if("layout/news_item_view_theme_three_0".equals(tag)) {
              return new app.databinding2.NewsItemViewThemeThreeBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for news_item_view_theme_three is invalid. Received: " + tag);
          }
          case  LAYOUT_NEWSITEMVIEWTHEMETWO: {
            if("layout/news_item_view_theme_two_0".equals(tag)) {
              return new app.databinding2.NewsItemViewThemeTwoBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for news_item_view_theme_two is invalid. Received: " + tag);
          }
          // Local id 131.
          case  LAYOUT_ODCHANNELITEMTHEMEONE: {
            if("layout/od_channel_item_theme_one_0".equals(tag)) {
              return new app.databinding2.OdChannelItemThemeOneBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for od_channel_item_theme_one is invalid. Received: " + tag);
          }
          case  LAYOUT_ODCHANNELITEMTHEMETHREE: {
            if("layout/od_channel_item_theme_three_0".equals(tag)) {
              return new app.databinding2.OdChannelItemThemeThreeBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for od_channel_item_theme_three is invalid. Received: " + tag);
          }
          case  LAYOUT_ODCHANNELITEMTHEMETWO: {
            if("layout/od_channel_item_theme_two_0".equals(tag)) {
              return new app.databinding2.OnDemandRowItemBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for od_channel_item_theme_two is invalid. Received: " + tag);
          }
          // Local id 134.
          case  LAYOUT_ONDEMANDITEMTHEMEONE: {
            if("layout/on_demand_item_theme_one_0".equals(tag)) {
              return new app.databinding2.OnDemandItemThemeOneBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for on_demand_item_theme_one is invalid. Received: " + tag);
          }
          case  LAYOUT_ONDEMANDITEMTHEMETHREE: {
            if("layout/on_demand_item_theme_three_0".equals(tag)) {
              return new app.databinding2.OnDemandItemThemeThreeBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for on_demand_item_theme_three is invalid. Received: " + tag);
          }
          case  LAYOUT_ONDEMANDITEMTHEMETWO: {
            if("layout/on_demand_item_theme_two_0".equals(tag)) {
              return new app.databinding2.OnDemandItemThemeTwoBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for on_demand_item_theme_two is invalid. Received: " + tag);
          }
          case  LAYOUT_ONDEMANDITEMVIEWADVERT: {
            if("layout/on_demand_item_view_advert_0".equals(tag)) {
              return new app.databinding2.OnDemandItemViewAdvertBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for on_demand_item_view_advert is invalid. Received: " + tag);
          }
          // Local id 138.
          case  LAYOUT_OTHERAPPSGRIDCELL: {
            if("layout/other_apps_grid_cell_0".equals(tag)) {
              return new app.databinding2.OtherAppsGridCellBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for other_apps_grid_cell is invalid. Received: " + tag);
          }
          // Local id 139 with two variants. The layout-sw720dp-port tag yields
          // PlaybarTabletPortraitBinding and the default tag yields PlaybarBinding2. Only one
          // string can equal the tag, so the check order does not matter.
          case  LAYOUT_PLAYBAR: {
            if("layout-sw720dp-port/playbar_0".equals(tag)) {
              return new app.databinding2.PlaybarTabletPortraitBinding(mComponent, view);
            }
            // Default-folder playbar, tried after the tablet-portrait tag did not match.
            if("layout/playbar_0".equals(tag)) {
              return new app.databinding2.PlaybarBinding2(mComponent, view);
            }
            // A playbar tag from any folder other than the two above ends here.
            throw new IllegalArgumentException("The tag for playbar is invalid. Received: " + tag);
          }
          // Local id 140.
          case  LAYOUT_PLAYBARCAROUSELNOWPLAYING: {
            if("layout/playbar_carousel_now_playing_0".equals(tag)) {
              return new app.databinding2.PlaybarCarouselNowPlayingBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for playbar_carousel_now_playing is invalid. Received: " + tag);
          }
          // Local id 141.
          case  LAYOUT_PLAYBARCAROUSELSERVICE: {
            if("layout/playbar_carousel_service_0".equals(tag)) {
              return new app.databinding2.PlaybarCarouselServiceBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for playbar_carousel_service is invalid. Received: " + tag);
          }
          // Local id 142.
          case  LAYOUT_PLAYBAREXPANDABLECARD: {
            if("layout/playbar_expandable_card_0".equals(tag)) {
              return new app.databinding2.PlaybarExpandableCardBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for playbar_expandable_card is invalid. Received: " + tag);
          }
          // Local id 143, again with tablet-portrait and default variants:
          // PlaybarExpandedTabletPortraitBinding for the former and PlaybarExpandedBinding for the
          // latter.
          case  LAYOUT_PLAYBAREXPANDED: {
            if("layout-sw720dp-port/playbar_expanded_0".equals(tag)) {
              return new app.databinding2.PlaybarExpandedTabletPortraitBinding(mComponent, view);
            }
            if("layout/playbar_expanded_0".equals(tag)) {
              return new app.databinding2.PlaybarExpandedBinding(mComponent, view);
            }
            // Any other playbar_expanded tag ends here.
            throw new IllegalArgumentException("The tag for playbar_expanded is invalid. Received: " + tag);
          }
          // Local id 144.
          case  LAYOUT_SCHEDULECATCHUPITEMROW: {
            if("layout/schedule_catchup_item_row_0".equals(tag)) {
              return new app.databinding2.ScheduleCatchupItemRowBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for schedule_catchup_item_row is invalid. Received: " + tag);
          }
          case  LAYOUT_SCHEDULEEPISODEITEM: {
            if("layout/schedule_episode_item_0".equals(tag)) {
              return new app.databinding2.ScheduleEpisodeItemBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for schedule_episode_item is invalid. Received: " + tag);
          }
          // Local id 146.
          case  LAYOUT_SEARCHTHEMEONE: {
            if("layout/search_theme_one_0".equals(tag)) {
              return new app.databinding2.HomeSectionBindingImpl(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for search_theme_one is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHTHEMETHREE: {
            if("layout/search_theme_three_0".equals(tag)) {
              return new app.databinding2.SearchThemeThreeBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for search_theme_three is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHTHEMETWO: {
            if("layout/search_theme_two_0".equals(tag)) {
              return new app.databinding2.SearchThemeTwoBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for search_theme_two is invalid. Received: " + tag);
          }
          // Local id 149.
          case  LAYOUT_SEARCHVIEW: {
            if("layout/search_view_0".equals(tag)) {
              return new app.databinding2.SearchViewBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for search_view is invalid. Received: " + tag);
          }
          // Local id 150, last of block 2: (150 - 1) / 50 = 2.
          case  LAYOUT_SETTINGLINKROW: {
            if("layout/setting_link_row_0".equals(tag)) {
              return new app.databinding2.SettingLinkRowBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for setting_link_row is invalid. Received: " + tag);
          }
    }
    // Only reachable for an id outside 101 to 150.
    return null;
  }

  /**
   * Handles local ids 151 to 165, the short final block, under the same tag-checking contract;
   * each layout here has one folder variant.
   */
  private final ViewDataBinding bindingsForIds151To165(DataBindingComponent mComponent, View view,
      int localizedLayoutId, Object tag) {
    // Cases cover 151 through 165.
    switch(localizedLayoutId) {
          // First case of block 3: (151 - 1) / 50 = 3.
          case  LAYOUT_SETTINGROW: {
            if("layout/setting_row_0".equals(tag)) {
              return new app.databinding2.SwitchSettingBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for setting_row is invalid. Received: " + tag);
          }
          case  LAYOUT_SOCIALITEMROW: {
            if("layout/social_item_row_0".equals(tag)) {
              return new app.databinding2.SocialItemRowBindingImpl(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for social_item_row is invalid. Received: " + tag);
          }
          // Local id 153.
          case  LAYOUT_STATIONITEMGRIDCELL: {
            if("layout/station_item_grid_cell_0".equals(tag)) {
              return new app.databinding2.StationSwitcherItemBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for station_item_grid_cell is invalid. Received: " + tag);
          }
          // Local id 154.
          case  LAYOUT_STATIONSWITCHER: {
            if("layout/station_switcher_0".equals(tag)) {
              return new app.databinding2.StationSwitcherBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for station_switcher is invalid. Received: " + tag);
          }
          // Local id 155.
          case  LAYOUT_TOOLBARCOMMONACTIONS: {
            if("layout/toolbar_common_actions_0".equals(tag)) {
              return new app.databinding2.ToolbarCommonActionsBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolbar_common_actions is invalid. Received: " + tag);
          }
          // Local id 156.
          case  LAYOUT_TRACKITEMVIEWADVERT: {
            if("layout/track_item_view_advert_0".equals(tag)) {
              return new app.databinding2.TrackItemViewAdvertBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for track_item_view_advert is invalid. Received: " + tag);
          }
          // Local id 157.
          case  LAYOUT_TRACKITEMVIEWTHEMEONE: {
            if("layout/track_item_view_theme_one_0".equals(tag)) {
              return new app.databinding2.TrackItemViewThemeOneBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for track_item_view_theme_one is invalid. Received: " + tag);
          }
          case  LAYOUT_TRACKITEMVIEWTHEMETHREE: {
            if("layout/track_item_view_theme_three_0".equals(tag)) {
              return new app.databinding2.NowPlayingItemBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for track_item_view_theme_three is invalid. Received: " + tag);
          }
          case  LAYOUT_TRACKITEMVIEWTHEMETWO: {
            if("layout/track_item_view_theme_two_0".equals(tag)) {
              return new app.databinding2.TrackItemViewThemeTwoBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for track_item_view_theme_two is invalid. Received: " + tag);
          }
          // Local id 160.
          case  LAYOUT_WEBITEMTHEMEONE: {
            if("layout/web_item_theme_one_0".equals(tag)) {
              return new app.databinding2.WebItemThemeOneBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for web_item_theme_one is invalid. Received: " + tag);
          }
          case  LAYOUT_WEBITEMTHEMETHREE: {
            if("layout/web_item_theme_three_0".equals(tag)) {
              return new app.databinding2.WebItemThemeThreeBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for web_item_theme_three is invalid. Received: " + tag);
          }
          case  LAYOUT_WEBITEMTHEMETWO: {
            if("layout/web_item_theme_two_0".equals(tag)) {
              return new app.databinding2.WebItemThemeTwoBinding2(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for web_item_theme_two is invalid. Received: " + tag);
          }
          // Local id 163.
          case  LAYOUT_YTITEMTHEMEONE: {
            if("layout/yt_item_theme_one_0".equals(tag)) {
              return new app.databinding2.YouTubeItemRowBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for yt_item_theme_one is invalid. Received: " + tag);
          }
          case  LAYOUT_YTITEMTHEMETHREE: {
            if("layout/yt_item_theme_three_0".equals(tag)) {
              return new app.databinding2.YtItemThemeThreeBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for yt_item_theme_three is invalid. Received: " + tag);
          }
          // Local id 165, the last case anywhere: (165 - 1) / 50 = 3.
          case  LAYOUT_YTITEMTHEMETWO: {
            if("layout/yt_item_theme_two_0".equals(tag)) {
              return new app.databinding2.YouTubeItemViewBinding(mComponent, view);
            }
            throw new IllegalArgumentException("The tag for yt_item_theme_two is invalid. Received: " + tag);
          }
    }
    // Reached for any id outside 151 to 165, including ids 166 to 200 that getDataBinder still
    // routes to block 3.
    return null;
  }

  /**
   * Overload for layouts inflated into several root views. A null or empty array gives null at
   * once. For a known layout the first view must carry a tag, or the same RuntimeException as the
   * single-view path is thrown. This path constructs no binding; when it does not throw, it
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views,
      int layoutId) {
    // This guard comes first so views[0] is read only when at least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view path; an unknown layout skips the tag check entirely.
    int localizedLayoutId = resourceToLocalId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag strings: given a root tag, returns the layout resource id, or 0 when the
   * tag is null or unknown. Two tags can give one id. For example, both the layout-sw720dp-port
   * and the default playbar tags return the playbar resource, because the resource id names the
   * layout and the folder only picks the binding class.
   */
  @Override
  public int getLayoutId(String tag) {
    // Early exit for null; since no null key is stored, the lookup would give 0 anyway, and this
    // skips it.
    if (tag == null) {
      return 0;
    }
    // The Integer result is unboxed only on the non-null branch of the ternary, so a missing tag
    // returns 0 instead of throwing NullPointerException.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps binding-field ids 0 to 38 to their names: 25 gives "onClickListener" and 0 gives "_all".
   * Any other id finds no entry, and SparseArray.get returns null for it.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = BrNameLookup.brNamesById.get(id);
    return tmpVal;
  }

  /**
   * Builds a new list of 56 other modules' mappers on each call, so the data binding library can
   * resolve layouts and ids declared outside this module through them. The capacity of 56 equals
   * the number of adds. Every entry is a fresh instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> dependencies = new ArrayList<androidx.databinding.DataBinderMapper>(56);
    // The library's own base-adapters mapper.
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The entries from here to the end come from other modules of the program, each contributing
    // its own generated mapper.
    dependencies.add(new com.renvolia.framework.adverts.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.adverts.obleno.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.adverts.aim.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.adverts.google.admanager.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.adverts.google.admob.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.adverts.id.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.adverts.triton.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.analytics.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.androidauto.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.apprate.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.apprate.generic.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.apprate.googleplay.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.appupdater.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.cast.v3.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.consent.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.consent.commandersact.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.consent.didomi.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.consent.google.cmp.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.consent.inmobi.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.consent.onetrust.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.consent.sourcepoint.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.core.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.debug.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.download.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.download.android.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.feed.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.feed.okhttp.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.fragments.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.gson.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.imageutils.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.lifecycle.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.location.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.location.android.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.location.googleservices.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.log.provider.firebase.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.map.google.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.player.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.player.common.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.player.exo.common.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.record.microphone.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.resource.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.test.ui.automation.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.videoplayer.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.videoplayer.exo.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.wearable.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.wearable.android.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.framework.youtube.DataBinderMapperImpl());
    // The last five entries come from sibling packages of this class's own package.
    dependencies.add(new com.renvolia.templateapp.autmotiveservicelib.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.templateapp.consent.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.templateapp.core.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.templateapp.ninessologin.DataBinderMapperImpl());
    dependencies.add(new com.renvolia.templateapp.wearable.common.DataBinderMapperImpl());
    // The caller receives the list itself; nothing here keeps a reference, so later calls are not
    // affected by changes made to it.
    return dependencies;
  }

  /**
   * A nested holder class, so the table is built only when convertBrIdToString first reads it.
   * Under the JVM's class-initialization rules, loading the outer mapper does not build it.
   */
  private static class BrNameLookup {
    /**
     * The capacity of 39 covers ids 0 to 38, one entry per put.
     */
    static final SparseArray<String> brNamesById = new SparseArray<String>(39);

    static {
      // Ids are contiguous from 0, and names follow ordinal string order, with capitals before
      // lower case: checkOnColor precedes checked and dB precedes day.
      brNamesById.put(0, "_all");
      brNamesById.put(1, "accent");
      brNamesById.put(2, "actionColor");
      brNamesById.put(3, "alarmVM");
      brNamesById.put(4, "band");
      brNamesById.put(5, "blurRadius");
      brNamesById.put(6, "checkOnColor");
      brNamesById.put(7, "checked");
      brNamesById.put(8, "dB");
      brNamesById.put(9, "day");
      brNamesById.put(10, "decibels");
      brNamesById.put(11, "fm");
      brNamesById.put(12, "font");
      brNamesById.put(13, "fragment");
      brNamesById.put(14, "fragmentManager");
      brNamesById.put(15, "frequencyBand");
      brNamesById.put(16, "iconifiedByDefault");
      brNamesById.put(17, "imageErrorRes");
      brNamesById.put(18, "imageErrorUrl");
      brNamesById.put(19, "imageUrl");
      brNamesById.put(20, "liveText");
      brNamesById.put(21, "lso");
      brNamesById.put(22, "maxDB");
      brNamesById.put(23, "minDB");
      brNamesById.put(24, "onCheckedChangedListener");
      brNamesById.put(25, "onClickListener");
      brNamesById.put(26, "onItemSelectedListener");
      brNamesById.put(27, "onLongClickListener");
      brNamesById.put(28, "onProgressChangeListener");
      brNamesById.put(29, "primaryColor");
      brNamesById.put(30, "startText");
      brNamesById.put(31, "strings");
      brNamesById.put(32, "style");
      brNamesById.put(33, "subtitle");
      brNamesById.put(34, "switchThumbColor");
      brNamesById.put(35, "switchTrackColor");
      brNamesById.put(36, "title");
      // Id 37, the second-to-last entry.
      brNamesById.put(37, "toolbarVM");
      // Id 38 is the highest; convertBrIdToString(39) or any larger id returns null.
      brNamesById.put(38, "viewModel");
    }
  }

  /**
   * Another lazy holder, initialized on the first getLayoutId call, so the map of tag strings is
   * not built for mappers that only bind views.
   */
  private static class LayoutIdLookup {
    /**
     * The initial capacity is a sizing hint; the map grows on its own as the puts below are added.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(168);

    static {
      // Each key is the exact tag string that one helper's equals check compares against. If a key
      // here had no matching check, getLayoutId would report a layout that getDataBinder then
      // rejects with IllegalArgumentException.
      layoutIdsByTag.put("layout/action_sheet_row_item_0", app.resources4.LayoutIds.action_sheet_row_item);
      layoutIdsByTag.put("layout/activity_alarm_settings_0", app.resources4.LayoutIds.activity_alarm_settings);
      layoutIdsByTag.put("layout/activity_areas_0", app.resources4.LayoutIds.activity_areas);
      layoutIdsByTag.put("layout/activity_categories_0", app.resources4.LayoutIds.activity_categories);
      layoutIdsByTag.put("layout/activity_default_station_selection_0", app.resources4.LayoutIds.activity_default_station_selection);
      // Two keys, the tablet-portrait tag and the default tag, map to the same activity_home
      // resource, so this map has more entries than resourceToLocalId.
      layoutIdsByTag.put("layout-sw720dp-port/activity_home_0", app.resources4.LayoutIds.activity_home);
      layoutIdsByTag.put("layout/activity_home_0", app.resources4.LayoutIds.activity_home);
      layoutIdsByTag.put("layout/activity_intro_0", app.resources4.LayoutIds.activity_intro);
      layoutIdsByTag.put("layout/activity_news_0", app.resources4.LayoutIds.activity_news);
      layoutIdsByTag.put("layout/activity_on_demand_0", app.resources4.LayoutIds.activity_on_demand);
      layoutIdsByTag.put("layout/activity_schedule_0", app.resources4.LayoutIds.activity_schedule);
      layoutIdsByTag.put("layout/activity_splash_ad_0", app.resources4.LayoutIds.activity_splash_ad);
      layoutIdsByTag.put("layout/activity_station_change_0", app.resources4.LayoutIds.activity_station_change);
      layoutIdsByTag.put("layout/activity_video_0", app.resources4.LayoutIds.activity_video);
      layoutIdsByTag.put("layout/activity_web_view_0", app.resources4.LayoutIds.activity_web_view);
      // The television-folder tag for activity_web_view, paired with the default key on the line
      // above it.
      layoutIdsByTag.put("layout-television/activity_web_view_0", app.resources4.LayoutIds.activity_web_view);
      layoutIdsByTag.put("layout/activity_you_tube_0", app.resources4.LayoutIds.activity_you_tube);
      layoutIdsByTag.put("layout/alarm_day_check_list_row_0", app.resources4.LayoutIds.alarm_day_check_list_row);
      layoutIdsByTag.put("layout/area_row_0", app.resources4.LayoutIds.area_row);
      layoutIdsByTag.put("layout/back_to_live_0", app.resources4.LayoutIds.back_to_live);
      layoutIdsByTag.put("layout/back_to_start_0", app.resources4.LayoutIds.back_to_start);
      layoutIdsByTag.put("layout/category_row_0", app.resources4.LayoutIds.category_row);
      layoutIdsByTag.put("layout/contact_item_grid_cell_0", app.resources4.LayoutIds.contact_item_grid_cell);
      layoutIdsByTag.put("layout/drawer_station_view_0", app.resources4.LayoutIds.drawer_station_view);
      layoutIdsByTag.put("layout/empty_state_favourite_tracks_view_0", app.resources4.LayoutIds.empty_state_favourite_tracks_view);
      layoutIdsByTag.put("layout/empty_state_news_recycler_view_0", app.resources4.LayoutIds.empty_state_news_recycler_view);
      layoutIdsByTag.put("layout/empty_state_od_recycler_view_0", app.resources4.LayoutIds.empty_state_od_recycler_view);
      layoutIdsByTag.put("layout/empty_state_schedule_episodes_recycler_view_0", app.resources4.LayoutIds.empty_state_schedule_episodes_recycler_view);
      layoutIdsByTag.put("layout/empty_state_social_recycler_view_0", app.resources4.LayoutIds.empty_state_social_recycler_view);
      layoutIdsByTag.put("layout/empty_state_yt_recycler_view_0", app.resources4.LayoutIds.empty_state_yt_recycler_view);
      layoutIdsByTag.put("layout/fragment_action_bottom_sheet_0", app.resources4.LayoutIds.fragment_action_bottom_sheet);
      layoutIdsByTag.put("layout/fragment_alarm_settings_0", app.resources4.LayoutIds.fragment_alarm_settings);
      layoutIdsByTag.put("layout/fragment_alarm_settings_days_0", app.resources4.LayoutIds.fragment_alarm_settings_days);
      layoutIdsByTag.put("layout/fragment_areas_0", app.resources4.LayoutIds.fragment_areas);
      layoutIdsByTag.put("layout/fragment_categories_0", app.resources4.LayoutIds.fragment_categories);
      layoutIdsByTag.put("layout/fragment_contacts_0", app.resources4.LayoutIds.fragment_contacts);
      layoutIdsByTag.put("layout/fragment_default_station_selection_0", app.resources4.LayoutIds.fragment_default_station_selection);
      layoutIdsByTag.put("layout/fragment_favourite_tracks_0", app.resources4.LayoutIds.fragment_favourite_tracks);
      layoutIdsByTag.put("layout/fragment_frequencies_0", app.resources4.LayoutIds.fragment_frequencies);
      layoutIdsByTag.put("layout/fragment_home_0", app.resources4.LayoutIds.fragment_home);
      layoutIdsByTag.put("layout/fragment_home2_0", app.resources4.LayoutIds.fragment_home2);
      layoutIdsByTag.put("layout/fragment_home2_pager_0", app.resources4.LayoutIds.fragment_home2_pager);
      layoutIdsByTag.put("layout/fragment_news_0", app.resources4.LayoutIds.fragment_news);
      layoutIdsByTag.put("layout/fragment_news_detail_0", app.resources4.LayoutIds.fragment_news_detail);
      layoutIdsByTag.put("layout/fragment_news_detail_pager_0", app.resources4.LayoutIds.fragment_news_detail_pager);
      layoutIdsByTag.put("layout/fragment_news_feed_0", app.resources4.LayoutIds.fragment_news_feed);
      layoutIdsByTag.put("layout/fragment_news_gallery_item_0", app.resources4.LayoutIds.fragment_news_gallery_item);
      layoutIdsByTag.put("layout/fragment_news_search_0", app.resources4.LayoutIds.fragment_news_search);
      layoutIdsByTag.put("layout/fragment_on_demand_0", app.resources4.LayoutIds.fragment_on_demand);
      layoutIdsByTag.put("layout/fragment_on_demand_channels_0", app.resources4.LayoutIds.fragment_on_demand_channels);
      layoutIdsByTag.put("layout/fragment_on_demand_detail_0", app.resources4.LayoutIds.fragment_on_demand_detail);
      layoutIdsByTag.put("layout/fragment_on_demand_downloads_0", app.resources4.LayoutIds.fragment_on_demand_downloads);
      layoutIdsByTag.put("layout/fragment_on_demand_search_0", app.resources4.LayoutIds.fragment_on_demand_search);
      layoutIdsByTag.put("layout/fragment_on_demand_search_result_0", app.resources4.LayoutIds.fragment_on_demand_search_result);
      layoutIdsByTag.put("layout/fragment_other_apps_0", app.resources4.LayoutIds.fragment_other_apps);
      layoutIdsByTag.put("layout/fragment_push_notification_token_action_0", app.resources4.LayoutIds.fragment_push_notification_token_action);
      layoutIdsByTag.put("layout/fragment_record_message_0", app.resources4.LayoutIds.fragment_record_message);
      layoutIdsByTag.put("layout/fragment_schedule_0", app.resources4.LayoutIds.fragment_schedule);
      layoutIdsByTag.put("layout/fragment_schedule_day_0", app.resources4.LayoutIds.fragment_schedule_day);
      layoutIdsByTag.put("layout/fragment_schedule_detail_0", app.resources4.LayoutIds.fragment_schedule_detail);
      layoutIdsByTag.put("layout/fragment_schedule_detail_pager_0", app.resources4.LayoutIds.fragment_schedule_detail_pager);
      layoutIdsByTag.put("layout/fragment_search_0", app.resources4.LayoutIds.fragment_search);
      layoutIdsByTag.put("layout/fragment_settings_0", app.resources4.LayoutIds.fragment_settings);
      layoutIdsByTag.put("layout/fragment_sleep_timer_0", app.resources4.LayoutIds.fragment_sleep_timer);
      layoutIdsByTag.put("layout/fragment_social_0", app.resources4.LayoutIds.fragment_social);
      layoutIdsByTag.put("layout/fragment_stations_0", app.resources4.LayoutIds.fragment_stations);
      layoutIdsByTag.put("layout/fragment_tracks_0", app.resources4.LayoutIds.fragment_tracks);
      layoutIdsByTag.put("layout/fragment_video_0", app.resources4.LayoutIds.fragment_video);
      layoutIdsByTag.put("layout/fragment_web_detail_0", app.resources4.LayoutIds.fragment_web_detail);
      layoutIdsByTag.put("layout/fragment_web_view_0", app.resources4.LayoutIds.fragment_web_view);
      layoutIdsByTag.put("layout/fragment_you_tube_0", app.resources4.LayoutIds.fragment_you_tube);
      layoutIdsByTag.put("layout/fragment_you_tube_detail_0", app.resources4.LayoutIds.fragment_you_tube_detail);
      layoutIdsByTag.put("layout/fragment_you_tube_detail_pager_0", app.resources4.LayoutIds.fragment_you_tube_detail_pager);
      layoutIdsByTag.put("layout/fragment_you_tube_feed_0", app.resources4.LayoutIds.fragment_you_tube_feed);
      layoutIdsByTag.put("layout/home_content_belt_advert_0", app.resources4.LayoutIds.home_content_belt_advert);
      layoutIdsByTag.put("layout/home_content_belt_catchup_item_view_theme_one_0", app.resources4.LayoutIds.home_content_belt_catchup_item_view_theme_one);
      layoutIdsByTag.put("layout/home_content_belt_catchup_item_view_theme_three_0", app.resources4.LayoutIds.home_content_belt_catchup_item_view_theme_three);
      layoutIdsByTag.put("layout/home_content_belt_catchup_item_view_theme_two_0", app.resources4.LayoutIds.home_content_belt_catchup_item_view_theme_two);
      layoutIdsByTag.put("layout/home_content_belt_news_item_view_theme_one_0", app.resources4.LayoutIds.home_content_belt_news_item_view_theme_one);
      layoutIdsByTag.put("layout/home_content_belt_news_item_view_theme_three_0", app.resources4.LayoutIds.home_content_belt_news_item_view_theme_three);
      layoutIdsByTag.put("layout/home_content_belt_news_item_view_theme_two_0", app.resources4.LayoutIds.home_content_belt_news_item_view_theme_two);
      layoutIdsByTag.put("layout/home_content_belt_od_channel_item_view_theme_one_0", app.resources4.LayoutIds.home_content_belt_od_channel_item_view_theme_one);
      layoutIdsByTag.put("layout/home_content_belt_od_channel_item_view_theme_three_0", app.resources4.LayoutIds.home_content_belt_od_channel_item_view_theme_three);
      layoutIdsByTag.put("layout/home_content_belt_od_channel_item_view_theme_two_0", app.resources4.LayoutIds.home_content_belt_od_channel_item_view_theme_two);
      layoutIdsByTag.put("layout/home_content_belt_od_item_view_theme_one_0", app.resources4.LayoutIds.home_content_belt_od_item_view_theme_one);
      layoutIdsByTag.put("layout/home_content_belt_od_item_view_theme_three_0", app.resources4.LayoutIds.home_content_belt_od_item_view_theme_three);
      layoutIdsByTag.put("layout/home_content_belt_od_item_view_theme_two_0", app.resources4.LayoutIds.home_content_belt_od_item_view_theme_two);
      layoutIdsByTag.put("layout/home_content_belt_schedule_item_view_theme_one_0", app.resources4.LayoutIds.home_content_belt_schedule_item_view_theme_one);
      layoutIdsByTag.put("layout/home_content_belt_schedule_item_view_theme_three_0", app.resources4.LayoutIds.home_content_belt_schedule_item_view_theme_three);
      layoutIdsByTag.put("layout/home_content_belt_schedule_item_view_theme_two_0", app.resources4.LayoutIds.home_content_belt_schedule_item_view_theme_two);
      layoutIdsByTag.put("layout/home_content_belt_social_item_view_0", app.resources4.LayoutIds.home_content_belt_social_item_view);
      layoutIdsByTag.put("layout/home_content_belt_social_profiles_0", app.resources4.LayoutIds.home_content_belt_social_profiles);
      layoutIdsByTag.put("layout/home_content_belt_stations_item_view_theme_four_0", app.resources4.LayoutIds.home_content_belt_stations_item_view_theme_four);
      layoutIdsByTag.put("layout/home_content_belt_stations_item_view_theme_one_0", app.resources4.LayoutIds.home_content_belt_stations_item_view_theme_one);
      layoutIdsByTag.put("layout/home_content_belt_stations_item_view_theme_three_0", app.resources4.LayoutIds.home_content_belt_stations_item_view_theme_three);
      layoutIdsByTag.put("layout/home_content_belt_stations_item_view_theme_two_0", app.resources4.LayoutIds.home_content_belt_stations_item_view_theme_two);
      layoutIdsByTag.put("layout/home_content_belt_theme_one_0", app.resources4.LayoutIds.home_content_belt_theme_one);
      layoutIdsByTag.put("layout/home_content_belt_theme_three_0", app.resources4.LayoutIds.home_content_belt_theme_three);
      layoutIdsByTag.put("layout/home_content_belt_theme_two_0", app.resources4.LayoutIds.home_content_belt_theme_two);
      layoutIdsByTag.put("layout/home_content_belt_track_item_view_theme_one_0", app.resources4.LayoutIds.home_content_belt_track_item_view_theme_one);
      layoutIdsByTag.put("layout/home_content_belt_track_item_view_theme_three_0", app.resources4.LayoutIds.home_content_belt_track_item_view_theme_three);
      layoutIdsByTag.put("layout/home_content_belt_track_item_view_theme_two_0", app.resources4.LayoutIds.home_content_belt_track_item_view_theme_two);
      layoutIdsByTag.put("layout/home_content_belt_web_item_view_theme_one_0", app.resources4.LayoutIds.home_content_belt_web_item_view_theme_one);
      layoutIdsByTag.put("layout/home_content_belt_web_item_view_theme_three_0", app.resources4.LayoutIds.home_content_belt_web_item_view_theme_three);
      layoutIdsByTag.put("layout/home_content_belt_web_item_view_theme_two_0", app.resources4.LayoutIds.home_content_belt_web_item_view_theme_two);
      layoutIdsByTag.put("layout/home_content_belt_yt_item_view_theme_one_0", app.resources4.LayoutIds.home_content_belt_yt_item_view_theme_one);
      layoutIdsByTag.put("layout/home_content_belt_yt_item_view_theme_three_0", app.resources4.LayoutIds.home_content_belt_yt_item_view_theme_three);
      layoutIdsByTag.put("layout/home_content_belt_yt_item_view_theme_two_0", app.resources4.LayoutIds.home_content_belt_yt_item_view_theme_two);
      layoutIdsByTag.put("layout/home_drawer_layout_content_0", app.resources4.LayoutIds.home_drawer_layout_content);
      layoutIdsByTag.put("layout/home_hero_default1_0", app.resources4.LayoutIds.home_hero_default1);
      layoutIdsByTag.put("layout/home_hero_default2_0", app.resources4.LayoutIds.home_hero_default2);
      layoutIdsByTag.put("layout/home_hero_image1_0", app.resources4.LayoutIds.home_hero_image1);
      layoutIdsByTag.put("layout/home_hero_latest_podcast1_0", app.resources4.LayoutIds.home_hero_latest_podcast1);
      layoutIdsByTag.put("layout/home_hero_layout_0", app.resources4.LayoutIds.home_hero_layout);
      layoutIdsByTag.put("layout/home_hero_now_playing1_0", app.resources4.LayoutIds.home_hero_now_playing1);
      layoutIdsByTag.put("layout/home_hero_now_playing2_0", app.resources4.LayoutIds.home_hero_now_playing2);
      layoutIdsByTag.put("layout/home_hero_now_playing3_0", app.resources4.LayoutIds.home_hero_now_playing3);
      layoutIdsByTag.put("layout/home_hero_options_horizontal_0", app.resources4.LayoutIds.home_hero_options_horizontal);
      layoutIdsByTag.put("layout/home_hero_podcasts1_0", app.resources4.LayoutIds.home_hero_podcasts1);
      layoutIdsByTag.put("layout/home_hero_schedule1_0", app.resources4.LayoutIds.home_hero_schedule1);
      layoutIdsByTag.put("layout/home_hero_tracks1_0", app.resources4.LayoutIds.home_hero_tracks1);
      layoutIdsByTag.put("layout/home_hero_video1_0", app.resources4.LayoutIds.home_hero_video1);
      layoutIdsByTag.put("layout/home_hero_weblink1_0", app.resources4.LayoutIds.home_hero_weblink1);
      layoutIdsByTag.put("layout/home_two_hero_layout_0", app.resources4.LayoutIds.home_two_hero_layout);
      layoutIdsByTag.put("layout/home_two_hero_now_playing_0", app.resources4.LayoutIds.home_two_hero_now_playing);
      layoutIdsByTag.put("layout/home_two_hero_video_0", app.resources4.LayoutIds.home_two_hero_video);
      layoutIdsByTag.put("layout/menu_grid_cell_0", app.resources4.LayoutIds.menu_grid_cell);
      layoutIdsByTag.put("layout/menu_list_row_0", app.resources4.LayoutIds.menu_list_row);
      layoutIdsByTag.put("layout/news_item_view_advert_0", app.resources4.LayoutIds.news_item_view_advert);
      layoutIdsByTag.put("layout/news_item_view_theme_one_0", app.resources4.LayoutIds.news_item_view_theme_one);
      layoutIdsByTag.put("layout/news_item_view_theme_three_0", app.resources4.LayoutIds.news_item_view_theme_three);
      layoutIdsByTag.put("layout/news_item_view_theme_two_0", app.resources4.LayoutIds.news_item_view_theme_two);
      layoutIdsByTag.put("layout/od_channel_item_theme_one_0", app.resources4.LayoutIds.od_channel_item_theme_one);
      layoutIdsByTag.put("layout/od_channel_item_theme_three_0", app.resources4.LayoutIds.od_channel_item_theme_three);
      layoutIdsByTag.put("layout/od_channel_item_theme_two_0", app.resources4.LayoutIds.od_channel_item_theme_two);
      layoutIdsByTag.put("layout/on_demand_item_theme_one_0", app.resources4.LayoutIds.on_demand_item_theme_one);
      layoutIdsByTag.put("layout/on_demand_item_theme_three_0", app.resources4.LayoutIds.on_demand_item_theme_three);
      layoutIdsByTag.put("layout/on_demand_item_theme_two_0", app.resources4.LayoutIds.on_demand_item_theme_two);
      layoutIdsByTag.put("layout/on_demand_item_view_advert_0", app.resources4.LayoutIds.on_demand_item_view_advert);
      layoutIdsByTag.put("layout/other_apps_grid_cell_0", app.resources4.LayoutIds.other_apps_grid_cell);
      // The tablet-portrait playbar tag, sharing its value with the default key that follows.
      layoutIdsByTag.put("layout-sw720dp-port/playbar_0", app.resources4.LayoutIds.playbar);
      layoutIdsByTag.put("layout/playbar_0", app.resources4.LayoutIds.playbar);
      layoutIdsByTag.put("layout/playbar_carousel_now_playing_0", app.resources4.LayoutIds.playbar_carousel_now_playing);
      layoutIdsByTag.put("layout/playbar_carousel_service_0", app.resources4.LayoutIds.playbar_carousel_service);
      layoutIdsByTag.put("layout/playbar_expandable_card_0", app.resources4.LayoutIds.playbar_expandable_card);
      // The tablet-portrait playbar_expanded tag, also sharing its resource with the default key
      // after it.
      layoutIdsByTag.put("layout-sw720dp-port/playbar_expanded_0", app.resources4.LayoutIds.playbar_expanded);
      layoutIdsByTag.put("layout/playbar_expanded_0", app.resources4.LayoutIds.playbar_expanded);
      layoutIdsByTag.put("layout/schedule_catchup_item_row_0", app.resources4.LayoutIds.schedule_catchup_item_row);
      layoutIdsByTag.put("layout/schedule_episode_item_0", app.resources4.LayoutIds.schedule_episode_item);
      layoutIdsByTag.put("layout/search_theme_one_0", app.resources4.LayoutIds.search_theme_one);
      layoutIdsByTag.put("layout/search_theme_three_0", app.resources4.LayoutIds.search_theme_three);
      layoutIdsByTag.put("layout/search_theme_two_0", app.resources4.LayoutIds.search_theme_two);
      layoutIdsByTag.put("layout/search_view_0", app.resources4.LayoutIds.search_view);
      layoutIdsByTag.put("layout/setting_link_row_0", app.resources4.LayoutIds.setting_link_row);
      layoutIdsByTag.put("layout/setting_row_0", app.resources4.LayoutIds.setting_row);
      layoutIdsByTag.put("layout/social_item_row_0", app.resources4.LayoutIds.social_item_row);
      layoutIdsByTag.put("layout/station_item_grid_cell_0", app.resources4.LayoutIds.station_item_grid_cell);
      layoutIdsByTag.put("layout/station_switcher_0", app.resources4.LayoutIds.station_switcher);
      layoutIdsByTag.put("layout/toolbar_common_actions_0", app.resources4.LayoutIds.toolbar_common_actions);
      layoutIdsByTag.put("layout/track_item_view_advert_0", app.resources4.LayoutIds.track_item_view_advert);
      layoutIdsByTag.put("layout/track_item_view_theme_one_0", app.resources4.LayoutIds.track_item_view_theme_one);
      layoutIdsByTag.put("layout/track_item_view_theme_three_0", app.resources4.LayoutIds.track_item_view_theme_three);
      layoutIdsByTag.put("layout/track_item_view_theme_two_0", app.resources4.LayoutIds.track_item_view_theme_two);
      layoutIdsByTag.put("layout/web_item_theme_one_0", app.resources4.LayoutIds.web_item_theme_one);
      layoutIdsByTag.put("layout/web_item_theme_three_0", app.resources4.LayoutIds.web_item_theme_three);
      layoutIdsByTag.put("layout/web_item_theme_two_0", app.resources4.LayoutIds.web_item_theme_two);
      layoutIdsByTag.put("layout/yt_item_theme_one_0", app.resources4.LayoutIds.yt_item_theme_one);
      layoutIdsByTag.put("layout/yt_item_theme_three_0", app.resources4.LayoutIds.yt_item_theme_three);
      // The last entry. After this block the map holds the 165 default-folder tags plus the four
      // folder-qualified ones.
      layoutIdsByTag.put("layout/yt_item_theme_two_0", app.resources4.LayoutIds.yt_item_theme_two);
    }
  }
}
