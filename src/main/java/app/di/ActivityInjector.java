/*
 * Defines the activity-scoped Hilt component: one abstract type that gathers every per-activity
 * injector interface and Hilt's activity entry points, so that a single concrete subclass can
 * inject members into each listed activity. The abstract methods below restate inherited
 * signatures, and each carries @Override, so a concrete subclass must implement all of them. The
 * activity component is a child of the retained component. In turn it builds fragment components
 * through fragmentComponentBuilder and activity-level view components through
 * viewComponentBuilder. Bindings from the application and retained scopes are therefore visible to
 * every activity injected here.
 */
package app.di;

import com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.almostdone.AlmostDoneActivityInjector;
import com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.loginsignup.LoginSignupActivityInjector;
import com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.almostdone.AlmostDoneActivity;
import com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.loginsignup.LoginSignupActivity;
import com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.proserprivacycontrolcenter.WelsazoPrivacyControlCenterActivity;
import com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.proserprivacycontrolcenter.WelsazoPrivacyControlCenterActivityInjector;
import com.renvolia.templateapp.authentication.ui.view.activity.accountcreate.AccountCreateActivity;
import com.renvolia.templateapp.authentication.ui.view.activity.accountcreate.AccountCreateActivityInjector;
import com.renvolia.templateapp.authentication.ui.view.activity.velmenex.VelmeNexActivity;
import com.renvolia.templateapp.authentication.ui.view.activity.velmenex.VelmeNexActivityInjector;
import com.renvolia.templateapp.authentication.ui.view.activity.forgotpassword.ForgotPasswordActivity;
import com.renvolia.templateapp.authentication.ui.view.activity.forgotpassword.ForgotPasswordActivityInjector;
import com.renvolia.templateapp.authentication.ui.view.activity.password.PasswordActivity;
import com.renvolia.templateapp.authentication.ui.view.activity.password.PasswordActivityInjector;
import com.renvolia.templateapp.autmotiveservicelib.view.activity.androidautolockscreen.AndroidAutoLockScreenInjector;
import com.renvolia.templateapp.autmotiveservicelib.view.activity.androidautolockscreen.TAAndroidAutoLockScreenActivity;
import com.renvolia.templateapp.consent.view.activity.privacypolicy.PrivacyPolicyActivity;
import com.renvolia.templateapp.consent.view.activity.privacypolicy.PrivacyPolicyInjector;
import com.renvolia.templateapp.view.activity.alarmsettings.AlarmSettingsActivity;
import com.renvolia.templateapp.view.activity.areas.AreasActivity;
import com.renvolia.templateapp.view.activity.areas.AreasActivityInjector;
import com.renvolia.templateapp.view.activity.categories.CategoriesActivity;
import com.renvolia.templateapp.view.activity.categories.CategoriesActivityInjector;
import com.renvolia.templateapp.view.activity.defaultstationselection.DefaultStationSelectionActivity;
import com.renvolia.templateapp.view.activity.defaultstationselection.DefaultStationSelectionActivityInjector;
import com.renvolia.templateapp.view.activity.home.HomeActivity;
import com.renvolia.templateapp.view.activity.home.HomeActivityInjector;
import com.renvolia.templateapp.view.activity.news.NewsActivity;
import com.renvolia.templateapp.view.activity.news.NewsActivityInjector;
import com.renvolia.templateapp.view.activity.ondemand.OnDemandActivity;
import com.renvolia.templateapp.view.activity.ondemand.OnDemandActivityInjector;
import com.renvolia.templateapp.view.activity.schedule.ScheduleActivity;
import com.renvolia.templateapp.view.activity.schedule.ScheduleActivityInjector;
import com.renvolia.templateapp.view.activity.splashad.SplashAdActivity;
import com.renvolia.templateapp.view.activity.splashad.SplashAdActivityInjector;
import com.renvolia.templateapp.view.activity.stationchange.StationChangeActivity;
import com.renvolia.templateapp.view.activity.stationchange.StationChangeActivityInjector;
import com.renvolia.templateapp.view.activity.video.VideoActivity;
import com.renvolia.templateapp.view.activity.video.VideoActivityInjector;
import com.renvolia.templateapp.view.activity.webview.WebViewActivity;
import com.renvolia.templateapp.view.activity.webview.WebViewActivityInjector;
import com.renvolia.templateapp.view.activity.youtube.YouTubeActivity;
import com.renvolia.templateapp.view.activity.youtube.YouTubeActivityInjector;

/**
 * Two LoginSignupActivityInjector interfaces and two AlmostDone injector interfaces from different
 * packages are implemented together: the unqualified ones come from the imported welsazo package,
 * the others are written fully qualified. Implementing ActivityComponent marks this as Hilt's
 * activity scope, and the entry point interfaces let Hilt's managers reach the fragment builder,
 * view builder and view-model factory by casting the component object.
 */
