/*
 * Builds DrawerVM objects. get() creates a bare instance, then sets strings, style and primary
 * color through SettingsMembersInjector's static setters, asking each of the three stored
 * providers once per call. Repeated calls return separate DrawerVM objects.
 */
package app.injection;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;
import com.renvolia.templateapp.viewmodel.view.DrawerVM;

public final class SettingsFactory implements Factory<DrawerVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public SettingsFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static SettingsFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new SettingsFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Returns an instance with no injected fields; the three setters must run before the object has
   * its strings, style or color.
   */
  public static DrawerVM newInstance() {
    return new DrawerVM();
  }

  @Override
  public DrawerVM get() {
    DrawerVM instance = newInstance();
    // The setters only assign fields, so their order changes just the order of provider lookups.
    SettingsMembersInjector.injectStrings(instance, stringsProvider.get());
    SettingsMembersInjector.injectStyle(instance, styleProvider.get());
    SettingsMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
