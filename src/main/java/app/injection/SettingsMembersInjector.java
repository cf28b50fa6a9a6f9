/*
 * Sets the strings, style and primary color fields of an existing DrawerVM. Its static setters are
 * shared with SettingsFactory. injectMembers() supplies them with one value from each stored
 * provider, in the same order the factory uses.
 */
package app.injection;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Provider;
import dagger.MembersInjector;
import com.renvolia.templateapp.viewmodel.view.DrawerVM;

public final class SettingsMembersInjector implements MembersInjector<DrawerVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public SettingsMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<DrawerVM> create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new SettingsMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Direct assignment with no check; null is stored, and later calls overwrite earlier values.
   */
  public static void injectPrimaryColor(DrawerVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(DrawerVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(DrawerVM instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * Meant for a DrawerVM created elsewhere; running it again replaces all three fields with
   * whatever the providers return at that time.
   */
  @Override
  public void injectMembers(DrawerVM instance) {
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }
}
