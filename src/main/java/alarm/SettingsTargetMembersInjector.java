/*
 * Fills the strings, style and primary color fields of an AlarmPage that already exists, taking
 * each value from a Dagger provider. The static inject methods are plain field writes that
 * SettingsTargetFactory also calls right after construction. injectMembers runs them in the order
 * strings, style, primary color.
 */
package alarm;

import app.color.PrimaryColor;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

public final class SettingsTargetMembersInjector implements dagger.MembersInjector<AlarmPage> {
  private final dagger.internal.Provider<Languages.Language.Strings> stringsProvider;

  private final dagger.internal.Provider<Styles.Style> styleProvider;

  private final dagger.internal.Provider<PrimaryColor> primaryColorProvider;

  public SettingsTargetMembersInjector(dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<Styles.Style> styleProvider,
      dagger.internal.Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static dagger.MembersInjector<AlarmPage> create(
      dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<Styles.Style> styleProvider,
      dagger.internal.Provider<PrimaryColor> primaryColorProvider) {
    return new SettingsTargetMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Writes the field directly, so AlarmPage must expose it to this package; a null argument is
   * stored unchanged.
   */
  public static void injectPrimaryColor(AlarmPage instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(AlarmPage instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(AlarmPage instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(AlarmPage instance) {
    // Calling this again overwrites all three fields with fresh values from the providers.
    SettingsTargetMembersInjector.injectStrings(instance, stringsProvider.get());
    SettingsTargetMembersInjector.injectStyle(instance, styleProvider.get());
    SettingsTargetMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
  }
}
