/*
 * Fills the strings and style fields of a HomeTwoVideoVM built elsewhere. StringsStyleFactory
 * calls the same two static setters on its fresh instances.
 */
package app.inject.strings2;

import com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVM;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Provider;
import dagger.MembersInjector;

/**
 * Sets strings, then style, on an existing StringsGarteTro. This is the same order the factory
 * uses.
 */
public final class StringsStyleMembersInjector implements MembersInjector<HomeTwoVideoVM> {
  private final Provider<Languages.Language.Strings> strings;

  private final Provider<Styles.Style> style;

  public StringsStyleMembersInjector(Provider<Languages.Language.Strings> strings,
      Provider<Styles.Style> style) {
    this.strings = strings;
    this.style = style;
  }

  public static MembersInjector<HomeTwoVideoVM> create(
      Provider<Languages.Language.Strings> strings, Provider<Styles.Style> style) {
    return new StringsStyleMembersInjector(strings, style);
  }

  /**
   * Writes the field directly across packages, so HomeTwoVideoVM must expose strings as public;
   * the value is stored unchecked.
   */
  public static void injectStrings(HomeTwoVideoVM instance,
      Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(HomeTwoVideoVM instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(HomeTwoVideoVM instance) {
    // Both fields are overwritten on each call. A failure in the style provider leaves the new
    // strings already set.
    injectStrings(instance, strings.get());
    injectStyle(instance, style.get());
  }
}
