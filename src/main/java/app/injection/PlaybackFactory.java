package app.injection;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a PlaybackScreen and sets its player, strings and primary colour fields through the
 * static setters on PlaybackMembersInjector.
 */
public final class PlaybackFactory implements Factory<PlaybackScreen> {
  private final Provider<PlayerController> playerProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public PlaybackFactory(Provider<PlayerController> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.playerProvider = playerProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static PlaybackFactory create(Provider<PlayerController> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new PlaybackFactory(playerProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Uses the no-argument constructor, so player, strings and colour stay unset until get() injects
   * them.
   */
  public static PlaybackScreen newInstance() {
    return new PlaybackScreen();
  }

  @Override
  public PlaybackScreen get() {
    // Each get() call creates a fresh PlaybackScreen, and the providers are asked in the order
    // player, strings, colour.
    PlaybackScreen instance = newInstance();
    PlaybackMembersInjector.injectPlayer(instance, playerProvider.get());
    PlaybackMembersInjector.injectStrings(instance, stringsProvider.get());
    PlaybackMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
