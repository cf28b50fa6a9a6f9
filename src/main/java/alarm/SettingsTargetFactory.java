/*
 * Builds AlarmPage objects for Dagger. Each get() call creates a fresh page, then fills its
 * strings, style and primary color from three providers. The field writes go through the static
 * setters of SettingsTargetMembersInjector, so the factory and the injector assign the same fields
 * in the same way.
 */
package alarm;

import app.color.PrimaryColor;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

public final class SettingsTargetFactory implements dagger.internal.Factory<AlarmPage> {
  private final dagger.internal.Provider<Languages.Language.Strings> stringsProvider;

  private final dagger.internal.Provider<Styles.Style> styleProvider;

  private final dagger.internal.Provider<PrimaryColor> primaryColorProvider;

  public SettingsTargetFactory(dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<Styles.Style> styleProvider,
      dagger.internal.Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static SettingsTargetFactory create(
      dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<Styles.Style> styleProvider,
      dagger.internal.Provider<PrimaryColor> primaryColorProvider) {
    return new SettingsTargetFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Only runs the no-argument constructor, so the three fields stay unset until the inject methods
   * are called.
   */
  public static AlarmPage newInstance() {
    return new AlarmPage();
  }

  @Override
  public AlarmPage get() {
    // Each call asks every provider anew, so whether pages share these values depends on the
    // providers, not on this factory.
    AlarmPage instance = newInstance();
    SettingsTargetMembersInjector.injectStrings(instance, stringsProvider.get());
    SettingsTargetMembersInjector.injectStyle(instance, styleProvider.get());
    SettingsTargetMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
