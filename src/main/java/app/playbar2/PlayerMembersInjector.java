/*
 * Fills the four dependencies of a PlayBarPresenter by assigning its fields directly. Each static
 * inject method sets one field; PlayerInjectionFactory calls them on presenters it has just built.
 * injectMembers fills a presenter that already exists: it takes one value from each stored
 * provider, in the order strings, style, player controller, primary colour.
 */
package app.playbar2;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

public final class PlayerMembersInjector implements MembersInjector<PlayBarPresenter> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PlayerController> playerProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public PlayerMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PlayerController> playerProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.playerProvider = playerProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Returns a new injector over the given providers, typed as the MembersInjector interface.
   */
  public static MembersInjector<PlayBarPresenter> create(
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PlayerController> playerProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new PlayerMembersInjector(stringsProvider, styleProvider, playerProvider, primaryColorProvider);
  }

  /**
   * Assigns the controller as given, with no null check. The other three setters behave the same
   * way.
   */
  public static void injectPlayer(PlayBarPresenter instance, PlayerController player) {
    instance.player = player;
  }

  public static void injectPrimaryColor(PlayBarPresenter instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(PlayBarPresenter instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(PlayBarPresenter instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(PlayBarPresenter instance) {
    // Each call reads every provider once more, so injecting the same presenter twice replaces all
    // four fields with whatever the providers return then.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPlayer(instance, playerProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }
}
