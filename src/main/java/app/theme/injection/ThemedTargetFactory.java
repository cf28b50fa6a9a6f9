package app.theme.injection;

import app.color.PrimaryColor;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

/**
 * Builds an AlmostDoneViewModel and fills its strings, style and primary colour from the three
 * providers on every get() call.
 */
public final class ThemedTargetFactory implements dagger.internal.c_2<AlmostDoneViewModel> {
  private final dagger.internal.f_2<Languages.Language.Strings> stringsProvider;

  private final dagger.internal.f_2<Styles.Style> styleProvider;

  private final dagger.internal.f_2<PrimaryColor> primaryColorProvider;

  public ThemedTargetFactory(dagger.internal.f_2<Languages.Language.Strings> stringsProvider,
      dagger.internal.f_2<Styles.Style> styleProvider,
      dagger.internal.f_2<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static ThemedTargetFactory create(
      dagger.internal.f_2<Languages.Language.Strings> stringsProvider,
      dagger.internal.f_2<Styles.Style> styleProvider,
      dagger.internal.f_2<PrimaryColor> primaryColorProvider) {
    return new ThemedTargetFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  public static AlmostDoneViewModel newInstance() {
    return new AlmostDoneViewModel();
  }

  @Override
  public AlmostDoneViewModel get() {
    // The instance is created bare and only then assigned its members, so its constructor cannot
    // read strings, style or primaryColor.
    AlmostDoneViewModel instance = newInstance();
    // Each provider is queried once per get(); whether repeated calls share one value is up to the
    // provider passed in.
    ThemedTargetMembersInjector.injectStrings(instance, stringsProvider.get());
    ThemedTargetMembersInjector.injectStyle(instance, styleProvider.get());
    ThemedTargetMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
