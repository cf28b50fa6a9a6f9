/*
 * Creates CategoriesActivityVM instances. get() constructs one, then assigns strings and then
 * style through StringsStyleMembersInjector's static setters, reading each value from its
 * provider.
 */
package app.inject.stylestrings;

import com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StringsStyleFactory implements Factory<CategoriesActivityVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  public StringsStyleFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  /**
   * Each call returns a distinct view model and re-reads both providers. Because injection follows
   * construction, the constructor runs before strings or style are set.
   */
  @Override
  public CategoriesActivityVM get() {
    CategoriesActivityVM instance = newInstance();
    StringsStyleMembersInjector.injectStrings(instance, stringsProvider.get());
    StringsStyleMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static StringsStyleFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider) {
    return new StringsStyleFactory(stringsProvider, styleProvider);
  }

  /**
   * Bare construction with nothing injected; callers must set the fields themselves.
   */
  public static CategoriesActivityVM newInstance() {
    return new CategoriesActivityVM();
  }
}
