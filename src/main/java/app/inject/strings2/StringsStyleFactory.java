/*
 * Creates HomeTwoVideoVM objects, using the static setters of StringsStyleMembersInjector to write
 * strings and then style on each fresh instance.
 */
package app.inject.strings2;

import com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVM;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a StringsGarteTro with strings and style set. Each get() returns a new instance and
 * does not cache it.
 */
public final class StringsStyleFactory implements Factory<HomeTwoVideoVM> {
  private final Provider<Languages.Language.Strings> strings;

  private final Provider<Styles.Style> style;

  /**
   * Stores providers rather than values, so every get() asks them again.
   */
  public StringsStyleFactory(Provider<Languages.Language.Strings> strings,
      Provider<Styles.Style> style) {
    this.strings = strings;
    this.style = style;
  }

  /**
   * Static entry point that wraps the same two providers the constructor takes.
   */
  public static StringsStyleFactory create(Provider<Languages.Language.Strings> strings,
      Provider<Styles.Style> style) {
    return new StringsStyleFactory(strings, style);
  }

  public static HomeTwoVideoVM newInstance() {
    return new HomeTwoVideoVM();
  }

  @Override
  public HomeTwoVideoVM get() {
    HomeTwoVideoVM instance = newInstance();
    // If the strings provider throws, style is never read and no instance is returned.
    StringsStyleMembersInjector.injectStrings(instance, strings.get());
    StringsStyleMembersInjector.injectStyle(instance, style.get());
    return instance;
  }
}
