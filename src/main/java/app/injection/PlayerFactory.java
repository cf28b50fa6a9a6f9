/*
 * Builds HomeHeroVM objects. get() creates a bare instance and sets its style and player via
 * PlayerMembersInjector's static setters, querying each provider once per call.
 */
package app.injection;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;
import com.renvolia.templateapp.viewmodel.view.HomeHeroVM;

public final class PlayerFactory implements Factory<HomeHeroVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PlayerController> playerProvider;

  public PlayerFactory(Provider<Styles.Style> styleProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.playerProvider = playerProvider;
  }

  public static PlayerFactory create(Provider<Styles.Style> styleProvider,
      Provider<PlayerController> playerProvider) {
    return new PlayerFactory(styleProvider, playerProvider);
  }

  public static HomeHeroVM newInstance() {
    return new HomeHeroVM();
  }

  @Override
  public HomeHeroVM get() {
    HomeHeroVM instance = newInstance();
    PlayerMembersInjector.injectStyle(instance, styleProvider.get());
    // Runs after the style is set, so if the cast to AIMPlayer fails, the half-built instance is
    // dropped and the exception reaches the caller.
    PlayerMembersInjector.injectPlayer(instance, playerProvider.get());
    return instance;
  }
}
