/*
 * Sets style, player controller and primary colour on a StationViewModel that already exists,
 * using one static setter per field. PlayerScreenFactory uses the same setters on the instances it
 * builds, so both routes leave the same fields filled.
 */
package app.inject.player2;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Provider;
import dagger.MembersInjector;

public final class PlayerScreenMembersInjector implements MembersInjector<StationViewModel> {
  private final Provider<Styles.Style> style;

  private final Provider<PlayerController> player;

  private final Provider<PrimaryColor> primaryColor;

  public PlayerScreenMembersInjector(Provider<Styles.Style> style,
      Provider<PlayerController> player, Provider<PrimaryColor> primaryColor) {
    this.style = style;
    this.player = player;
    this.primaryColor = primaryColor;
  }

  public static MembersInjector<StationViewModel> create(Provider<Styles.Style> style,
      Provider<PlayerController> player, Provider<PrimaryColor> primaryColor) {
    return new PlayerScreenMembersInjector(style, player, primaryColor);
  }

  /**
   * Assigns the reference as given, so the view model holds the same controller object the
   * provider returned.
   */
  public static void injectPlayer(StationViewModel instance, PlayerController player) {
    instance.player = player;
  }

  public static void injectPrimaryColor(StationViewModel instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStyle(StationViewModel instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(StationViewModel instance) {
    // Runs in the same order as the factory. Fields set before a throwing provider keep their new
    // values.
    injectStyle(instance, style.get());
    injectPlayer(instance, player.get());
    injectPrimaryColor(instance, primaryColor.get());
  }
}
