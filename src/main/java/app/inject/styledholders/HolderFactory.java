/*
 * Produces EpisodeCatchupItemViewModel objects for injection. get() constructs one, then writes
 * its style and strings fields through HolderMembersInjector's static setters, style first.
 */
package app.inject.styledholders;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HolderFactory implements Factory<EpisodeCatchupItemViewModel> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public HolderFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * Every call builds a separate view model and queries both providers again. The fields are set
   * only after the constructor returns, so the constructor cannot rely on them.
   */
  @Override
  public EpisodeCatchupItemViewModel get() {
    EpisodeCatchupItemViewModel instance = newInstance();
    HolderMembersInjector.injectStyle(instance, styleProvider.get());
    HolderMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static HolderFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new HolderFactory(styleProvider, stringsProvider);
  }

  public static EpisodeCatchupItemViewModel newInstance() {
    return new EpisodeCatchupItemViewModel();
  }
}
