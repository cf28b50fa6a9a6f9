/*
 * Injects strings and style into an existing CategoriesActivityVM. injectMembers reads the stored
 * providers in that order and sends each value through a static setter that StringsStyleFactory
 * also calls, so both creation routes assign the two fields the same way.
 */
package app.inject.stylestrings;

import com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StringsStyleMembersInjector implements MembersInjector<CategoriesActivityVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  public StringsStyleMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  /**
   * Overwrites both fields on each call with the providers' current values; calling it twice
   * injects twice.
   */
  @Override
  public void injectMembers(CategoriesActivityVM instance) {
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
  }

  public static MembersInjector<CategoriesActivityVM> create(
      Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider) {
    return new StringsStyleMembersInjector(stringsProvider, styleProvider);
  }

  public static void injectStrings(CategoriesActivityVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(CategoriesActivityVM instance, Styles.Style style) {
    instance.style = style;
  }
}
