/*
 * Dagger factory that builds a FavouriteTracksViewModel with its no-argument constructor and then
 * fills its style and strings members through StyledInstanceMembersInjector. It pulls one value
 * from each held provider on every get call.
 */
package app.inject2;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StyledInstanceFactory implements Factory<FavouriteTracksViewModel> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public StyledInstanceFactory(
      Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public FavouriteTracksViewModel get() {
    FavouriteTracksViewModel instance = newInstance();
    // Injection happens after construction, so style and strings stay unset until both calls
    // finish, and style is set before strings.
    StyledInstanceMembersInjector.injectStyle(instance, styleProvider.get());
    StyledInstanceMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static StyledInstanceFactory create(
      Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
    return new StyledInstanceFactory(styleProvider, stringsProvider);
  }

  /**
   * Builds a bare instance with nothing injected; a caller using it directly must inject both
   * members itself.
   */
  public static FavouriteTracksViewModel newInstance() {
    return new FavouriteTracksViewModel();
  }
}
