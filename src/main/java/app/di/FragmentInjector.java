/*
 * Defines the fragment-scoped Hilt component, which gathers every fragment injector interface so
 * that one concrete subclass can inject members into each listed fragment. It also builds view
 * components for views inside those fragments. It is a child of the activity component created by
 * ActivityInjector's fragmentComponentBuilder. Bindings from the activity, retained and
 * application scopes are therefore reachable from fragments. Several fragment classes share simple
 * names across packages, such as AlmostDoneFragment, LoginSignupFragment and HomeFragment. They
 * are told apart either by qualified parameter types on overloads or by distinct method names.
 */
package app.di;

import app.alarm2.AlarmSettingsDaysFragment;
import app.authentication.AccountCreateFragment;
import app.categories.CategoriesFragment;
import app.ui.contacts.ContactFragment;
import app.station.StationSelectionFragment;
import app.favourites.FavouriteTracksFragment;
import app.frequencies.FrequenciesFragment;
import forgotpassword.ForgotPasswordFragment;
import app.ondemand.OnDemandFragment;
import app.ondemand5.OnDemandSearchFragment;
import app.ui.search.OnDemandSearchResultFragment;
import app.ui.fragment.OnDemandDownloadsFragment;
import app.ondemand2.OnDemandListFragment;
import app.hilt.ondemand.OnDemandDetailFragment;
import app.otherapps.OtherAppsFragment;
import app.password.PasswordFragment;
import app.privacypolicy.PrivacyPolicyFragment;
import app.privacy.PrivacyControlCenterFragment;
import app.recordmessage.RecordMessageFragment;
import app.schedule.ScheduleFragment;
import app.schedule2.ScheduleDetailFragment;
import app.schedule2.SchedulePagerFragment;
import scheduleday.ScheduleDayFragment;
import app.settings2.PushTokenSheet;
import app.settings2.SettingsFragment;
import app.ui.sleeptimer.SleepTimerFragment;
import app.social3.SocialFragment;
import app.stations2.StationsFragment;
import app.tracks2.TracksFragment;
import app.video.hilt.VideoFragment;
import app.web.fragments.WebDetailFragment;
import app.web.fragments.WebViewFragment;
import app.youtube.YouTubeDetailFragment;
import app.youtube.hilt.YouTubeDetailPagerFragment;
import ui.youtubefeed.YouTubeFeedFragment;
import fragments.youtube.YouTubeFragment;
import home.HomeFragment;
import fragments.home.HomePagerFragment;
import fragments.PrivacyPolicyUninstallFragment;
import app.news.NewsFragment;
import com.renvolia.templateapp.view.fragment.news.gallery.NewsGalleryItemFragment;
import newsdetail2.NewsDetailFragment;
import newsdetail2.NewsDetailPagerFragment;
import ui.newsfeed.NewsFeedFragment;
import app.newssearch.NewsSearchFragment;
import emailverify.EmailVerificationFragment;
import app.areas.ui.AreasFragment;
import alarmsettings.AlarmSettingsFragment;
import app.sheet.ActionBottomSheetFragment;
import search.SearchFragment;

/**
 * The implemented interfaces include app.login and app.login2 LoginSignupFragmentInjector and two
 * AlmostDoneFragmentInjector interfaces, each needing its own inject overload below; implementing
 * FragmentComponent marks this as Hilt's fragment scope.
 */
