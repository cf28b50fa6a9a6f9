package app.di;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.renvolia.templateapp.model.startup.StartupPageFlowState;
import com.valdavio.replicapp.fmdos.Application;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import app.color.AppStringsProvider;
import app.color.PrimaryColorProvider;
import app.color.StationStyleProvider;
import app.di.stringstyle.StringsStyleFactory;
import app.di.stringstyle.StringsStyleMembersInjector;
import com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM;
import app.fragments.FragmentMembersFactory;
import app.fragments.FragmentMembersInjector;
import app.fragments.HomePresenter;
import app.provider.CmpRepoFactory;
import app.provider.StartupPageFlowStateFactory;
import com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM;
import app.styled.StyledScreenFactory;
import app.styled.StyledScreenInjector;
import cmp.CmpRepo;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;

/**
 * The app's Dagger component, in the form Dagger 2.50 generates for a Hilt application: the
 * singleton component with its activity-retained, activity, fragment, view, view-with-fragment,
 * view-model and service subcomponents, each implementing its component class in this package.
 * The annotations it was generated from are gone, so it is kept by hand. Activities and fragments
 * have no injected members; the Hilt view models of the start path are built by the factories
 * and members-injectors of the tree, keyed by their class names.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedInjector build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityInjector build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentInjector build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  private static final class ViewCBuilder implements ViewComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponentBase build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelMapComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponentBase build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  private static final class ViewWithFragmentCImpl extends ViewModelComponentBase {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  private static final class FragmentCImpl extends FragmentInjector {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectAccountCreateFragment(app.authentication.AccountCreateFragment arg0) {
    }

    @Override
    public void injectActionBottomSheetFragment(app.sheet.ActionBottomSheetFragment arg0) {
    }

    @Override
    public void injectAlarmSettingsDaysFragment(app.alarm2.AlarmSettingsDaysFragment arg0) {
    }

    @Override
    public void injectAlarmSettingsFragment(alarmsettings.AlarmSettingsFragment arg0) {
    }

    @Override
    public void injectAlmostDoneFragment(app.authentication.ui.AlmostDoneFragment arg0) {
    }

    @Override
    public void injectAlmostDoneFragment(almostdone2.AlmostDoneFragment arg0) {
    }

    @Override
    public void injectAreasFragment(app.areas.ui.AreasFragment arg0) {
    }

    @Override
    public void injectCategoriesFragment(app.categories.CategoriesFragment arg0) {
    }

    @Override
    public void injectContactsFragment(app.ui.contacts.ContactFragment arg0) {
    }

    @Override
    public void injectDefaultStationSelectionFragment(app.station.StationSelectionFragment arg0) {
    }

    @Override
    public void injectEmailVerificationFragment(emailverify.EmailVerificationFragment arg0) {
    }

    @Override
    public void injectFavouriteTracksFragment(app.favourites.FavouriteTracksFragment arg0) {
    }

    @Override
    public void injectForgotPasswordFragment(forgotpassword.ForgotPasswordFragment arg0) {
    }

    @Override
    public void injectFrequenciesFragment(app.frequencies.FrequenciesFragment arg0) {
    }

    @Override
    public void injectHome2Fragment(home.HomeFragment arg0) {
    }

    @Override
    public void injectHome2PagerFragment(fragments.home.HomePagerFragment arg0) {
    }

    @Override
    public void injectHomeFragment(app.home.hilt.HomeFragment arg0) {
    }

    @Override
    public void injectLoginSignupFragment(app.login.LoginSignupFragment arg0) {
    }

    @Override
    public void injectLoginSignupFragment(com.renvolia.templateapp.authentication.ui.view.fragment.loginsignup.LoginSignupFragment arg0) {
    }

    @Override
    public void injectNewsDetailFragment(newsdetail2.NewsDetailFragment arg0) {
    }

    @Override
    public void injectNewsDetailPagerFragment(newsdetail2.NewsDetailPagerFragment arg0) {
    }

    @Override
    public void injectNewsFeedFragment(ui.newsfeed.NewsFeedFragment arg0) {
    }

    @Override
    public void injectNewsFragment(app.news.NewsFragment arg0) {
    }

    @Override
    public void injectNewsGalleryItemFragment(com.renvolia.templateapp.view.fragment.news.gallery.NewsGalleryItemFragment arg0) {
    }

    @Override
    public void injectNewsSearchFragment(app.newssearch.NewsSearchFragment arg0) {
    }

    @Override
    public void injectOnDemandChannelsFragment(app.ondemand2.OnDemandListFragment arg0) {
    }

    @Override
    public void injectOnDemandDetailFragment(app.hilt.ondemand.OnDemandDetailFragment arg0) {
    }

    @Override
    public void injectOnDemandDownloadsFragment(app.ui.fragment.OnDemandDownloadsFragment arg0) {
    }

    @Override
    public void injectOnDemandFragment(app.ondemand.OnDemandFragment arg0) {
    }

    @Override
    public void injectOnDemandSearchFragment(app.ondemand5.OnDemandSearchFragment arg0) {
    }

    @Override
    public void injectOnDemandSearchResultFragment(app.ui.search.OnDemandSearchResultFragment arg0) {
    }

    @Override
    public void injectOtherAppsFragment(app.otherapps.OtherAppsFragment arg0) {
    }

    @Override
    public void injectPasswordFragment(app.password.PasswordFragment arg0) {
    }

    @Override
    public void injectPrivacyPolicyFragment(app.privacypolicy.PrivacyPolicyFragment arg0) {
    }

    @Override
    public void injectPrivacyPolicyUninstallFragment(fragments.PrivacyPolicyUninstallFragment arg0) {
    }

    @Override
    public void injectWelsazoPrivacyControlCenterFragment(app.privacy.PrivacyControlCenterFragment arg0) {
    }

    @Override
    public void injectPushNotificationTokenActionFragment(app.settings2.PushTokenSheet arg0) {
    }

    @Override
    public void injectRecordMessageFragment(app.recordmessage.RecordMessageFragment arg0) {
    }

    @Override
    public void injectScheduleDayFragment(scheduleday.ScheduleDayFragment arg0) {
    }

    @Override
    public void injectScheduleDetailFragment(app.schedule2.ScheduleDetailFragment arg0) {
    }

    @Override
    public void injectScheduleDetailPagerFragment(app.schedule2.SchedulePagerFragment arg0) {
    }

    @Override
    public void injectScheduleFragment(app.schedule.ScheduleFragment arg0) {
    }

    @Override
    public void injectSearchFragment(search.SearchFragment arg0) {
    }

    @Override
    public void injectSettingsFragment(app.settings2.SettingsFragment arg0) {
    }

    @Override
    public void injectSleepTimerFragment(app.ui.sleeptimer.SleepTimerFragment arg0) {
    }

    @Override
    public void injectSocialFragment(app.social3.SocialFragment arg0) {
    }

    @Override
    public void injectStationsFragment(app.stations2.StationsFragment arg0) {
    }

    @Override
    public void injectTracksFragment(app.tracks2.TracksFragment arg0) {
    }

    @Override
    public void injectVideoFragment(app.video.hilt.VideoFragment arg0) {
    }

    @Override
    public void injectWebDetailFragment(app.web.fragments.WebDetailFragment arg0) {
    }

    @Override
    public void injectWebViewFragment(app.web.fragments.WebViewFragment arg0) {
    }

    @Override
    public void injectYouTubeDetailFragment(app.youtube.YouTubeDetailFragment arg0) {
    }

    @Override
    public void injectYouTubeDetailPagerFragment(app.youtube.hilt.YouTubeDetailPagerFragment arg0) {
    }

    @Override
    public void injectYouTubeFeedFragment(ui.youtubefeed.YouTubeFeedFragment arg0) {
    }

    @Override
    public void injectYouTubeFragment(fragments.youtube.YouTubeFragment arg0) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  private static final class ViewCImpl extends ViewComponentBase {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  private static final class ActivityCImpl extends ActivityInjector {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectAccountCreateActivity(com.renvolia.templateapp.authentication.ui.view.activity.accountcreate.AccountCreateActivity arg0) {
    }

    @Override
    public void injectAlarmSettingsActivity(com.renvolia.templateapp.view.activity.alarmsettings.AlarmSettingsActivity arg0) {
    }

    @Override
    public void injectAlmostDoneActivity(com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.almostdone.AlmostDoneActivity arg0) {
    }

    @Override
    public void injectAlmostDoneActivity(com.renvolia.templateapp.authentication.ui.view.activity.almostdone.AlmostDoneActivity arg0) {
    }

    @Override
    public void injectAreasActivity(com.renvolia.templateapp.view.activity.areas.AreasActivity arg0) {
    }

    @Override
    public void injectCategoriesActivity(com.renvolia.templateapp.view.activity.categories.CategoriesActivity arg0) {
    }

    @Override
    public void injectDefaultStationSelectionActivity(com.renvolia.templateapp.view.activity.defaultstationselection.DefaultStationSelectionActivity arg0) {
    }

    @Override
    public void injectVelmeNexActivity(com.renvolia.templateapp.authentication.ui.view.activity.velmenex.VelmeNexActivity arg0) {
    }

    @Override
    public void injectForgotPasswordActivity(com.renvolia.templateapp.authentication.ui.view.activity.forgotpassword.ForgotPasswordActivity arg0) {
    }

    @Override
    public void injectHomeActivity(com.renvolia.templateapp.view.activity.home.HomeActivity arg0) {
    }

    @Override
    public void injectLoginSignupActivity(com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.loginsignup.LoginSignupActivity arg0) {
    }

    @Override
    public void injectLoginSignupActivity(com.renvolia.templateapp.authentication.ui.view.activity.loginsignup.LoginSignupActivity arg0) {
    }

    @Override
    public void injectNewsActivity(com.renvolia.templateapp.view.activity.news.NewsActivity arg0) {
    }

    @Override
    public void injectOnDemandActivity(com.renvolia.templateapp.view.activity.ondemand.OnDemandActivity arg0) {
    }

    @Override
    public void injectPasswordActivity(com.renvolia.templateapp.authentication.ui.view.activity.password.PasswordActivity arg0) {
    }

    @Override
    public void injectPrivacyPolicyActivity(com.renvolia.templateapp.consent.view.activity.privacypolicy.PrivacyPolicyActivity arg0) {
    }

    @Override
    public void injectWelsazoPrivacyControlCenterActivity(com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.proserprivacycontrolcenter.WelsazoPrivacyControlCenterActivity arg0) {
    }

    @Override
    public void injectScheduleActivity(com.renvolia.templateapp.view.activity.schedule.ScheduleActivity arg0) {
    }

    @Override
    public void injectSplashAdActivity(com.renvolia.templateapp.view.activity.splashad.SplashAdActivity arg0) {
    }

    @Override
    public void injectStationChangeActivity(com.renvolia.templateapp.view.activity.stationchange.StationChangeActivity arg0) {
    }

    @Override
    public void injectTAAndroidAutoLockScreenActivity(com.renvolia.templateapp.autmotiveservicelib.view.activity.androidautolockscreen.TAAndroidAutoLockScreenActivity arg0) {
    }

    @Override
    public void injectVideoActivity(com.renvolia.templateapp.view.activity.video.VideoActivity arg0) {
    }

    @Override
    public void injectWebViewActivity(com.renvolia.templateapp.view.activity.webview.WebViewActivity arg0) {
    }

    @Override
    public void injectYouTubeActivity(com.renvolia.templateapp.view.activity.youtube.YouTubeActivity arg0) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(183)
          .add(HomeActivityVM.class.getName())
          .add(HomePresenter.class.getName())
          .add(AreasActivityVM.class.getName())
          .add(alarm.AlarmViewModel.class.getName())
          .add(alarmsettings.factory.VelmeNexPresenter.class.getName())
          .add(almostdone.AlmostDoneViewModel.class.getName())
          .add(app.accountcreate.AccountCreatePresenter.class.getName())
          .add(app.di.categories.PasswordPresenter.class.getName())
          .add(app.di.localized.ExpandableCardItem.class.getName())
          .add(app.di.styling.PreferenceViewModel.class.getName())
          .add(app.di.styling.StyledViewTarget.class.getName())
          .add(app.forgotpassword.ForgotPasswordViewModel.class.getName())
          .add(app.forgotpassword2.ForgotPasswordViewModel.class.getName())
          .add(app.hilt.themed.LegalLinksViewModel.class.getName())
          .add(app.home.di.LoginSignUpPresenter.class.getName())
          .add(app.inject.fullscreen.EpisodeViewModel.class.getName())
          .add(app.inject.fullscreen.ScheduleDayViewModel.class.getName())
          .add(app.inject.player2.StationViewModel.class.getName())
          .add(app.inject.styledholders.EpisodeCatchupItemViewModel.class.getName())
          .add(app.inject.styles.OtherAppsViewModel.class.getName())
          .add(app.inject2.FavouriteTracksViewModel.class.getName())
          .add(app.injection2.AlmostDoneViewModel.class.getName())
          .add(app.newsfeed.NewsFeedsViewModel.class.getName())
          .add(app.ondemand.detail.OnDemandDetailViewModel.class.getName())
          .add(app.ondemand4.OnDemandViewModel.class.getName())
          .add(app.playbar.PlayBarViewModel.class.getName())
          .add(app.playbar2.PlayBarPresenter.class.getName())
          .add(app.privacy2.PrivacyPolicyViewModel.class.getName())
          .add(app.settings.SettingsViewModel.class.getName())
          .add(app.settings.TokenPage.class.getName())
          .add(app.social.SocialItemViewModel.class.getName())
          .add(app.stationmodel.StationsViewModel.class.getName())
          .add(app.style.di.HomeViewModel.class.getName())
          .add(app.styles.di.YouTubeFeedViewModel.class.getName())
          .add(app.tracks.TrackListViewModel.class.getName())
          .add(app.velmenex.VelmeNexPresenter.class.getName())
          .add(com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.activity.schedule.ScheduleActivityVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.ContentBeltODItemVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.social.ContentBeltSocialItemVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.socialprofiles.ContentBeltSocialProfilesVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.tracks.ContentBeltTrackItemVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.web.WebItemVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1.WebLink1VM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.view.DrawerVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.view.HomeHeroVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.view.LiveIndicatorVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar.OnDemandToolbarViewVM.class.getName())
          .add(di.injection.PasswordPresenter.class.getName())
          .add(injection.PrivacyConsentViewModel.class.getName())
          .add(injection.settings.CatchupItemViewModel.class.getName())
          .add(injection.theme.NewsItemViewModel.class.getName())
          .add(privacy2.PrivacyControlCenterViewModel.class.getName())
          .add(recording.RecordMicrophoneViewModel.class.getName())
          .add(renvivo.RenviVoViewModel.class.getName())
          .add(style.injection.StyledView.class.getName())
          .add(account.AccountCreatePresenter.class.getName())
          .add(alarm.AlarmPage.class.getName())
          .add(app.actionsheet.row.ActionSheetRowViewModel.class.getName())
          .add(app.almostdone.AlmostDonePresenter.class.getName())
          .add(app.auth.loginsignup.LoginSignupPresenter.class.getName())
          .add(app.channelsearch.ChannelListViewModel.class.getName())
          .add(app.home2.HomePresenter.class.getName())
          .add(app.inject.NewsFeedViewModel.class.getName())
          .add(app.newsdetail.NewsDetailPresenter.class.getName())
          .add(app.newsdetail.NewsDetailViewModel.class.getName())
          .add(app.notifications.NotificationsViewModel.class.getName())
          .add(app.ondemand3.OnDemandSearchViewModel.class.getName())
          .add(app.schedule3.ScheduleViewModel.class.getName())
          .add(app.social2.SocialFeedViewModel.class.getName())
          .add(app.stations.StationsViewModel.class.getName())
          .add(app.theme.injection.AlmostDoneViewModel.class.getName())
          .add(app.web2.WebDetailViewModel.class.getName())
          .add(app.web2.WebPage.class.getName())
          .add(app.youtube.detail.YouTubeDetailViewModel.class.getName())
          .add(app.youtube3.YouTubeItemViewModel.class.getName())
          .add(app.youtube4.YouTubeDetailPagerViewModel.class.getName())
          .add(com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.activity.almostdone.AlmostDoneActivityVM.class.getName())
          .add(com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.activity.proserprivacycontrolcenter.WelsazoPrivacyControlCenterActivityVM.class.getName())
          .add(com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.adapter.WelsazoPrefRowHeaderVM.class.getName())
          .add(com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.fragment.almostdone.AlmostDoneFragmentVM.class.getName())
          .add(com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.fragment.proserprivacycontrolcenter.WelsazoPrivacyControlCenterFragmentVM.class.getName())
          .add(com.renvolia.templateapp.authentication.ui.viewmodel.activity.accountcreate.AccountCreateActivityVM.class.getName())
          .add(com.renvolia.templateapp.authentication.ui.viewmodel.activity.almostdone.AlmostDoneActivityVM.class.getName())
          .add(com.renvolia.templateapp.authentication.ui.viewmodel.activity.forgotpassword.ForgotPasswordActivityVM.class.getName())
          .add(com.renvolia.templateapp.authentication.ui.viewmodel.activity.loginsignup.LoginSignupActivityVM.class.getName())
          .add(com.renvolia.templateapp.authentication.ui.viewmodel.activity.password.PasswordActivityVM.class.getName())
          .add(com.renvolia.templateapp.authentication.ui.viewmodel.activity.velmenex.VelmeNexActivityVM.class.getName())
          .add(com.renvolia.templateapp.authentication.ui.viewmodel.fragment.accountcreate.AccountCreateFragmentVM.class.getName())
          .add(com.renvolia.templateapp.authentication.ui.viewmodel.fragment.almostdone.AlmostDoneFragmentVM.class.getName())
          .add(com.renvolia.templateapp.authentication.ui.viewmodel.fragment.forgotpassword.ForgotPasswordFragmentVM.class.getName())
          .add(com.renvolia.templateapp.authentication.ui.viewmodel.fragment.loginsignup.LoginSignupFragmentVM.class.getName())
          .add(com.renvolia.templateapp.authentication.ui.viewmodel.fragment.password.PasswordFragmentVM.class.getName())
          .add(com.renvolia.templateapp.authentication.ui.viewmodel.fragment.velmenex.VelmeNexFragmentVM.class.getName())
          .add(com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy.PrivacyPolicyActivityVM.class.getName())
          .add(com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM.class.getName())
          .add(com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentVM.class.getName())
          .add(com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.activity.defaultstationselection.DefaultStationSelectionActivityVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.activity.stationchange.StationChangeActivityVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.catchup.ContentBeltCatchupItemVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.channel.ContentBeltODChannelItemViewVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.hero.latestpodcast1.LatestPodcast1VM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1.Schedule1VM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleCatchupListItemVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.actionbottomsheet.ActionBottomSheetFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.alarmsettings.AlarmSettingsFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.areas.AreasFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.defaultstationselection.DefaultStationSelectionFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.home2.Home2FragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.news.NewsFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.news.newsfeed.NewsFeedFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.ondemand.OnDemandFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail.OnDemandDetailFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads.OnDemandDownloadsFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch.OnDemandSearchFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.otherapps.OtherAppsFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.recordmessage.RecordMessageFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.settings.PushNotificationTokenActionFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.settings.SettingsFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.webview.WebDetailFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.webview.WebViewFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail.YouTubeDetailFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed.YouTubeFeedFragmentVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.view.toolbar.webview.WebViewToolbarViewVM.class.getName())
          .add(menu.MenuItemViewModel.class.getName())
          .add(news.search.NewsSearchViewModel.class.getName())
          .add(newsdetail.NewsItemDetailViewModel.class.getName())
          .add(ondemand.DownloadsViewModel.class.getName())
          .add(talrilix.SleepTimerViewModel.class.getName())
          .add(terms.TermsViewModel.class.getName())
          .add(ui.actionsheet.ActionSheetViewModel.class.getName())
          .add(com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.ContentBeltVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.hero.default1.Default1VM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.search.SearchVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM.class.getName())
          .add(com.renvolia.templateapp.viewmodel.adapter.web.WebDetailItemViewVM.class.getName())
          .add(app.inject.styledholders.SchedulePlayerViewModel.class.getName())
          .add(stylecolor.ColoredStringsView.class.getName())
          .add(ui.ondemand.OnDemandViewModel.class.getName())
          .build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  private static final class ViewModelCImpl extends ViewModelMapComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<HomeActivityVM> homeViewModelProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private Provider<AreasActivityVM> stringsStyledTargetProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.homePresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.stringsStyledTargetProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
    }

    private HomeActivityVM injectHomeViewModel(HomeActivityVM instance) {
      StyledScreenInjector.injectStyle(instance, StationStyleProvider.provideStationStyle());
      StyledScreenInjector.injectStrings(instance, AppStringsProvider.provideAppStrings());
      StyledScreenInjector.injectPrimaryColor(instance, PrimaryColorProvider.providePrimaryColor());
      return instance;
    }

    private HomePresenter injectHomePresenter(HomePresenter instance) {
      FragmentMembersInjector.injectStrings(instance, AppStringsProvider.provideAppStrings());
      FragmentMembersInjector.injectStyle(instance, StationStyleProvider.provideStationStyle());
      FragmentMembersInjector.injectPrimaryColor(instance, PrimaryColorProvider.providePrimaryColor());
      return instance;
    }

    private AreasActivityVM injectStringsStyledTarget(AreasActivityVM instance) {
      StringsStyleMembersInjector.injectStrings(instance, AppStringsProvider.provideAppStrings());
      StringsStyleMembersInjector.injectStyle(instance, StationStyleProvider.provideStationStyle());
      return instance;
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(183)
          .put(HomeActivityVM.class.getName(), (Provider) homeViewModelProvider)
          .put(HomePresenter.class.getName(), (Provider) homePresenterProvider)
          .put(AreasActivityVM.class.getName(), (Provider) stringsStyledTargetProvider)
          .put(alarm.AlarmViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3))
          .put(alarmsettings.factory.VelmeNexPresenter.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4))
          .put(almostdone.AlmostDoneViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5))
          .put(app.accountcreate.AccountCreatePresenter.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6))
          .put(app.di.categories.PasswordPresenter.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7))
          .put(app.di.localized.ExpandableCardItem.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8))
          .put(app.di.styling.PreferenceViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9))
          .put(app.di.styling.StyledViewTarget.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10))
          .put(app.forgotpassword.ForgotPasswordViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11))
          .put(app.forgotpassword2.ForgotPasswordViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12))
          .put(app.hilt.themed.LegalLinksViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13))
          .put(app.home.di.LoginSignUpPresenter.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14))
          .put(app.inject.fullscreen.EpisodeViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15))
          .put(app.inject.fullscreen.ScheduleDayViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16))
          .put(app.inject.player2.StationViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17))
          .put(app.inject.styledholders.EpisodeCatchupItemViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18))
          .put(app.inject.styles.OtherAppsViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19))
          .put(app.inject2.FavouriteTracksViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20))
          .put(app.injection2.AlmostDoneViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21))
          .put(app.newsfeed.NewsFeedsViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22))
          .put(app.ondemand.detail.OnDemandDetailViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23))
          .put(app.ondemand4.OnDemandViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24))
          .put(app.playbar.PlayBarViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25))
          .put(app.playbar2.PlayBarPresenter.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26))
          .put(app.privacy2.PrivacyPolicyViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27))
          .put(app.settings.SettingsViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28))
          .put(app.settings.TokenPage.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29))
          .put(app.social.SocialItemViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30))
          .put(app.stationmodel.StationsViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31))
          .put(app.style.di.HomeViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32))
          .put(app.styles.di.YouTubeFeedViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33))
          .put(app.tracks.TrackListViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34))
          .put(app.velmenex.VelmeNexPresenter.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35))
          .put(com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36))
          .put(com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37))
          .put(com.renvolia.templateapp.viewmodel.activity.schedule.ScheduleActivityVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38))
          .put(com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39))
          .put(com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40))
          .put(com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41))
          .put(com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.ContentBeltODItemVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.social.ContentBeltSocialItemVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.socialprofiles.ContentBeltSocialProfilesVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.tracks.ContentBeltTrackItemVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.web.WebItemVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 187))
          .put(com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 188))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1.WebLink1VM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53))
          .put(com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54))
          .put(com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55))
          .put(com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56))
          .put(com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57))
          .put(com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58))
          .put(com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59))
          .put(com.renvolia.templateapp.viewmodel.view.DrawerVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60))
          .put(com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61))
          .put(com.renvolia.templateapp.viewmodel.view.HomeHeroVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62))
          .put(com.renvolia.templateapp.viewmodel.view.LiveIndicatorVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63))
          .put(com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar.OnDemandToolbarViewVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64))
          .put(di.injection.PasswordPresenter.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65))
          .put(injection.PrivacyConsentViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66))
          .put(injection.settings.CatchupItemViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67))
          .put(injection.theme.NewsItemViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68))
          .put(privacy2.PrivacyControlCenterViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69))
          .put(recording.RecordMicrophoneViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70))
          .put(renvivo.RenviVoViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 71))
          .put(style.injection.StyledView.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 72))
          .put(account.AccountCreatePresenter.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 74))
          .put(alarm.AlarmPage.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 75))
          .put(app.actionsheet.row.ActionSheetRowViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 76))
          .put(app.almostdone.AlmostDonePresenter.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 77))
          .put(app.auth.loginsignup.LoginSignupPresenter.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 78))
          .put(app.channelsearch.ChannelListViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 79))
          .put(app.home2.HomePresenter.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 80))
          .put(app.inject.NewsFeedViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 81))
          .put(app.newsdetail.NewsDetailPresenter.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 82))
          .put(app.newsdetail.NewsDetailViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 83))
          .put(app.notifications.NotificationsViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 84))
          .put(app.ondemand3.OnDemandSearchViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 85))
          .put(app.schedule3.ScheduleViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 86))
          .put(app.social2.SocialFeedViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 87))
          .put(app.stations.StationsViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 88))
          .put(app.theme.injection.AlmostDoneViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 89))
          .put(app.web2.WebDetailViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 90))
          .put(app.web2.WebPage.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 91))
          .put(app.youtube.detail.YouTubeDetailViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 92))
          .put(app.youtube3.YouTubeItemViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 93))
          .put(app.youtube4.YouTubeDetailPagerViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 94))
          .put(com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.activity.almostdone.AlmostDoneActivityVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 95))
          .put(com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.activity.proserprivacycontrolcenter.WelsazoPrivacyControlCenterActivityVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 96))
          .put(com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.adapter.WelsazoPrefRowHeaderVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 97))
          .put(com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.fragment.almostdone.AlmostDoneFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 98))
          .put(com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.fragment.proserprivacycontrolcenter.WelsazoPrivacyControlCenterFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 99))
          .put(com.renvolia.templateapp.authentication.ui.viewmodel.activity.accountcreate.AccountCreateActivityVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 100))
          .put(com.renvolia.templateapp.authentication.ui.viewmodel.activity.almostdone.AlmostDoneActivityVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 101))
          .put(com.renvolia.templateapp.authentication.ui.viewmodel.activity.forgotpassword.ForgotPasswordActivityVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 102))
          .put(com.renvolia.templateapp.authentication.ui.viewmodel.activity.loginsignup.LoginSignupActivityVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 103))
          .put(com.renvolia.templateapp.authentication.ui.viewmodel.activity.password.PasswordActivityVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 104))
          .put(com.renvolia.templateapp.authentication.ui.viewmodel.activity.velmenex.VelmeNexActivityVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 105))
          .put(com.renvolia.templateapp.authentication.ui.viewmodel.fragment.accountcreate.AccountCreateFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 106))
          .put(com.renvolia.templateapp.authentication.ui.viewmodel.fragment.almostdone.AlmostDoneFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 107))
          .put(com.renvolia.templateapp.authentication.ui.viewmodel.fragment.forgotpassword.ForgotPasswordFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 108))
          .put(com.renvolia.templateapp.authentication.ui.viewmodel.fragment.loginsignup.LoginSignupFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 109))
          .put(com.renvolia.templateapp.authentication.ui.viewmodel.fragment.password.PasswordFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 110))
          .put(com.renvolia.templateapp.authentication.ui.viewmodel.fragment.velmenex.VelmeNexFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 111))
          .put(com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy.PrivacyPolicyActivityVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 112))
          .put(com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 113))
          .put(com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 114))
          .put(com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 115))
          .put(com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 116))
          .put(com.renvolia.templateapp.viewmodel.activity.defaultstationselection.DefaultStationSelectionActivityVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 117))
          .put(com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 118))
          .put(com.renvolia.templateapp.viewmodel.activity.stationchange.StationChangeActivityVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 119))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.catchup.ContentBeltCatchupItemVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 120))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.channel.ContentBeltODChannelItemViewVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 121))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 122))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.hero.latestpodcast1.LatestPodcast1VM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 123))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 124))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1.Schedule1VM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 125))
          .put(com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 126))
          .put(com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 127))
          .put(com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 128))
          .put(com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleCatchupListItemVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 129))
          .put(com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 130))
          .put(com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 131))
          .put(com.renvolia.templateapp.viewmodel.fragment.actionbottomsheet.ActionBottomSheetFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 132))
          .put(com.renvolia.templateapp.viewmodel.fragment.alarmsettings.AlarmSettingsFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 133))
          .put(com.renvolia.templateapp.viewmodel.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 134))
          .put(com.renvolia.templateapp.viewmodel.fragment.areas.AreasFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 135))
          .put(com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 136))
          .put(com.renvolia.templateapp.viewmodel.fragment.defaultstationselection.DefaultStationSelectionFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 137))
          .put(com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 138))
          .put(com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 139))
          .put(com.renvolia.templateapp.viewmodel.fragment.home2.Home2FragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 140))
          .put(com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 141))
          .put(com.renvolia.templateapp.viewmodel.fragment.news.NewsFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 142))
          .put(com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 143))
          .put(com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 144))
          .put(com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 145))
          .put(com.renvolia.templateapp.viewmodel.fragment.news.newsfeed.NewsFeedFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 146))
          .put(com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 147))
          .put(com.renvolia.templateapp.viewmodel.fragment.ondemand.OnDemandFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 148))
          .put(com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 149))
          .put(com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail.OnDemandDetailFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 150))
          .put(com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads.OnDemandDownloadsFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 151))
          .put(com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch.OnDemandSearchFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 152))
          .put(com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 153))
          .put(com.renvolia.templateapp.viewmodel.fragment.otherapps.OtherAppsFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 154))
          .put(com.renvolia.templateapp.viewmodel.fragment.recordmessage.RecordMessageFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 155))
          .put(com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 156))
          .put(com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 157))
          .put(com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 158))
          .put(com.renvolia.templateapp.viewmodel.fragment.settings.PushNotificationTokenActionFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 159))
          .put(com.renvolia.templateapp.viewmodel.fragment.settings.SettingsFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 160))
          .put(com.renvolia.templateapp.viewmodel.fragment.webview.WebDetailFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 161))
          .put(com.renvolia.templateapp.viewmodel.fragment.webview.WebViewFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 162))
          .put(com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 163))
          .put(com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail.YouTubeDetailFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 164))
          .put(com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 165))
          .put(com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed.YouTubeFeedFragmentVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 166))
          .put(com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 167))
          .put(com.renvolia.templateapp.viewmodel.view.toolbar.webview.WebViewToolbarViewVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 168))
          .put(menu.MenuItemViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 169))
          .put(news.search.NewsSearchViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 170))
          .put(newsdetail.NewsItemDetailViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 171))
          .put(ondemand.DownloadsViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 172))
          .put(talrilix.SleepTimerViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 173))
          .put(terms.TermsViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 174))
          .put(ui.actionsheet.ActionSheetViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 175))
          .put(com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 176))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.ContentBeltVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 177))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.hero.default1.Default1VM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 178))
          .put(com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 179))
          .put(com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 180))
          .put(com.renvolia.templateapp.viewmodel.adapter.search.SearchVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 181))
          .put(com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 182))
          .put(com.renvolia.templateapp.viewmodel.adapter.web.WebDetailItemViewVM.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 183))
          .put(app.inject.styledholders.SchedulePlayerViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 184))
          .put(stylecolor.ColoredStringsView.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 185))
          .put(ui.ondemand.OnDemandViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 186))
          .build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return Collections.<String, Object>emptyMap();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // HomeActivityVM
          return (T) viewModelCImpl.injectHomeViewModel(StyledScreenFactory.newInstance());

          case 1: // HomePresenter
          return (T) viewModelCImpl.injectHomePresenter(FragmentMembersFactory.newInstance());

          case 2: // AreasActivityVM
          return (T) viewModelCImpl.injectStringsStyledTarget(StringsStyleFactory.newInstance());

          case 3: // AlarmViewModel
          return (T) new app.alarm.StringsColorFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 4: // VelmeNexPresenter
          return (T) new alarmsettings.factory.StringsStyleColorFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 5: // AlmostDoneViewModel
          return (T) new almostdone.PrimaryColorFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 6: // AccountCreatePresenter
          return (T) new app.accountcreate.ThemedScreenFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 7: // PasswordPresenter
          return (T) new app.di.categories.CategoriesFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 8: // ExpandableCardItem
          return (T) new app.di.localized.LocalizedStringsFactory(app.color.AppStringsProvider.create()).get();

          case 9: // PreferenceViewModel
          return (T) new app.di.styling.StyleColorFactory(app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 10: // StyledViewTarget
          return (T) new app.di.styling.ViewStyleColorFactory(app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 11: // ForgotPasswordViewModel
          return (T) new app.forgotpassword.ThemedActivityFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 12: // ForgotPasswordViewModel
          return (T) new app.forgotpassword2.ThemedFragmentFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 13: // LegalLinksViewModel
          return (T) new app.hilt.themed.ThemedFragmentFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 14: // LoginSignUpPresenter
          return (T) new app.home.di.LoginSignUpPresenterFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 15: // EpisodeViewModel
          return (T) new app.inject.fullscreen.FullScreenFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create(), app.color.PrimaryColorProvider.create(), app.provider.PlayerFactory.create()).get();

          case 16: // ScheduleDayViewModel
          return (T) new app.inject.fullscreen.ControlsFactory(app.color.StationStyleProvider.create()).get();

          case 17: // StationViewModel
          return (T) new app.inject.player2.PlayerScreenFactory(app.color.StationStyleProvider.create(), app.provider.PlayerFactory.create(), app.color.PrimaryColorProvider.create()).get();

          case 18: // EpisodeCatchupItemViewModel
          return (T) new app.inject.styledholders.HolderFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create()).get();

          case 19: // OtherAppsViewModel
          return (T) new app.inject.styles.StylesFactory(app.color.StationStyleProvider.create()).get();

          case 20: // FavouriteTracksViewModel
          return (T) new app.inject2.StyledInstanceFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create()).get();

          case 21: // AlmostDoneViewModel
          return (T) new app.injection2.ThemedInstanceFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 22: // NewsFeedsViewModel
          return (T) new app.newsfeed.PrimaryStyledViewFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 23: // OnDemandDetailViewModel
          return (T) new app.ondemand.detail.OnDemandDetailViewModelFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create(), app.color.PrimaryColorProvider.create(), app.provider.PlayerFactory.create()).get();

          case 24: // OnDemandViewModel
          return (T) new app.ondemand4.StyledStringsFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create()).get();

          case 25: // PlayBarViewModel
          return (T) new app.playbar.PlayerFactory(app.provider.PlayerFactory.create(), app.color.AppStringsProvider.create(), app.color.PlayBarBgColorProvider.create(), app.provider.AppLifecycleManagerFactory.create()).get();

          case 26: // PlayBarPresenter
          return (T) new app.playbar2.PlayerInjectionFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create(), app.provider.PlayerFactory.create(), app.color.PrimaryColorProvider.create()).get();

          case 27: // PrivacyPolicyViewModel
          return (T) new app.privacy2.ThemedScreenFactory(app.color.PrimaryColorProvider.create(), app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create()).get();

          case 28: // SettingsViewModel
          return (T) new app.settings.PlayerScreenFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create(), app.color.PrimaryColorProvider.create(), app.provider.PlayerFactory.create()).get();

          case 29: // TokenPage
          return (T) new app.settings.ThemedScreenFactory(app.color.AppStringsProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 30: // SocialItemViewModel
          return (T) new app.social.ThemeScreenFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 31: // StationsViewModel
          return (T) new app.stationmodel.StyleViewFactory(app.color.StationStyleProvider.create()).get();

          case 32: // HomeViewModel
          return (T) new app.style.di.StyleFactory(app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 33: // YouTubeFeedViewModel
          return (T) new app.styles.di.StyledViewFactory(app.color.StationStyleProvider.create()).get();

          case 34: // TrackListViewModel
          return (T) new app.tracks.StyledStringsFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create()).get();

          case 35: // VelmeNexPresenter
          return (T) new app.velmenex.ViewModelFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 36: // CategoriesActivityVM
          return (T) new app.inject.stylestrings.StringsStyleFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create()).get();

          case 37: // OnDemandActivityVM
          return (T) new styling.StylingFragmentFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 38: // ScheduleActivityVM
          return (T) new app.di.injection.ThemedComponentFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 39: // WebViewActivityVM
          return (T) new styled.factory.StyleStringsColorFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 40: // YouTubeActivityVM
          return (T) new app.di.styles.StyleStringsColorFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 41: // AreaRowVM
          return (T) new app.di.theme.ThemeFactory(app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 42: // CategoryRowVM
          return (T) new app.di.styled.ColoredScreenFactory(app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 43: // ContentBeltODItemVM
          return (T) new app.strings.hilt.StringsFragmentFactory(app.color.AppStringsProvider.create()).get();

          case 44: // ContentBeltSocialItemVM
          return (T) new app.di.strings.StringsFactory(app.color.AppStringsProvider.create()).get();

          case 45: // ContentBeltSocialProfilesVM
          return (T) new app.inject.strings.StringsFactory(app.color.AppStringsProvider.create()).get();

          case 46: // ContentBeltTrackItemVM
          return (T) new app.strings.StringsScreenFactory(app.color.AppStringsProvider.create()).get();

          case 47: // WebItemVM
          return (T) new app.hilt.stylepresets.StylePresetsFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 48: // HomeTwoVideoVM
          return (T) new app.inject.strings2.StringsStyleFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create()).get();

          case 49: // NowPlaying2VM
          return (T) new player3.PlayerFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create(), app.provider.PlayerFactory.create()).get();

          case 50: // NowPlaying3VM
          return (T) new app.di.player2.PlayerScreenFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create(), app.color.HeroIconColorProvider.create(), app.provider.PlayerFactory.create()).get();

          case 51: // Tracks1VM
          return (T) new app.themes.ThemedStringsFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create(), app.color.HeroIconColorProvider.create()).get();

          case 52: // Video1VM
          return (T) new app.strings.di.StringsFactory(app.color.AppStringsProvider.create()).get();

          case 53: // WebLink1VM
          return (T) new app.languages.di.LocalizedViewFactory(app.color.AppStringsProvider.create()).get();

          case 54: // ODItemVM
          return (T) new app.player.hilt.PlayerScreenFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create(), app.color.PrimaryColorProvider.create(), app.provider.PlayerFactory.create(), app.provider.DownloadManagerFactory.create()).get();

          case 55: // ODListItemVM
          return (T) new app.player.hilt.StringsScreenFactory(app.color.AppStringsProvider.create()).get();

          case 56: // ODChannelItemViewVM
          return (T) new app.colorscreen.ColorScreenFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 57: // ScheduleEpisodeListItemVM
          return (T) new app.inject.styledholders.StyleStringsFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create()).get();

          case 58: // StationItemVM
          return (T) new app.hilt.coloronly.ColorOnlyFactory(app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 59: // SearchFragmentVM
          return (T) new com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVMFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 60: // DrawerVM
          return (T) new app.injection.SettingsFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 61: // HomeHeroOptionsVM
          return (T) new app.injection.HeroFactory(app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create(), app.color.HeroIconColorProvider.create(), app.color.AppStringsProvider.create()).get();

          case 62: // HomeHeroVM
          return (T) new app.injection.PlayerFactory(app.color.StationStyleProvider.create(), app.provider.PlayerFactory.create()).get();

          case 63: // LiveIndicatorVM
          return (T) new app.injection.PlaybackFactory(app.provider.PlayerFactory.create(), app.color.AppStringsProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 64: // OnDemandToolbarViewVM
          return (T) new app.strings.inject.StringsHolderFactory(app.color.AppStringsProvider.create()).get();

          case 65: // PasswordPresenter
          return (T) new di.injection.StyledScreenFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 66: // PrivacyConsentViewModel
          return (T) new injection.StringsStyleFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create()).get();

          case 67: // CatchupItemViewModel
          return (T) new injection.settings.SettingsStylesStringsFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create()).get();

          case 68: // NewsItemViewModel
          return (T) new injection.theme.ThemeFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 69: // PrivacyControlCenterViewModel
          return (T) new privacy2.ThemedFactory(app.color.AppStringsProvider.create(), app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 70: // RecordMicrophoneViewModel
          return (T) new recording.PlayerScreenFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create(), app.color.PrimaryColorProvider.create(), app.provider.PlayerFactory.create()).get();

          case 71: // RenviVoViewModel
          return (T) new renvivo.StyledScreenFactory(app.color.StationStyleProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 72: // StyledView
          return (T) new style.injection.StyleFactory(app.color.StationStyleProvider.create()).get();


          case 74: { // AccountCreatePresenter
            account.AccountCreatePresenter instance = new account.AccountCreatePresenter();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 75: { // AlarmPage
            alarm.AlarmPage instance = new alarm.AlarmPage();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 76: { // ActionSheetRowViewModel
            app.actionsheet.row.ActionSheetRowViewModel instance = new app.actionsheet.row.ActionSheetRowViewModel();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 77: { // AlmostDonePresenter
            app.almostdone.AlmostDonePresenter instance = new app.almostdone.AlmostDonePresenter();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 78: { // LoginSignupPresenter
            app.auth.loginsignup.LoginSignupPresenter instance = new app.auth.loginsignup.LoginSignupPresenter();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 79: { // ChannelListViewModel
            app.channelsearch.ChannelListViewModel instance = new app.channelsearch.ChannelListViewModel();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 80: { // HomePresenter
            app.home2.HomePresenter instance = new app.home2.HomePresenter();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 81: { // NewsFeedViewModel
            app.inject.NewsFeedViewModel instance = new app.inject.NewsFeedViewModel();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 82: { // NewsDetailPresenter
            app.newsdetail.NewsDetailPresenter instance = new app.newsdetail.NewsDetailPresenter();
            instance.appLifecyleManeger = app.provider.AppLifecycleManagerFactory.appLifecycleManager();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 83: { // NewsDetailViewModel
            app.newsdetail.NewsDetailViewModel instance = new app.newsdetail.NewsDetailViewModel();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 84: { // NotificationsViewModel
            app.notifications.NotificationsViewModel instance = new app.notifications.NotificationsViewModel();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 85: { // OnDemandSearchViewModel
            app.ondemand3.OnDemandSearchViewModel instance = new app.ondemand3.OnDemandSearchViewModel();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 86: { // ScheduleViewModel
            app.schedule3.ScheduleViewModel instance = new app.schedule3.ScheduleViewModel();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 87: { // SocialFeedViewModel
            app.social2.SocialFeedViewModel instance = new app.social2.SocialFeedViewModel();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 88: { // StationsViewModel
            app.stations.StationsViewModel instance = new app.stations.StationsViewModel();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 89: { // AlmostDoneViewModel
            app.theme.injection.AlmostDoneViewModel instance = new app.theme.injection.AlmostDoneViewModel();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 90: { // WebDetailViewModel
            app.web2.WebDetailViewModel instance = new app.web2.WebDetailViewModel();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 91: { // WebPage
            app.web2.WebPage instance = new app.web2.WebPage();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 92: { // YouTubeDetailViewModel
            app.youtube.detail.YouTubeDetailViewModel instance = new app.youtube.detail.YouTubeDetailViewModel();
            instance.appLifecyleManeger = app.provider.AppLifecycleManagerFactory.appLifecycleManager();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 93: { // YouTubeItemViewModel
            app.youtube3.YouTubeItemViewModel instance = new app.youtube3.YouTubeItemViewModel();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 94: { // YouTubeDetailPagerViewModel
            app.youtube4.YouTubeDetailPagerViewModel instance = new app.youtube4.YouTubeDetailPagerViewModel();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 95: { // AlmostDoneActivityVM
            com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.activity.almostdone.AlmostDoneActivityVM instance = new com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.activity.almostdone.AlmostDoneActivityVM();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 96: { // WelsazoPrivacyControlCenterActivityVM
            com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.activity.proserprivacycontrolcenter.WelsazoPrivacyControlCenterActivityVM instance = new com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.activity.proserprivacycontrolcenter.WelsazoPrivacyControlCenterActivityVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 97: { // WelsazoPrefRowHeaderVM
            com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.adapter.WelsazoPrefRowHeaderVM instance = new com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.adapter.WelsazoPrefRowHeaderVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 98: { // AlmostDoneFragmentVM
            com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.fragment.almostdone.AlmostDoneFragmentVM instance = new com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.fragment.almostdone.AlmostDoneFragmentVM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 99: { // WelsazoPrivacyControlCenterFragmentVM
            com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.fragment.proserprivacycontrolcenter.WelsazoPrivacyControlCenterFragmentVM instance = new com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.fragment.proserprivacycontrolcenter.WelsazoPrivacyControlCenterFragmentVM();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 100: { // AccountCreateActivityVM
            com.renvolia.templateapp.authentication.ui.viewmodel.activity.accountcreate.AccountCreateActivityVM instance = new com.renvolia.templateapp.authentication.ui.viewmodel.activity.accountcreate.AccountCreateActivityVM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 101: { // AlmostDoneActivityVM
            com.renvolia.templateapp.authentication.ui.viewmodel.activity.almostdone.AlmostDoneActivityVM instance = new com.renvolia.templateapp.authentication.ui.viewmodel.activity.almostdone.AlmostDoneActivityVM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 102: { // ForgotPasswordActivityVM
            com.renvolia.templateapp.authentication.ui.viewmodel.activity.forgotpassword.ForgotPasswordActivityVM instance = new com.renvolia.templateapp.authentication.ui.viewmodel.activity.forgotpassword.ForgotPasswordActivityVM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 103: { // LoginSignupActivityVM
            com.renvolia.templateapp.authentication.ui.viewmodel.activity.loginsignup.LoginSignupActivityVM instance = new com.renvolia.templateapp.authentication.ui.viewmodel.activity.loginsignup.LoginSignupActivityVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 104: { // PasswordActivityVM
            com.renvolia.templateapp.authentication.ui.viewmodel.activity.password.PasswordActivityVM instance = new com.renvolia.templateapp.authentication.ui.viewmodel.activity.password.PasswordActivityVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 105: { // VelmeNexActivityVM
            com.renvolia.templateapp.authentication.ui.viewmodel.activity.velmenex.VelmeNexActivityVM instance = new com.renvolia.templateapp.authentication.ui.viewmodel.activity.velmenex.VelmeNexActivityVM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 106: { // AccountCreateFragmentVM
            com.renvolia.templateapp.authentication.ui.viewmodel.fragment.accountcreate.AccountCreateFragmentVM instance = new com.renvolia.templateapp.authentication.ui.viewmodel.fragment.accountcreate.AccountCreateFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 107: { // AlmostDoneFragmentVM
            com.renvolia.templateapp.authentication.ui.viewmodel.fragment.almostdone.AlmostDoneFragmentVM instance = new com.renvolia.templateapp.authentication.ui.viewmodel.fragment.almostdone.AlmostDoneFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 108: { // ForgotPasswordFragmentVM
            com.renvolia.templateapp.authentication.ui.viewmodel.fragment.forgotpassword.ForgotPasswordFragmentVM instance = new com.renvolia.templateapp.authentication.ui.viewmodel.fragment.forgotpassword.ForgotPasswordFragmentVM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 109: { // LoginSignupFragmentVM
            com.renvolia.templateapp.authentication.ui.viewmodel.fragment.loginsignup.LoginSignupFragmentVM instance = new com.renvolia.templateapp.authentication.ui.viewmodel.fragment.loginsignup.LoginSignupFragmentVM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 110: { // PasswordFragmentVM
            com.renvolia.templateapp.authentication.ui.viewmodel.fragment.password.PasswordFragmentVM instance = new com.renvolia.templateapp.authentication.ui.viewmodel.fragment.password.PasswordFragmentVM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 111: { // VelmeNexFragmentVM
            com.renvolia.templateapp.authentication.ui.viewmodel.fragment.velmenex.VelmeNexFragmentVM instance = new com.renvolia.templateapp.authentication.ui.viewmodel.fragment.velmenex.VelmeNexFragmentVM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 112: { // PrivacyPolicyActivityVM
            com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy.PrivacyPolicyActivityVM instance = new com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy.PrivacyPolicyActivityVM();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 113: { // PrivacyPolicyFragmentVM
            com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM instance = new com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 114: { // PrivacyPolicyUninstallFragmentVM
            com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentVM instance = new com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentVM();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 115: { // TAPlayBarVM
            com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM instance = new com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM();
            instance.player = (com.renvolia.framework.base.player.AIMPlayer<?>) app.provider.PlayerFactory.providePlayer();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 116: { // AlarmSettingsActivityVM
            com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM instance = new com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 117: { // DefaultStationSelectionActivityVM
            com.renvolia.templateapp.viewmodel.activity.defaultstationselection.DefaultStationSelectionActivityVM instance = new com.renvolia.templateapp.viewmodel.activity.defaultstationselection.DefaultStationSelectionActivityVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 118: { // NewsActivityVM
            com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM instance = new com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 119: { // StationChangeActivityVM
            com.renvolia.templateapp.viewmodel.activity.stationchange.StationChangeActivityVM instance = new com.renvolia.templateapp.viewmodel.activity.stationchange.StationChangeActivityVM();
            instance.player = (com.renvolia.framework.base.player.AIMPlayer<?>) app.provider.PlayerFactory.providePlayer();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 120: { // ContentBeltCatchupItemVM
            com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.catchup.ContentBeltCatchupItemVM instance = new com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.catchup.ContentBeltCatchupItemVM();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 121: { // ContentBeltODChannelItemViewVM
            com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.channel.ContentBeltODChannelItemViewVM instance = new com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.channel.ContentBeltODChannelItemViewVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 122: { // ContentBeltScheduleEpisodeVM
            com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM instance = new com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.schedule.ContentBeltScheduleEpisodeVM();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 123: { // LatestPodcast1VM
            com.renvolia.templateapp.viewmodel.adapter.home.hero.latestpodcast1.LatestPodcast1VM instance = new com.renvolia.templateapp.viewmodel.adapter.home.hero.latestpodcast1.LatestPodcast1VM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.player = (com.renvolia.framework.base.player.AIMPlayer<?>) app.provider.PlayerFactory.providePlayer();
            return (T) instance;
          }

          case 124: { // Podcasts1VM
            com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM instance = new com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.player = (com.renvolia.framework.base.player.AIMPlayer<?>) app.provider.PlayerFactory.providePlayer();
            return (T) instance;
          }

          case 125: { // Schedule1VM
            com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1.Schedule1VM instance = new com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1.Schedule1VM();
            instance.heroIconColor = app.color.HeroIconColorProvider.provideHeroIconColor();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 126: { // NewsItemVM
            com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM instance = new com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 127: { // OtherAppVM
            com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVM instance = new com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVM();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 128: { // PlayBarItemVM
            com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM instance = new com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 129: { // ScheduleCatchupListItemVM
            com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleCatchupListItemVM instance = new com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleCatchupListItemVM();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 130: { // SocialItemVM
            com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM instance = new com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 131: { // YouTubeItemVM
            com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM instance = new com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 132: { // ActionBottomSheetFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.actionbottomsheet.ActionBottomSheetFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.actionbottomsheet.ActionBottomSheetFragmentVM();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 133: { // AlarmSettingsFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.alarmsettings.AlarmSettingsFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.alarmsettings.AlarmSettingsFragmentVM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 134: { // AlarmSettingsDaysFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 135: { // AreasFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.areas.AreasFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.areas.AreasFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 136: { // CategoriesFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 137: { // DefaultStationSelectionFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.defaultstationselection.DefaultStationSelectionFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.defaultstationselection.DefaultStationSelectionFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 138: { // FavouriteTracksFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 139: { // HomeFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 140: { // Home2FragmentVM
            com.renvolia.templateapp.viewmodel.fragment.home2.Home2FragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.home2.Home2FragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 141: { // Home2PagerFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 142: { // NewsFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.news.NewsFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.news.NewsFragmentVM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 143: { // NewsGalleryItemFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 144: { // NewsDetailFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailFragmentVM();
            instance.appLifecyleManeger = app.provider.AppLifecycleManagerFactory.appLifecycleManager();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 145: { // NewsDetailPagerFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 146: { // NewsFeedFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.news.newsfeed.NewsFeedFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.news.newsfeed.NewsFeedFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 147: { // NewsSearchFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVM();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 148: { // OnDemandFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.ondemand.OnDemandFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.ondemand.OnDemandFragmentVM();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 149: { // OnDemandChannelsFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 150: { // OnDemandDetailFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail.OnDemandDetailFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail.OnDemandDetailFragmentVM();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 151: { // OnDemandDownloadsFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads.OnDemandDownloadsFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads.OnDemandDownloadsFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 152: { // OnDemandSearchFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch.OnDemandSearchFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch.OnDemandSearchFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 153: { // OnDemandSearchResultFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragmentVM();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 154: { // OtherAppsFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.otherapps.OtherAppsFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.otherapps.OtherAppsFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 155: { // RecordMessageFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.recordmessage.RecordMessageFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.recordmessage.RecordMessageFragmentVM();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 156: { // ScheduleFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 157: { // ScheduleDetailFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.player = (com.renvolia.framework.player.Player) app.provider.PlayerFactory.providePlayer();
            return (T) instance;
          }

          case 158: { // ScheduleDetailPagerFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 159: { // PushNotificationTokenActionFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.settings.PushNotificationTokenActionFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.settings.PushNotificationTokenActionFragmentVM();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 160: { // SettingsFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.settings.SettingsFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.settings.SettingsFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 161: { // WebDetailFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.webview.WebDetailFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.webview.WebDetailFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 162: { // WebViewFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.webview.WebViewFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.webview.WebViewFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 163: { // YouTubeFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 164: { // YouTubeDetailFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail.YouTubeDetailFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail.YouTubeDetailFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.appLifecyleManeger = app.provider.AppLifecycleManagerFactory.appLifecycleManager();
            return (T) instance;
          }

          case 165: { // YouTubeDetailPagerFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 166: { // YouTubeFeedFragmentVM
            com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed.YouTubeFeedFragmentVM instance = new com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed.YouTubeFeedFragmentVM();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 167: { // PhoneAndTabletPlayBarVM
            com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM instance = new com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM();
            instance.appLifecyleManeger = app.provider.AppLifecycleManagerFactory.appLifecycleManager();
            instance.player = (com.renvolia.framework.base.player.AIMPlayer<?>) app.provider.PlayerFactory.providePlayer();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.playBarBgColor = app.color.PlayBarBgColorProvider.providePlayBarBgColor();
            return (T) instance;
          }

          case 168: { // WebViewToolbarViewVM
            com.renvolia.templateapp.viewmodel.view.toolbar.webview.WebViewToolbarViewVM instance = new com.renvolia.templateapp.viewmodel.view.toolbar.webview.WebViewToolbarViewVM();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            return (T) instance;
          }

          case 169: { // MenuItemViewModel
            menu.MenuItemViewModel instance = new menu.MenuItemViewModel();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 170: { // NewsSearchViewModel
            news.search.NewsSearchViewModel instance = new news.search.NewsSearchViewModel();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 171: { // NewsItemDetailViewModel
            newsdetail.NewsItemDetailViewModel instance = new newsdetail.NewsItemDetailViewModel();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 172: { // DownloadsViewModel
            ondemand.DownloadsViewModel instance = new ondemand.DownloadsViewModel();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 173: { // SleepTimerViewModel
            talrilix.SleepTimerViewModel instance = new talrilix.SleepTimerViewModel();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 174: { // TermsViewModel
            terms.TermsViewModel instance = new terms.TermsViewModel();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 175: { // ActionSheetViewModel
            ui.actionsheet.ActionSheetViewModel instance = new ui.actionsheet.ActionSheetViewModel();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 176: { // ToolbarViewVM
            com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM instance = new com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM();
            instance.player = (com.renvolia.framework.base.player.AIMPlayer<?>) app.provider.PlayerFactory.providePlayer();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.primaryColor = app.color.PrimaryColorProvider.providePrimaryColor();
            return (T) instance;
          }

          case 177: // ContentBeltVM
          return (T) new com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.ContentBeltVM(app.color.StationStyleProvider.provideStationStyle(), app.color.AppStringsProvider.provideAppStrings(), app.color.PrimaryColorProvider.providePrimaryColor());

          case 178: // Default1VM
          return (T) new com.renvolia.templateapp.viewmodel.adapter.home.hero.default1.Default1VM(app.color.HeroIconColorProvider.provideHeroIconColor());

          case 179: // HomeTwoNowPlayingVM
          return (T) new com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVM(app.color.AppStringsProvider.provideAppStrings(), app.color.StationStyleProvider.provideStationStyle(), app.color.PrimaryColorProvider.providePrimaryColor(), app.color.HeroIconColorProvider.provideHeroIconColor());

          case 180: // ScheduleEpisodeVM
          return (T) new com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM(app.color.StationStyleProvider.provideStationStyle(), app.color.AppStringsProvider.provideAppStrings(), app.color.PrimaryColorProvider.providePrimaryColor(), (com.renvolia.framework.base.player.AIMPlayer<?>) app.provider.PlayerFactory.providePlayer());

          case 181: // SearchVM
          return (T) new com.renvolia.templateapp.viewmodel.adapter.search.SearchVM(app.color.StationStyleProvider.provideStationStyle(), app.color.AppStringsProvider.provideAppStrings(), app.color.PrimaryColorProvider.providePrimaryColor());

          case 182: // TrackItemVM
          return (T) new com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM(app.color.StationStyleProvider.provideStationStyle(), app.color.AppStringsProvider.provideAppStrings(), app.color.PrimaryColorProvider.providePrimaryColor());

          case 183: // WebDetailItemViewVM
          return (T) new com.renvolia.templateapp.viewmodel.adapter.web.WebDetailItemViewVM(app.color.StationStyleProvider.provideStationStyle(), app.color.AppStringsProvider.provideAppStrings());

          case 184: // SchedulePlayerViewModel
          return (T) new app.inject.styledholders.SchedulePlayerViewModel(app.color.StationStyleProvider.provideStationStyle(), app.color.AppStringsProvider.provideAppStrings(), app.color.PrimaryColorProvider.providePrimaryColor(), app.provider.PlayerFactory.providePlayer());

          case 185: // ColoredStringsView
          return (T) new stylecolor.ColoredStringsViewFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create(), app.color.PrimaryColorProvider.create()).get();

          case 186: { // OnDemandViewModel
            ui.ondemand.OnDemandViewModel instance = new ui.ondemand.OnDemandViewModel();
            instance.strings = app.color.AppStringsProvider.provideAppStrings();
            instance.style = app.color.StationStyleProvider.provideStationStyle();
            return (T) instance;
          }

          case 187: // NowPlaying1VM
          return (T) new com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VM(app.color.AppStringsProvider.provideAppStrings(), app.color.StationStyleProvider.provideStationStyle(), app.color.PrimaryColorProvider.providePrimaryColor(), app.color.HeroIconColorProvider.provideHeroIconColor(), (com.renvolia.framework.player.Player) app.provider.PlayerFactory.providePlayer());

          case 188: // ContactVM
          return (T) new app.di.styles2.StyleStringsFactory(app.color.StationStyleProvider.create(), app.color.AppStringsProvider.create()).get();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedCImpl extends ActivityRetainedInjector {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ServiceCImpl extends ServiceComponentBase {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  private static final class SingletonCImpl extends ApplicationComponent {
    private final SingletonCImpl singletonCImpl = this;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public void injectApplication(Application application) {
    }

    @Override
    public CmpRepo cmpRepo() {
      return CmpRepoFactory.provideCMPRepo();
    }

    @Override
    public StartupPageFlowState pageFlowState() {
      return StartupPageFlowStateFactory.provideStartupPageFlowState();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }
  }
}
