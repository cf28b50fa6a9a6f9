/*
 * Builds ContentBeltSocialItemVM objects. get() creates a new instance with no constructor
 * arguments, fetches Strings from the provider and assigns them through
 * StringsMembersInjector.injectStrings, so construction and field injection share one assignment
 * path.
 */
package app.di.strings;

import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.social.ContentBeltSocialItemVM;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StringsFactory implements Factory<ContentBeltSocialItemVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public StringsFactory(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ContentBeltSocialItemVM get() {
    ContentBeltSocialItemVM instance = newInstance();
    // The provider is queried once per get(), so each instance gets the Strings value the provider
    // returns at that call.
    StringsMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static StringsFactory create(Provider<Languages.Language.Strings> stringsProvider) {
    return new StringsFactory(stringsProvider);
  }

  public static ContentBeltSocialItemVM newInstance() {
    return new ContentBeltSocialItemVM();
  }
}
