/*
 * Sets the style, strings, primary color and player fields on an a_2 that already exists.
 * injectMembers reads each of the four providers once and hands the values to the static setters
 * below, which PlayerFactory also calls after it builds a new instance.
 */
package app.player.inject;

import com.renvolia.templateapp.core.languages.Languages;

import app.color.PrimaryColor;
import com.renvolia.framework.base.player.PlayerController;
import dagger.MembersInjector;

public final class PlayerMembersInjector implements MembersInjector<a_2> {
  private final dagger.internal.Provider<com.renvolia.templateapp.core.styles.Styles.Style> styleProvider;

  private final dagger.internal.Provider<com.renvolia.templateapp.core.languages.Languages.Language.Strings> stringsProvider;

  private final dagger.internal.Provider<app.color.PrimaryColor> primaryColorProvider;

  private final dagger.internal.Provider<com.renvolia.framework.base.player.PlayerController> playerProvider;

  public PlayerMembersInjector(
      dagger.internal.Provider<com.renvolia.templateapp.core.styles.Styles.Style> styleProvider,
      dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<PrimaryColor> primaryColorProvider,
      dagger.internal.Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<a_2> create(
      dagger.internal.Provider<com.renvolia.templateapp.core.styles.Styles.Style> styleProvider,
      dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<PrimaryColor> primaryColorProvider,
      dagger.internal.Provider<PlayerController> playerProvider) {
    return new PlayerMembersInjector(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  /**
   * Fields are set in a fixed order: style, strings, primary color, player. If a provider throws,
   * the fields before it stay set and the ones after it keep their old values.
   */
  @Override
  public void injectMembers(a_2 instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectPlayer(instance, playerProvider.get());
  }

  /**
   * Each static setter writes one field directly, with no null check, so a null from a provider is
   * stored as is.
   */
  public static void injectStyle(a_2 instance,
      com.renvolia.templateapp.core.styles.Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(a_2 instance,
      Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(a_2 instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectPlayer(a_2 instance,
      com.renvolia.framework.base.player.PlayerController player) {
    instance.player = player;
  }
}
