/*
 * Dagger factory that builds a fresh OnDemandViewModel on each get call. It then fills the new
 * instance's style and strings from its two providers, using the static helpers of
 * StyledStringsMembersInjector.
 */
package app.ondemand4;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StyledStringsFactory implements Factory<OnDemandViewModel> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public StyledStringsFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * The providers are queried on every call, so each instance gets whatever they return at that
   * moment; style is set before strings.
   */
  @Override
  public OnDemandViewModel get() {
    OnDemandViewModel instance = newInstance();
    StyledStringsMembersInjector.injectStyle(instance, styleProvider.get());
    StyledStringsMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static StyledStringsFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new StyledStringsFactory(styleProvider, stringsProvider);
  }

  /**
   * Returns an instance with no members injected; callers must set style and strings themselves.
   */
  public static OnDemandViewModel newInstance() {
    return new OnDemandViewModel();
  }
}
