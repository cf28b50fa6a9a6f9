package alarm;

import app.color.PrimaryColor;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

/**
 * Assigns strings, style and primaryColor straight onto fields of an existing AlarmPage.
 */
public final class SettingsTargetMembersInjector implements b10.b_2<AlarmPage> {
  private final dagger.internal.f_2<Languages.Language.Strings> stringsProvider;

  private final dagger.internal.f_2<Styles.Style> styleProvider;

  private final dagger.internal.f_2<PrimaryColor> primaryColorProvider;

  public SettingsTargetMembersInjector(dagger.internal.f_2<Languages.Language.Strings> stringsProvider,
      dagger.internal.f_2<Styles.Style> styleProvider,
      dagger.internal.f_2<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static b10.b_2<AlarmPage> create(
      dagger.internal.f_2<Languages.Language.Strings> stringsProvider,
      dagger.internal.f_2<Styles.Style> styleProvider,
      dagger.internal.f_2<PrimaryColor> primaryColorProvider) {
    return new SettingsTargetMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Direct writes with no null check; the fields must stay visible to this package.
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

  /**
   * Replaces all three fields on each call with fresh provider values, in the same order the
   * factory uses.
   */
  @Override
  public void injectMembers(AlarmPage instance) {
    SettingsTargetMembersInjector.injectStrings(instance, stringsProvider.get());
    SettingsTargetMembersInjector.injectStyle(instance, styleProvider.get());
    SettingsTargetMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
  }
}
