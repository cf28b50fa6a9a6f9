package alarm;

import app.color.PrimaryColor;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

/**
 * Builds an AlarmPage and fills strings, style and primary colour from its providers on every
 * get() call.
 */
public final class SettingsTargetFactory implements dagger.internal.c_2<AlarmPage> {
  private final dagger.internal.f_2<Languages.Language.Strings> stringsProvider;

  private final dagger.internal.f_2<Styles.Style> styleProvider;

  private final dagger.internal.f_2<PrimaryColor> primaryColorProvider;

  public SettingsTargetFactory(dagger.internal.f_2<Languages.Language.Strings> stringsProvider,
      dagger.internal.f_2<Styles.Style> styleProvider,
      dagger.internal.f_2<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static SettingsTargetFactory create(
      dagger.internal.f_2<Languages.Language.Strings> stringsProvider,
      dagger.internal.f_2<Styles.Style> styleProvider,
      dagger.internal.f_2<PrimaryColor> primaryColorProvider) {
    return new SettingsTargetFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  public static AlarmPage newInstance() {
    return new AlarmPage();
  }

  @Override
  public AlarmPage get() {
    // Members are set after construction, so the AlarmPage constructor cannot use them.
    AlarmPage instance = newInstance();
    // Each provider is queried once per get(); any sharing of values depends on the provider
    // passed in.
    SettingsTargetMembersInjector.injectStrings(instance, stringsProvider.get());
    SettingsTargetMembersInjector.injectStyle(instance, styleProvider.get());
    SettingsTargetMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
