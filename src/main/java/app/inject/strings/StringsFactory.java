/*
 * Creates ContentBeltSocialProfilesVM instances: get() builds one with its no-argument
 * constructor, then sets its strings field through StringsMembersInjector.injectStrings with the
 * value the provider returns.
 */
package app.inject.strings;

import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.socialprofiles.ContentBeltSocialProfilesVM;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StringsFactory implements Factory<ContentBeltSocialProfilesVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public StringsFactory(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  /**
   * Returns a new view model on each call, with strings read from the provider at that moment.
   */
  @Override
  public ContentBeltSocialProfilesVM get() {
    ContentBeltSocialProfilesVM instance = newInstance();
    StringsMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static StringsFactory create(Provider<Languages.Language.Strings> stringsProvider) {
    return new StringsFactory(stringsProvider);
  }

  public static ContentBeltSocialProfilesVM newInstance() {
    return new ContentBeltSocialProfilesVM();
  }
}
