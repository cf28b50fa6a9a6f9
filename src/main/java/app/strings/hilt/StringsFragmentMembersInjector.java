/*
 * Assigns the strings field of an existing ContentBeltODItemVM from the stored provider.
 * injectStrings is static so that StringsFragmentFactory can reuse it after construction, and it
 * assigns without a null check. Each injectMembers call reads the provider again and overwrites
 * the field.
 */
package app.strings.hilt;

import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.ContentBeltODItemVM;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StringsFragmentMembersInjector implements MembersInjector<ContentBeltODItemVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public StringsFragmentMembersInjector(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<ContentBeltODItemVM> create(
      Provider<Languages.Language.Strings> stringsProvider) {
    return new StringsFragmentMembersInjector(stringsProvider);
  }

  public static void injectStrings(ContentBeltODItemVM instance,
      Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  @Override
  public void injectMembers(ContentBeltODItemVM instance) {
    injectStrings(instance, stringsProvider.get());
  }
}
