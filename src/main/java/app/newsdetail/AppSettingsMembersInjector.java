/*
 * Fills the style, primary color, strings and lifecycle manager fields of an existing
 * NewsDetailPresenter from four stored providers. injectMembers reads each provider once per call,
 * in that order, and hands each value to a static setter. AppSettingsFactory calls the same
 * setters directly on fresh instances, so both paths write these fields the same way.
 */
package app.newsdetail;

import app.color.PrimaryColor;
import app.lifecycle.AppLifecycleManager;

import dagger.MembersInjector;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

public final class AppSettingsMembersInjector implements MembersInjector<NewsDetailPresenter> {
  private final dagger.internal.Provider<Styles.Style> styleProvider;

  private final dagger.internal.Provider<PrimaryColor> primaryColorProvider;

  private final dagger.internal.Provider<Languages.Language.Strings> stringsProvider;

  private final dagger.internal.Provider<AppLifecycleManager> appLifecycleManagerProvider;

  public AppSettingsMembersInjector(dagger.internal.Provider<Styles.Style> styleProvider,
      dagger.internal.Provider<PrimaryColor> primaryColorProvider,
      dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<AppLifecycleManager> appLifecycleManagerProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.stringsProvider = stringsProvider;
    this.appLifecycleManagerProvider = appLifecycleManagerProvider;
  }

  public static MembersInjector<NewsDetailPresenter> create(
      dagger.internal.Provider<Styles.Style> styleProvider,
      dagger.internal.Provider<PrimaryColor> primaryColorProvider,
      dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<AppLifecycleManager> appLifecycleManagerProvider) {
    // Returned under the MembersInjector interface, so callers see only injectMembers.
    return new AppSettingsMembersInjector(styleProvider, primaryColorProvider, stringsProvider, appLifecycleManagerProvider);
  }

  @Override
  public void injectMembers(NewsDetailPresenter instance) {
    // Values are assigned as received: if a provider returns null, that field is left null, and if
    // one provider throws, the fields after it are not set.
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectAppLifecyleManeger(instance, appLifecycleManagerProvider.get());
  }

  /**
   * Writes the field directly, so NewsDetailPresenter must make style accessible within this
   * package.
   */
  public static void injectStyle(NewsDetailPresenter instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(NewsDetailPresenter instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(NewsDetailPresenter instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectAppLifecyleManeger(NewsDetailPresenter instance,
      AppLifecycleManager appLifecyleManeger) {
    instance.appLifecyleManeger = appLifecyleManeger;
  }
}
