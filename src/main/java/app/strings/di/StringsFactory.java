package app.strings.di;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new StringsConsumer on every get() and sets its strings field after construction, so
 * the constructor never sees it.
 */
public final class StringsFactory implements Factory<StringsConsumer> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public StringsFactory(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public StringsConsumer get() {
    StringsConsumer instance = newInstance();
    StringsMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static StringsFactory create(Provider<Languages.Language.Strings> stringsProvider) {
    return new StringsFactory(stringsProvider);
  }

  /**
   * Returns an instance whose strings field is not yet injected.
   */
  public static StringsConsumer newInstance() {
    return new StringsConsumer();
  }
}
