package app.languages.di;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets strings on an existing HeroWeblinkViewModel; the factory reuses the static setter so both
 * paths assign the same field.
 */
public final class LocalizedViewMembersInjector implements MembersInjector<HeroWeblinkViewModel> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public LocalizedViewMembersInjector(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<HeroWeblinkViewModel> create(
      Provider<Languages.Language.Strings> stringsProvider) {
    return new LocalizedViewMembersInjector(stringsProvider);
  }

  @Override
  public void injectMembers(HeroWeblinkViewModel instance) {
    // Each call fetches strings from the provider again and overwrites the field.
    injectStrings(instance, stringsProvider.get());
  }

  /**
   * Plain field write, so a null strings value is stored as is.
   */
  public static void injectStrings(HeroWeblinkViewModel instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}
