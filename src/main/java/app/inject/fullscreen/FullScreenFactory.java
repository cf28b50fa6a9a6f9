/*
 * Creates a new EpisodeViewModel on each get() and sets four fields on it: style, strings, primary
 * colour and the player controller. Values come from the providers held here. The writes go
 * through the static setters of FullScreenMembersInjector, so this path and injectMembers fill the
 * same fields.
 */
package app.inject.fullscreen;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FullScreenFactory implements Factory<EpisodeViewModel> {
  private final Provider<Styles.Style> style;

  private final Provider<Languages.Language.Strings> strings;

  private final Provider<PrimaryColor> primaryColor;

  private final Provider<PlayerController> player;

  /**
   * Keeps the providers rather than their values, so each get() reads them again.
   */
  public FullScreenFactory(Provider<Styles.Style> style,
      Provider<Languages.Language.Strings> strings, Provider<PrimaryColor> primaryColor,
      Provider<PlayerController> player) {
    this.style = style;
    this.strings = strings;
    this.primaryColor = primaryColor;
    this.player = player;
  }

  public static FullScreenFactory create(Provider<Styles.Style> style,
      Provider<Languages.Language.Strings> strings, Provider<PrimaryColor> primaryColor,
      Provider<PlayerController> player) {
    return new FullScreenFactory(style, strings, primaryColor, player);
  }

  public static EpisodeViewModel newInstance() {
    return new EpisodeViewModel();
  }

  @Override
  public EpisodeViewModel get() {
    // The order is style, strings, colour, player. If any provider throws, the new instance is
    // discarded before it is returned.
    EpisodeViewModel instance = newInstance();
    FullScreenMembersInjector.injectStyle(instance, style.get());
    FullScreenMembersInjector.injectStrings(instance, strings.get());
    FullScreenMembersInjector.injectPrimaryColor(instance, primaryColor.get());
    FullScreenMembersInjector.injectPlayer(instance, player.get());
    return instance;
  }
}
