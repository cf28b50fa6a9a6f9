/*
 * Injects strings, style and primary color into an AlmostDoneViewModel that already exists, taking
 * each value from a Dagger provider. The static inject methods are bare field assignments that
 * ThemedTargetFactory also calls after construction, and injectMembers applies them in the order
 * strings, style, primary color.
 */
package app.theme.injection;

import app.color.PrimaryColor;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

public final class ThemedTargetMembersInjector implements dagger.MembersInjector<AlmostDoneViewModel> {
  private final dagger.internal.Provider<Languages.Language.Strings> stringsProvider;

  private final dagger.internal.Provider<Styles.Style> styleProvider;

  private final dagger.internal.Provider<PrimaryColor> primaryColorProvider;

  public ThemedTargetMembersInjector(dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<Styles.Style> styleProvider,
      dagger.internal.Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static dagger.MembersInjector<AlmostDoneViewModel> create(
      dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<Styles.Style> styleProvider,
      dagger.internal.Provider<PrimaryColor> primaryColorProvider) {
    return new ThemedTargetMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Assigns the field directly, so AlmostDoneViewModel must make it visible to this package; a
   * null argument is stored unchanged.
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

  @Override
  public void injectMembers(AlmostDoneViewModel instance) {
    // Running this on an instance that is already filled replaces all three fields with freshly
    // provided values.
    ThemedTargetMembersInjector.injectStrings(instance, stringsProvider.get());
    ThemedTargetMembersInjector.injectStyle(instance, styleProvider.get());
    ThemedTargetMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
  }
}
