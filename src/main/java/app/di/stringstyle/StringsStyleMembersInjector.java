/*
 * Pairs with StringsStyleFactory, which calls the static injectStrings and injectStyle directly
 * after constructing an AreasActivityVM. injectMembers serves objects built elsewhere by fetching
 * both values from the providers passed to create or to the constructor.
 */
package app.di.stringstyle;

import com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Injects strings and style into an existing AreasActivityVM by direct field assignment.
 */
public final class StringsStyleMembersInjector implements MembersInjector<AreasActivityVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  public StringsStyleMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  public static MembersInjector<AreasActivityVM> create(
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider) {
    return new StringsStyleMembersInjector(stringsProvider, styleProvider);
  }

  @Override
  public void injectMembers(AreasActivityVM instance) {
    // The order matches the factory, strings first and then style. A failing strings provider
    // therefore leaves style untouched.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
  }

  public static void injectStrings(AreasActivityVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  /**
   * Replaces any earlier style and stores the value exactly as passed, including null.
   */
  public static void injectStyle(AreasActivityVM instance, Styles.Style style) {
    instance.style = style;
  }
}
