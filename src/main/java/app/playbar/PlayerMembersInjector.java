/*
 * Injects four dependencies into an existing PlayBarViewModel by assigning its player, strings,
 * playBarBgColor and appLifecyleManeger fields directly. injectMembers takes one value from each
 * stored Provider per call and routes it through the static inject methods. PlayerFactory also
 * calls those static methods right after it constructs a view model. The assignments run without
 * checks, so a null from a provider is stored as null.
 */
package app.playbar;

import dagger.MembersInjector;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;

import app.color.PlayBarBgColor;
import app.lifecycle.AppLifecycleManager;

import dagger.internal.Provider;

public final class PlayerMembersInjector implements MembersInjector<PlayBarViewModel> {
  private final Provider<PlayerController> playerProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PlayBarBgColor> playBarBgColorProvider;

  private final Provider<AppLifecycleManager> lifecycleManagerProvider;

  public PlayerMembersInjector(Provider<PlayerController> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PlayBarBgColor> playBarBgColorProvider,
      Provider<AppLifecycleManager> lifecycleManagerProvider) {
    this.playerProvider = playerProvider;
    this.stringsProvider = stringsProvider;
    this.playBarBgColorProvider = playBarBgColorProvider;
    this.lifecycleManagerProvider = lifecycleManagerProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface type and is otherwise equivalent to
   * calling the constructor.
   */
  public static MembersInjector<PlayBarViewModel> create(
      Provider<PlayerController> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PlayBarBgColor> playBarBgColorProvider,
      Provider<AppLifecycleManager> lifecycleManagerProvider) {
    return new PlayerMembersInjector(playerProvider, stringsProvider, playBarBgColorProvider, lifecycleManagerProvider);
  }

  @Override
  public void injectMembers(PlayBarViewModel instance) {
    // Each setter is independent of the others. If a provider throws, the fields assigned before
    // it stay set and the later ones stay unchanged.
    injectPlayer(instance, playerProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPlayBarBgColor(instance, playBarBgColorProvider.get());
    injectAppLifecyleManeger(instance, lifecycleManagerProvider.get());
  }

  public static void injectPlayer(PlayBarViewModel instance, PlayerController player) {
    instance.player = player;
  }

  public static void injectStrings(PlayBarViewModel instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectPlayBarBgColor(PlayBarViewModel instance, PlayBarBgColor playBarBgColor) {
    instance.playBarBgColor = playBarBgColor;
  }

  public static void injectAppLifecyleManeger(PlayBarViewModel instance,
      AppLifecycleManager appLifecyleManeger) {
    instance.appLifecyleManeger = appLifecyleManeger;
  }
}
