package app.strings.inject;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates an OnDemandToolbarViewModel and sets only its strings field, through
 * StringsHolderMembersInjector.
 */
public final class StringsHolderFactory implements Factory<OnDemandToolbarViewModel> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public StringsHolderFactory(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  public static StringsHolderFactory create(Provider<Languages.Language.Strings> stringsProvider) {
    return new StringsHolderFactory(stringsProvider);
  }

  public static OnDemandToolbarViewModel newInstance() {
    return new OnDemandToolbarViewModel();
  }

  @Override
  public OnDemandToolbarViewModel get() {
    OnDemandToolbarViewModel instance = newInstance();
    // The strings provider is asked again on every get().
    StringsHolderMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }
}
