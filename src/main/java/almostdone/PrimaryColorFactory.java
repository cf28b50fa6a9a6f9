/*
 * Builds AlmostDoneViewModel instances for Dagger. get() creates the object with its no-argument
 * constructor, then fills its strings, style and primaryColor fields through the static setters of
 * PrimaryColorMembersInjector, taking each value from its provider.
 */
package almostdone;

import app.color.PrimaryColor;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PrimaryColorFactory implements Factory<AlmostDoneViewModel> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public PrimaryColorFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Each call makes a new view model and asks all three providers again, so whether injected
   * values are shared depends on those providers. The fields are set after construction, so the
   * constructor cannot see them.
   */
  @Override
  public AlmostDoneViewModel get() {
    AlmostDoneViewModel instance = newInstance();
    PrimaryColorMembersInjector.injectStrings(instance, stringsProvider.get());
    PrimaryColorMembersInjector.injectStyle(instance, styleProvider.get());
    PrimaryColorMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static PrimaryColorFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new PrimaryColorFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  public static AlmostDoneViewModel newInstance() {
    return new AlmostDoneViewModel();
  }
}
