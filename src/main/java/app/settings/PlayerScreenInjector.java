/*
 * Fills the four dependency fields of an already constructed SettingsViewModel. Each static inject
 * method writes one field directly, so those fields must be visible within this package.
 * PlayerScreenFactory calls these setters on fresh instances. injectMembers instead reads the four
 * stored providers and applies their values to an instance created elsewhere.
 */
package app.settings;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Provider;
import dagger.MembersInjector;

public final class PlayerScreenInjector implements MembersInjector<SettingsViewModel> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  public PlayerScreenInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers see only injectMembers.
   */
  public static MembersInjector<SettingsViewModel> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new PlayerScreenInjector(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  /**
   * Assigns without a null check, so a null player simply clears the field, and a repeated call
   * overwrites the earlier value.
   */
  public static void injectPlayer(SettingsViewModel instance, PlayerController player) {
    instance.player = player;
  }

  public static void injectPrimaryColor(SettingsViewModel instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(SettingsViewModel instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(SettingsViewModel instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * Uses the same order as PlayerScreenFactory.get, style first and player last, and calls each
   * provider exactly once per invocation.
   */
  @Override
  public void injectMembers(SettingsViewModel instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectPlayer(instance, playerProvider.get());
  }
}
