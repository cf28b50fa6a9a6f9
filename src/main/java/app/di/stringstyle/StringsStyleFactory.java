/*
 * Gives the dependency graph a fresh AreasActivityVM on each get(). Both providers captured at
 * construction are queried once per call. The static create builds the factory, and newInstance
 * returns a bare instance without injection.
 */
package app.di.stringstyle;

import com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a AreasActivityVM, then sets strings and style through StringsStyleMembersInjector.
 */
public final class StringsStyleFactory implements Factory<AreasActivityVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  public StringsStyleFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  @Override
  public AreasActivityVM get() {
    AreasActivityVM instance = newInstance();
    // Strings are fetched and set before style. If the strings provider throws, style is never
    // requested and no instance is returned.
    StringsStyleMembersInjector.injectStrings(instance, stringsProvider.get());
    StringsStyleMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static StringsStyleFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider) {
    return new StringsStyleFactory(stringsProvider, styleProvider);
  }

  public static AreasActivityVM newInstance() {
    return new AreasActivityVM();
  }
}
