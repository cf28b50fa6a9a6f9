package app.languages.di;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a HeroWeblinkViewModel and sets its strings; each get() makes a new instance.
 */
public final class LocalizedViewFactory implements Factory<HeroWeblinkViewModel> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public LocalizedViewFactory(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public HeroWeblinkViewModel get() {
    HeroWeblinkViewModel instance = newInstance();
    // Strings are fetched from the provider on every get(), after construction, so they are absent
    // inside the constructor.
    LocalizedViewMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static LocalizedViewFactory create(
      Provider<Languages.Language.Strings> stringsProvider) {
    return new LocalizedViewFactory(stringsProvider);
  }

  public static HeroWeblinkViewModel newInstance() {
    return new HeroWeblinkViewModel();
  }
}
