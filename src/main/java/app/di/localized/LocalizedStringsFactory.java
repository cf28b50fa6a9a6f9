/*
 * Builds ExpandableCardItem objects for the dependency graph. get() constructs a fresh instance,
 * asks the provider for strings, and assigns them through LocalizedMembersInjector.injectStrings.
 */
package app.di.localized;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalizedStringsFactory implements Factory<ExpandableCardItem> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public LocalizedStringsFactory(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ExpandableCardItem get() {
    // Each get() yields a new object, and strings stays unset until the next line.
    ExpandableCardItem instance = newInstance();
    LocalizedMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static LocalizedStringsFactory create(Provider<Languages.Language.Strings> stringsProvider) {
    return new LocalizedStringsFactory(stringsProvider);
  }

  public static ExpandableCardItem newInstance() {
    return new ExpandableCardItem();
  }
}