public abstract class FragmentInjector
    implements almostdone2.AlmostDoneFragmentInjector,
        app.login.LoginSignupFragmentInjector,
        app.privacy.PrivacyControlCenterFragmentComponent,
        app.authentication.AccountCreateFragmentInjector,
        app.authentication.ui.AlmostDoneFragmentInjector,
        emailverify.EmailVerificationFragmentInjector,
        forgotpassword.ForgotPasswordInjector,
        app.login2.LoginSignupFragmentInjector,
        app.password.PasswordFragmentComponent,
    app.privacypolicy.PrivacyPolicyFragmentComponent,
    fragments.FragmentInjector,
    app.sheet.ActionBottomSheetInjector,
    alarmsettings.AlarmSettingsInjector,
    app.alarm2.AlarmSettingsDaysInjector,
    app.areas.ui.AreasFragmentInjector,
    app.categories.CategoriesComponent,
    app.ui.contacts.ContactsFragmentInjector,
    app.station.DefaultStationSelectionFragmentInjector,
    app.favourites.FavouriteTracksComponent,
    app.frequencies.FrequenciesInjector,
    app.home.hilt.HomeFragmentComponent,
    home.Home2Component,
    fragments.home.HomePagerFragmentInjector,
    app.news.NewsFragmentComponent,
    app.gallery.hilt.GalleryItemFragmentInjector,
    newsdetail2.NewsDetailFragmentComponent,
    newsdetail2.NewsDetailPagerFragmentComponent,
  ui.newsfeed.NewsFeedFragmentInjector,
    app.newssearch.NewsSearchFragmentInjector,
    app.ondemand.OnDemandFragmentInjector,
    app.ondemand2.OnDemandChannelsFragmentComponent,
    app.hilt.ondemand.OnDemandDetailFragmentInjector,
    app.ui.fragment.FragmentComponent,
    app.ondemand5.OnDemandSearchInjector,
    app.ui.search.OnDemandSearchResultFragmentInjector,
    app.otherapps.OtherAppsFragmentComponent,
    app.recordmessage.RecordMessageFragmentInjector,
    app.schedule.ScheduleFragmentInjector,
    scheduleday.ScheduleDayInjector,
    app.schedule2.ScheduleDetailFragmentInjector,
    app.schedule2.ScheduleDetailPagerFragmentInjector,
    search.SearchFragmentInjector,
    app.settings2.PushTokenComponent,
    app.settings2.SettingsComponent,
    app.ui.sleeptimer.SleepTimerFragmentInjector,
    app.social3.SocialFragmentInjector,
    app.stations2.StationsComponent,
    app.tracks2.TracksInjector,
    app.video.hilt.VideoFragmentComponent,
    app.web.fragments.WebDetailFragmentInjector,
    app.web.fragments.WebViewFragmentInjector,
    fragments.youtube.YouTubeFragmentInjector,
    app.youtube.YouTubeDetailFragmentComponent,
    app.youtube.hilt.YouTubeDetailPagerInjector,
    ui.youtubefeed.YouTubeFeedFragmentComponent,
dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
  // Fragment-side counterpart of the activity factory accessor, required by FragmentEntryPoint so
  // Hilt can create view models requested from fragments.
  @Override
  public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

  // Each inject method assigns a fragment instance's injectable members; it must run before the
  // fragment reads any injected field, and every name here must match an inherited declaration
  // because of @Override.
  @Override
  public abstract void injectAccountCreateFragment(AccountCreateFragment fragment);

  @Override
  public abstract void injectActionBottomSheetFragment(ActionBottomSheetFragment fragment);

  @Override
  public abstract void injectAlarmSettingsDaysFragment(AlarmSettingsDaysFragment fragment);

  @Override
  public abstract void injectAlarmSettingsFragment(AlarmSettingsFragment fragment);

  // Overload for the app.authentication.ui AlmostDoneFragment; the one below takes the almostdone2
  // class and Java picks by the argument's static type.
  @Override
  public abstract void injectAlmostDoneFragment(app.authentication.ui.AlmostDoneFragment fragment);

  @Override
  public abstract void injectAlmostDoneFragment(almostdone2.AlmostDoneFragment fragment);

  @Override
  public abstract void injectAreasFragment(AreasFragment fragment);

  @Override
  public abstract void injectCategoriesFragment(CategoriesFragment fragment);

  // The method says Contacts while the parameter type is ContactFragment; the name must stay as
  // written to keep overriding its inherited declaration.
  @Override
  public abstract void injectContactsFragment(ContactFragment fragment);

  // StationSelectionFragment is injected under the DefaultStationSelection name, which pairs it
  // with DefaultStationSelectionFragmentInjector.
  @Override
  public abstract void injectDefaultStationSelectionFragment(StationSelectionFragment fragment);

  @Override
  public abstract void injectEmailVerificationFragment(EmailVerificationFragment fragment);

  @Override
  public abstract void injectFavouriteTracksFragment(FavouriteTracksFragment fragment);

  @Override
  public abstract void injectForgotPasswordFragment(ForgotPasswordFragment fragment);

  @Override
  public abstract void injectFrequenciesFragment(FrequenciesFragment fragment);

  // The HomeFragment from the home package goes through injectHome2Fragment, while
  // app.home.hilt.HomeFragment uses injectHomeFragment below; distinct names avoid overloads
  // between the two same-named classes.
  @Override
  public abstract void injectHome2Fragment(HomeFragment fragment);

  // HomePagerFragment is paired with the Home2 naming, not with the app.home.hilt fragment.
  @Override
  public abstract void injectHome2PagerFragment(HomePagerFragment fragment);

  @Override
  public abstract void injectHomeFragment(app.home.hilt.HomeFragment fragment);

  // Overload for app.login.LoginSignupFragment; the next method takes the authentication.ui.view
  // LoginSignupFragment, and both remain because both interfaces are implemented.
  @Override
  public abstract void injectLoginSignupFragment(app.login.LoginSignupFragment fragment);

  @Override
  public abstract void injectLoginSignupFragment(com.renvolia.templateapp.authentication.ui.view.fragment.loginsignup.LoginSignupFragment fragment);

  @Override
  public abstract void injectNewsDetailFragment(NewsDetailFragment fragment);

  @Override
  public abstract void injectNewsDetailPagerFragment(NewsDetailPagerFragment fragment);

  @Override
  public abstract void injectNewsFeedFragment(NewsFeedFragment fragment);

  @Override
  public abstract void injectNewsFragment(NewsFragment fragment);

  // The gallery item fragment imported from the news gallery package is served by
  // app.gallery.hilt.GalleryItemFragmentInjector, whose package differs from the fragment's.
  @Override
  public abstract void injectNewsGalleryItemFragment(NewsGalleryItemFragment fragment);

  @Override
  public abstract void injectNewsSearchFragment(NewsSearchFragment fragment);

  // OnDemandListFragment is injected under the OnDemandChannels name, matching
  // OnDemandChannelsFragmentComponent.
  @Override
  public abstract void injectOnDemandChannelsFragment(OnDemandListFragment fragment);

  @Override
  public abstract void injectOnDemandDetailFragment(OnDemandDetailFragment fragment);

  // OnDemandDownloadsFragment is served through app.ui.fragment.FragmentComponent, an app
  // interface separate from Hilt's FragmentComponent implemented further down.
  @Override
  public abstract void injectOnDemandDownloadsFragment(OnDemandDownloadsFragment fragment);

  @Override
  public abstract void injectOnDemandFragment(OnDemandFragment fragment);

  @Override
  public abstract void injectOnDemandSearchFragment(OnDemandSearchFragment fragment);

  @Override
  public abstract void injectOnDemandSearchResultFragment(OnDemandSearchResultFragment fragment);

  @Override
  public abstract void injectOtherAppsFragment(OtherAppsFragment fragment);

  @Override
  public abstract void injectPasswordFragment(PasswordFragment fragment);

  @Override
  public abstract void injectPrivacyPolicyFragment(PrivacyPolicyFragment fragment);

  @Override
  public abstract void injectPrivacyPolicyUninstallFragment(PrivacyPolicyUninstallFragment fragment);

  // PrivacyControlCenterFragment is reached through the Welsazo-prefixed name its interface
  // declares.
  @Override
  public abstract void injectWelsazoPrivacyControlCenterFragment(PrivacyControlCenterFragment fragment);

  // PushTokenSheet is injected under the PushNotificationTokenAction name; it is listed here like
  // the other fragments, so the sheet receives the same fragment-scope bindings.
  @Override
  public abstract void injectPushNotificationTokenActionFragment(PushTokenSheet fragment);

  @Override
  public abstract void injectRecordMessageFragment(RecordMessageFragment fragment);

  @Override
  public abstract void injectScheduleDayFragment(ScheduleDayFragment fragment);

  @Override
  public abstract void injectScheduleDetailFragment(ScheduleDetailFragment fragment);

  // SchedulePagerFragment is injected under the ScheduleDetailPager name, matching
  // ScheduleDetailPagerFragmentInjector.
  @Override
  public abstract void injectScheduleDetailPagerFragment(SchedulePagerFragment fragment);

  @Override
  public abstract void injectScheduleFragment(ScheduleFragment fragment);

  @Override
  public abstract void injectSearchFragment(SearchFragment fragment);

  @Override
  public abstract void injectSettingsFragment(SettingsFragment fragment);

  @Override
  public abstract void injectSleepTimerFragment(SleepTimerFragment fragment);

  @Override
  public abstract void injectSocialFragment(SocialFragment fragment);

  @Override
  public abstract void injectStationsFragment(StationsFragment fragment);

  @Override
  public abstract void injectTracksFragment(TracksFragment fragment);

  @Override
  public abstract void injectVideoFragment(VideoFragment fragment);

  @Override
  public abstract void injectWebDetailFragment(WebDetailFragment fragment);

  @Override
  public abstract void injectWebViewFragment(WebViewFragment fragment);

  @Override
  public abstract void injectYouTubeDetailFragment(YouTubeDetailFragment fragment);

  @Override
  public abstract void injectYouTubeDetailPagerFragment(YouTubeDetailPagerFragment fragment);

  @Override
  public abstract void injectYouTubeFeedFragment(YouTubeFeedFragment fragment);

  @Override
  public abstract void injectYouTubeFragment(YouTubeFragment fragment);

  // Builds view components for views hosted inside these fragments; unlike the activity-level
  // builder, the resulting component can see fragment-scoped bindings as well as activity ones.
  @Override
  public abstract dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

}
