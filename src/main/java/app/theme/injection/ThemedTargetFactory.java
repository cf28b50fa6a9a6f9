/*
 * Creates AlmostDoneViewModel objects for Dagger. Every get() builds a new instance and then sets
 * its strings, style and primary color from three providers, in that order. The assignments use
 * ThemedTargetMembersInjector's static setters, so construction and later member injection write
 * the fields in the same way.
 */
package app.theme.injection;

import app.color.PrimaryColor;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

public final class ThemedTargetFactory implements dagger.internal.Factory<AlmostDoneViewModel> {
  private final dagger.internal.Provider<Languages.Language.Strings> stringsProvider;

  private final dagger.internal.Provider<Styles.Style> styleProvider;

  private final dagger.internal.Provider<PrimaryColor> primaryColorProvider;

  public ThemedTargetFactory(dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<Styles.Style> styleProvider,
      dagger.internal.Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static ThemedTargetFactory create(
      dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<Styles.Style> styleProvider,
      dagger.internal.Provider<PrimaryColor> primaryColorProvider) {
    return new ThemedTargetFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Calls only the no-argument constructor; callers that use this alone get an instance with all
   * three fields unset.
   */
  public static AlmostDoneViewModel newInstance() {
    return new AlmostDoneViewModel();
  }

  @Override
  public AlmostDoneViewModel get() {
    // The providers are queried on each call, so any sharing of values between view models comes
    // from them.
    AlmostDoneViewModel instance = newInstance();
    ThemedTargetMembersInjector.injectStrings(instance, stringsProvider.get());
    ThemedTargetMembersInjector.injectStyle(instance, styleProvider.get());
    ThemedTargetMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
