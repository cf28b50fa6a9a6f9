/*
 * Injects Strings into an already constructed ContentBeltSocialItemVM by writing its strings field
 * directly. injectMembers fetches the value from the stored provider. The static injectStrings
 * takes a ready value and is also called by StringsFactory after it constructs an instance.
 */
package app.di.strings;

import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.social.ContentBeltSocialItemVM;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StringsMembersInjector implements MembersInjector<ContentBeltSocialItemVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public StringsMembersInjector(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<ContentBeltSocialItemVM> create(
      Provider<Languages.Language.Strings> stringsProvider) {
    return new StringsMembersInjector(stringsProvider);
  }

  @Override
  public void injectMembers(ContentBeltSocialItemVM instance) {
    // Calling this again fetches a new value and overwrites the field.
    injectStrings(instance, stringsProvider.get());
  }

  public static void injectStrings(ContentBeltSocialItemVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}
