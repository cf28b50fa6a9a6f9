/*
 * Produces a new StationViewModel on every get(). It sets style, player controller and primary
 * colour from its providers through the static setters of PlayerScreenMembersInjector.
 */
package app.inject.player2;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayerScreenFactory implements Factory<StationViewModel> {
  private final Provider<Styles.Style> style;

  private final Provider<PlayerController> player;

  private final Provider<PrimaryColor> primaryColor;

  public PlayerScreenFactory(Provider<Styles.Style> style, Provider<PlayerController> player,
      Provider<PrimaryColor> primaryColor) {
    this.style = style;
    this.player = player;
    this.primaryColor = primaryColor;
  }

  public static PlayerScreenFactory create(Provider<Styles.Style> style,
      Provider<PlayerController> player, Provider<PrimaryColor> primaryColor) {
    return new PlayerScreenFactory(style, player, primaryColor);
  }

  /**
   * Returns a bare instance with none of the three fields set.
   */
  public static StationViewModel newInstance() {
    return new StationViewModel();
  }

  @Override
  public StationViewModel get() {
    // Each provider is read once per call: style first, then player, then colour. If any of them
    // throws, no instance is returned.
    StationViewModel instance = newInstance();
    PlayerScreenMembersInjector.injectStyle(instance, style.get());
    PlayerScreenMembersInjector.injectPlayer(instance, player.get());
    PlayerScreenMembersInjector.injectPrimaryColor(instance, primaryColor.get());
    return instance;
  }
}
