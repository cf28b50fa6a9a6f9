/*
 * Creates a fully populated SettingsViewModel each time get is called. The constructor only stores
 * four providers. get builds a bare instance through newInstance, then reads each provider once
 * and passes the values to PlayerScreenInjector's static setters in the order style, strings,
 * primary color, player. Nothing is cached here, so every call yields a new object and asks every
 * provider again; whether the dependency objects themselves are shared depends on those providers.
 */
package app.settings;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayerScreenFactory implements Factory<SettingsViewModel> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  public PlayerScreenFactory(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  public static PlayerScreenFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new PlayerScreenFactory(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  /**
   * Calls the no-argument constructor only, so every injected field stays unset until the setters
   * run.
   */
  public static SettingsViewModel newInstance() {
    return new SettingsViewModel();
  }

  @Override
  public SettingsViewModel get() {
    SettingsViewModel instance = newInstance();
    PlayerScreenInjector.injectStyle(instance, styleProvider.get());
    PlayerScreenInjector.injectStrings(instance, stringsProvider.get());
    PlayerScreenInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    PlayerScreenInjector.injectPlayer(instance, playerProvider.get());
    return instance;
  }
}
