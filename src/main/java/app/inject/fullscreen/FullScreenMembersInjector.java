/*
 * Fills the style, strings, primary colour and player fields of an EpisodeViewModel built
 * elsewhere. injectMembers calls each provider once and hands the value to a static setter that
 * writes one field. FullScreenFactory calls those same setters after constructing its own
 * instance, so a setter added here must also be called there.
 */
package app.inject.fullscreen;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Provider;
import dagger.MembersInjector;

public final class FullScreenMembersInjector implements MembersInjector<EpisodeViewModel> {
  private final Provider<Styles.Style> style;

  private final Provider<Languages.Language.Strings> strings;

  private final Provider<PrimaryColor> primaryColor;

  private final Provider<PlayerController> player;

  public FullScreenMembersInjector(Provider<Styles.Style> style,
      Provider<Languages.Language.Strings> strings, Provider<PrimaryColor> primaryColor,
      Provider<PlayerController> player) {
    this.style = style;
    this.strings = strings;
    this.primaryColor = primaryColor;
    this.player = player;
  }

  public static MembersInjector<EpisodeViewModel> create(Provider<Styles.Style> style,
      Provider<Languages.Language.Strings> strings, Provider<PrimaryColor> primaryColor,
      Provider<PlayerController> player) {
    return new FullScreenMembersInjector(style, strings, primaryColor, player);
  }

  /**
   * Stores the controller reference as given, with no copy or check, so the view model shares the
   * object the provider returned.
   */
  public static void injectPlayer(EpisodeViewModel instance, PlayerController player) {
    instance.player = player;
  }

  public static void injectPrimaryColor(EpisodeViewModel instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(EpisodeViewModel instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(EpisodeViewModel instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(EpisodeViewModel instance) {
    // Overwrites any earlier values. If the strings, colour or player lookup throws, the fields
    // set before it remain on the instance.
    injectStyle(instance, style.get());
    injectStrings(instance, strings.get());
    injectPrimaryColor(instance, primaryColor.get());
    injectPlayer(instance, player.get());
  }
}
