/*
 * Sets the style and player fields of an existing HomeHeroVM. This works either through the static
 * setters, which PlayerFactory also calls, or through injectMembers() using the two stored
 * providers.
 */
package app.injection;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Provider;
import dagger.MembersInjector;
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM;

public final class PlayerMembersInjector implements MembersInjector<HomeHeroVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PlayerController> playerProvider;

  public PlayerMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<HomeHeroVM> create(Provider<Styles.Style> styleProvider,
      Provider<PlayerController> playerProvider) {
    return new PlayerMembersInjector(styleProvider, playerProvider);
  }

  /**
   * Casts to AIMPlayer because the field has that type. Other PlayerController kinds throw
   * ClassCastException, and null is stored unchanged.
   */
  public static void injectPlayer(HomeHeroVM instance, PlayerController player) {
    instance.player = (com.renvolia.framework.base.player.AIMPlayer<?>) player;
  }

  public static void injectStyle(HomeHeroVM instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * The style is set before the player, so it stays assigned even if the player cast throws.
   */
  @Override
  public void injectMembers(HomeHeroVM instance) {
    injectStyle(instance, styleProvider.get());
    injectPlayer(instance, playerProvider.get());
  }
}