public abstract class ActivityInjector
    implements AlmostDoneActivityInjector,
        LoginSignupActivityInjector,
        WelsazoPrivacyControlCenterActivityInjector,
        AccountCreateActivityInjector,
    com.renvolia.templateapp.authentication.ui.view.activity.almostdone.AlmostDoneViewActivityInjector,
    VelmeNexActivityInjector,
    ForgotPasswordActivityInjector,
    com.renvolia.templateapp.authentication.ui.view.activity.loginsignup.LoginSignupActivityInjector,
    PasswordActivityInjector,
    AndroidAutoLockScreenInjector,
    PrivacyPolicyInjector,
    com.renvolia.templateapp.view.activity.alarmsettings.AlarmSettingsActivityInjector,
    AreasActivityInjector,
    CategoriesActivityInjector,
    DefaultStationSelectionActivityInjector,
    HomeActivityInjector,
    NewsActivityInjector,
    OnDemandActivityInjector,
    ScheduleActivityInjector,
    SplashAdActivityInjector,
    StationChangeActivityInjector,
    VideoActivityInjector,
    WebViewActivityInjector,
    YouTubeActivityInjector,
dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
  /**
   * Returns a builder for a child fragment component, so bindings in fragments of these activities
   * can depend on activity-scoped and wider-scoped objects; see FragmentInjector for the contract
   * it builds.
   */
  @Override
  public abstract dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder();

  /**
   * Supplies the factory that Hilt's default view-model factory logic uses when an activity asks
   * for view models; ActivityEntryPoint requires it, so it cannot be removed while that interface
   * is implemented.
   */
  @Override
  public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

  /**
   * Each inject method takes an activity instance and assigns its injectable members from this
   * component; it must run before the activity reads any injected field, or those fields are still
   * null.
   */
  @Override
  public abstract void injectAccountCreateActivity(AccountCreateActivity activity);

  @Override
  public abstract void injectAlarmSettingsActivity(AlarmSettingsActivity activity);

  @Override
  public abstract void injectAlmostDoneActivity(AlmostDoneActivity activity);

  /**
   * Second overload of injectAlmostDoneActivity, taking the AlmostDoneActivity from the
   * authentication.ui.view package rather than the imported welsazo one; Java chooses between them
   * by the argument's static type, so both must stay declared.
   */
  @Override
  public abstract void injectAlmostDoneActivity(com.renvolia.templateapp.authentication.ui.view.activity.almostdone.AlmostDoneActivity activity);

  @Override
  public abstract void injectAreasActivity(AreasActivity activity);

  @Override
  public abstract void injectCategoriesActivity(CategoriesActivity activity);

  @Override
  public abstract void injectDefaultStationSelectionActivity(DefaultStationSelectionActivity activity);

  @Override
  public abstract void injectVelmeNexActivity(VelmeNexActivity activity);

  @Override
  public abstract void injectForgotPasswordActivity(ForgotPasswordActivity activity);

  @Override
  public abstract void injectHomeActivity(HomeActivity activity);

  /**
   * Takes the imported welsazo LoginSignupActivity; the overload below takes the class of the same
   * simple name from the authentication.ui.view package.
   */
  @Override
  public abstract void injectLoginSignupActivity(LoginSignupActivity activity);

  /**
   * Overload chosen when the argument's static type is the authentication.ui.view
   * LoginSignupActivity; it exists alongside the welsazo variant because both
   * LoginSignupActivityInjector interfaces are implemented.
   */
  @Override
  public abstract void injectLoginSignupActivity(com.renvolia.templateapp.authentication.ui.view.activity.loginsignup.LoginSignupActivity activity);

  @Override
  public abstract void injectNewsActivity(NewsActivity activity);

  @Override
  public abstract void injectOnDemandActivity(OnDemandActivity activity);

  @Override
  public abstract void injectPasswordActivity(PasswordActivity activity);

  @Override
  public abstract void injectPrivacyPolicyActivity(PrivacyPolicyActivity activity);

  /**
   * Injects the welsazo privacy control center activity; the consent-package PrivacyPolicyActivity
   * has its own method above.
   */
  @Override
  public abstract void injectWelsazoPrivacyControlCenterActivity(WelsazoPrivacyControlCenterActivity activity);

  @Override
  public abstract void injectScheduleActivity(ScheduleActivity activity);

  @Override
  public abstract void injectSplashAdActivity(SplashAdActivity activity);

  @Override
  public abstract void injectStationChangeActivity(StationChangeActivity activity);

  @Override
  public abstract void injectTAAndroidAutoLockScreenActivity(TAAndroidAutoLockScreenActivity activity);

  @Override
  public abstract void injectVideoActivity(VideoActivity activity);

  @Override
  public abstract void injectWebViewActivity(WebViewActivity activity);

  @Override
  public abstract void injectYouTubeActivity(YouTubeActivity activity);

  /**
   * Builds view components for views tied directly to an activity; views hosted inside a fragment
   * are handled by FragmentInjector's viewWithFragmentComponentBuilder instead.
   */
  @Override
  public abstract dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder();
}
