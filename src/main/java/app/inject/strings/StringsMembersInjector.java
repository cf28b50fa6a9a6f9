/*
 * Fills the strings field of an existing ContentBeltSocialProfilesVM. injectMembers takes the
 * value from the stored provider and passes it to the static injectStrings, which StringsFactory
 * also calls after construction.
 */
package app.inject.strings;

import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.socialprofiles.ContentBeltSocialProfilesVM;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StringsMembersInjector implements MembersInjector<ContentBeltSocialProfilesVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public StringsMembersInjector(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public void injectMembers(ContentBeltSocialProfilesVM instance) {
    injectStrings(instance, stringsProvider.get());
  }

  public static MembersInjector<ContentBeltSocialProfilesVM> create(
      Provider<Languages.Language.Strings> stringsProvider) {
    return new StringsMembersInjector(stringsProvider);
  }

  /**
   * Assigns directly with no null check, so a null from the provider leaves the field null.
   */
  public static void injectStrings(ContentBeltSocialProfilesVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}
