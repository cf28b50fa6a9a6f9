/*
 * Fills the strings, style and primary color fields of an existing HomePresenter. injectMembers
 * pulls one value from each stored provider and hands it to the matching static setter.
 * FragmentMembersFactory calls the same setters right after it constructs a presenter, so both
 * routes write the same three fields in the same order.
 */
package app.fragments;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import dagger.internal.Provider;

import dagger.MembersInjector;

public final class FragmentMembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public FragmentMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<HomePresenter> create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new FragmentMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Calling this again on the same presenter reads each provider anew and overwrites the values
    // stored earlier.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * Each setter writes the field directly, with no null check, so a null argument is stored as is.
   */
  public static void injectStrings(HomePresenter instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(HomePresenter instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(HomePresenter instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
