/*
 * Dagger members injector that sets the Strings, Style and PrimaryColor fields on a
 * VelmeNexPresenter built elsewhere. injectMembers draws from the three providers, while the
 * static setters are public so StringsStyleColorFactory can reuse them without an injector
 * instance.
 */
package alarmsettings.factory;

import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import app.color.PrimaryColor;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Writes three fields of an already built VelmeNexPresenter.
 */
public final class StringsStyleColorMembersInjector implements MembersInjector<VelmeNexPresenter> {
  private final Provider<Strings> stringsProvider;

  private final Provider<Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StringsStyleColorMembersInjector(Provider<Strings> stringsProvider,
      Provider<Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<VelmeNexPresenter> create(
      Provider<Strings> stringsProvider,
      Provider<Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new StringsStyleColorMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(VelmeNexPresenter instance) {
    // Each call draws fresh values from the providers and overwrites earlier ones, so injecting
    // the same instance twice replaces all three fields.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be visible from this package; there is no null
   * check, so a null value is stored as is.
   */
  public static void injectStrings(VelmeNexPresenter instance, Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(VelmeNexPresenter instance, Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(VelmeNexPresenter instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
