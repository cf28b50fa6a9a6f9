/*
 * Fills four fields of an existing RecordMicrophoneViewModel: style, strings, primaryColor and
 * player. injectMembers reads each stored provider once and passes the value to the matching
 * static helper, which does a plain field assignment. PlayerScreenFactory calls the same helpers
 * directly, so both paths set the fields the same way.
 */
package recording;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import dagger.internal.Provider;
import app.color.PrimaryColor;

public final class PlayerScreenMembersInjector implements dagger.MembersInjector<RecordMicrophoneViewModel> {
  private final Provider<Style> styleProvider;

  private final Provider<Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  public PlayerScreenMembersInjector(Provider<Style> styleProvider,
      Provider<Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  /**
   * Returns the injector typed as the Dagger interface. It keeps the four providers without
   * reading them until injectMembers runs.
   */
  public static dagger.MembersInjector<RecordMicrophoneViewModel> create(Provider<Style> styleProvider,
      Provider<Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new PlayerScreenMembersInjector(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  @Override
  public void injectMembers(RecordMicrophoneViewModel instance) {
    // The fields are set in a fixed order. If a provider throws, the fields set before it keep
    // their new values, and the later fields keep whatever they held.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectPlayer(instance, playerProvider.get());
  }

  /**
   * Each helper replaces whatever the field held before, and stores a null argument unchanged.
   */
  public static void injectStyle(RecordMicrophoneViewModel instance, Style style) {
    instance.style = style;
  }

  public static void injectStrings(RecordMicrophoneViewModel instance, Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(RecordMicrophoneViewModel instance,
      PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectPlayer(RecordMicrophoneViewModel instance, PlayerController player) {
    instance.player = player;
  }
}
