/*
 * Fills the strings field of an existing ExpandableCardItem from a Strings provider. Each
 * injectMembers call pulls one value from the provider. The static injectStrings lets
 * LocalizedStringsFactory reuse the same assignment after it constructs an instance.
 */
package app.di.localized;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LocalizedMembersInjector implements MembersInjector<ExpandableCardItem> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public LocalizedMembersInjector(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<ExpandableCardItem> create(
      Provider<Languages.Language.Strings> stringsProvider) {
    return new LocalizedMembersInjector(stringsProvider);
  }

  @Override
  public void injectMembers(ExpandableCardItem instance) {
    injectStrings(instance, stringsProvider.get());
  }

  /**
   * A plain field write, so a later call overwrites the earlier value.
   */
  public static void injectStrings(ExpandableCardItem instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}
