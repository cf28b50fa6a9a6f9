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
    public void injectVelmeNexFragment(emailverify.EmailVerificationFragment arg0) {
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
    public void injectScheduleDetailPagerFragment(com.renvolia.templateapp.view.fragment.schedule.scheduledetail.ScheduleDetailPagerFragment arg0) {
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
      return SetBuilder.<String>newSetBuilder(3)
          .add(HomeActivityVM.class.getName())
          .add(HomePresenter.class.getName())
          .add(AreasActivityVM.class.getName())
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
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(3)
          .put(HomeActivityVM.class.getName(), (Provider) homeViewModelProvider)
          .put(HomePresenter.class.getName(), (Provider) homePresenterProvider)
          .put(AreasActivityVM.class.getName(), (Provider) stringsStyledTargetProvider)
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
