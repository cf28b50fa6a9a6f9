package app.injection;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Provider;
import dagger.MembersInjector;

/**
 * Sets the style and player fields on an already constructed HomeHeroViewModel, either through the
 * static setters or from stored providers.
 */
public final class PlayerMembersInjector implements MembersInjector<HomeHeroViewModel> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PlayerController> playerProvider;

  public PlayerMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<HomeHeroViewModel> create(Provider<Styles.Style> styleProvider,
      Provider<PlayerController> playerProvider) {
    return new PlayerMembersInjector(styleProvider, playerProvider);
  }

  /**
   * Assigns the field directly with no null check, so a null player is stored as given.
   */
  public static void injectPlayer(HomeHeroViewModel instance, PlayerController player) {
    instance.player = player;
  }

  public static void injectStyle(HomeHeroViewModel instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(HomeHeroViewModel instance) {
    injectStyle(instance, styleProvider.get());
    injectPlayer(instance, playerProvider.get());
  }
}
