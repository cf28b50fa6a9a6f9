/*
 * Injects style and strings into an EpisodeCatchupItemViewModel that already exists. It stores one
 * provider per field. injectMembers reads style before strings and passes the values to the static
 * setters, which HolderFactory reuses, so both creation paths write the fields identically.
 */
package app.inject.styledholders;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HolderMembersInjector implements MembersInjector<EpisodeCatchupItemViewModel> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public HolderMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * Replaces any values already in the fields with whatever the providers return now.
   */
  @Override
  public void injectMembers(EpisodeCatchupItemViewModel instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
  }

  public static MembersInjector<EpisodeCatchupItemViewModel> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new HolderMembersInjector(styleProvider, stringsProvider);
  }

  public static void injectStyle(EpisodeCatchupItemViewModel instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(EpisodeCatchupItemViewModel instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}
