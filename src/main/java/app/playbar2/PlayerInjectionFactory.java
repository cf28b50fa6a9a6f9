/*
 * Builds PlayBarPresenter objects. Each get call constructs one with no arguments, then fills its
 * strings, style, player controller and primary colour fields from the stored providers through
 * PlayerMembersInjector's static setters. create and the constructor only keep the providers, so
 * nothing is fetched until get runs.
 */
package app.playbar2;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayerInjectionFactory implements Factory<PlayBarPresenter> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PlayerController> playerProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public PlayerInjectionFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PlayerController> playerProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.playerProvider = playerProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static PlayerInjectionFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PlayerController> playerProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new PlayerInjectionFactory(stringsProvider, styleProvider, playerProvider, primaryColorProvider);
  }

  /**
   * Takes no dependencies. All four fields are set after construction returns.
   */
  public static PlayBarPresenter newInstance() {
    return new PlayBarPresenter();
  }

  @Override
  public PlayBarPresenter get() {
    // A new presenter every call. The providers are read once each, with the player controller
    // read third.
    PlayBarPresenter instance = newInstance();
    PlayerMembersInjector.injectStrings(instance, stringsProvider.get());
    PlayerMembersInjector.injectStyle(instance, styleProvider.get());
    PlayerMembersInjector.injectPlayer(instance, playerProvider.get());
    PlayerMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
