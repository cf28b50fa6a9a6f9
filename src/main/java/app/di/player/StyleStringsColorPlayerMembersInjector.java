/*
 * Fills the four injectable fields of an existing PlayerViewModel. injectMembers pulls one value
 * from each stored provider and passes it to a matching static setter.
 * StyleStringsColorPlayerFactory also calls these setters directly after it creates an instance,
 * so both paths write the fields the same way.
 */
package app.di.player;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StyleStringsColorPlayerMembersInjector implements MembersInjector<PlayerViewModel> {
  /**
   * Kept unresolved until injectMembers runs.
   */
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  public StyleStringsColorPlayerMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public void injectMembers(PlayerViewModel instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectPlayer(instance, playerProvider.get());
  }

  /**
   * Returns the interface type, hiding the concrete class from callers.
   */
  public static MembersInjector<PlayerViewModel> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new StyleStringsColorPlayerMembersInjector(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  /**
   * Assigns the field directly with no check, so a null style is stored as given.
   */
  public static void injectStyle(PlayerViewModel instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(PlayerViewModel instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(PlayerViewModel instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectPlayer(PlayerViewModel instance, PlayerController player) {
    instance.player = player;
  }
}
