package app.strings.di;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the strings field on an existing StringsConsumer; each call reads the provider again.
 */
public final class StringsMembersInjector implements MembersInjector<StringsConsumer> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public StringsMembersInjector(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<StringsConsumer> create(
      Provider<Languages.Language.Strings> stringsProvider) {
    return new StringsMembersInjector(stringsProvider);
  }

  @Override
  public void injectMembers(StringsConsumer instance) {
    injectStrings(instance, stringsProvider.get());
  }

  /**
   * Static so that StringsFactory can inject the field without creating an injector instance.
   */
  public static void injectStrings(StringsConsumer instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}
