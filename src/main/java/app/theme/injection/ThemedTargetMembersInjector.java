package app.theme.injection;

import app.color.PrimaryColor;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

/**
 * Assigns strings, style and primaryColor straight onto fields of an existing AlmostDoneViewModel.
 */
public final class ThemedTargetMembersInjector implements b10.b_2<AlmostDoneViewModel> {
  private final dagger.internal.f_2<Languages.Language.Strings> stringsProvider;

  private final dagger.internal.f_2<Styles.Style> styleProvider;

  private final dagger.internal.f_2<PrimaryColor> primaryColorProvider;

  public ThemedTargetMembersInjector(dagger.internal.f_2<Languages.Language.Strings> stringsProvider,
      dagger.internal.f_2<Styles.Style> styleProvider,
      dagger.internal.f_2<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static b10.b_2<AlmostDoneViewModel> create(
      dagger.internal.f_2<Languages.Language.Strings> stringsProvider,
      dagger.internal.f_2<Styles.Style> styleProvider,
      dagger.internal.f_2<PrimaryColor> primaryColorProvider) {
    return new ThemedTargetMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Direct field writes, so those fields must stay non-private and visible from this package; no
   * null check is made here.
   */
  public static void injectPrimaryColor(AlmostDoneViewModel instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(AlmostDoneViewModel instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(AlmostDoneViewModel instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * Overwrites all three fields on each call, using fresh values from the providers, in the order
   * strings, style, primary colour, the same order the factory uses.
   */
  @Override
  public void injectMembers(AlmostDoneViewModel instance) {
    ThemedTargetMembersInjector.injectStrings(instance, stringsProvider.get());
    ThemedTargetMembersInjector.injectStyle(instance, styleProvider.get());
    ThemedTargetMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
  }
}
