/*
 * Sets the style and strings fields on an existing OnDemandViewModel. It does so either from its
 * stored providers through injectMembers, or from given values through the static helpers that the
 * factory also uses.
 */
package app.ondemand4;

import dagger.MembersInjector;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Provider;

public final class StyledStringsMembersInjector implements MembersInjector<OnDemandViewModel> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public StyledStringsMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<OnDemandViewModel> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new StyledStringsMembersInjector(styleProvider, stringsProvider);
  }

  /**
   * Reads each provider once per call, style first, and overwrites any values already on the
   * instance.
   */
  @Override
  public void injectMembers(OnDemandViewModel instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null value is stored as given.
   */
  public static void injectStyle(OnDemandViewModel instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(OnDemandViewModel instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}
