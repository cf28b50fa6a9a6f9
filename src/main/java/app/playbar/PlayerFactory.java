/*
 * Builds PlayBarViewModel instances for dependency injection. get() creates a bare view model
 * through newInstance() and then fills its four fields by taking one value from each stored
 * Provider and passing it to PlayerMembersInjector's static setters. The providers are captured
 * once, through the constructor or create(), and each one is queried again on every get() call.
 */
package app.playbar;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;

import app.color.PlayBarBgColor;
import app.lifecycle.AppLifecycleManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayerFactory implements Factory<PlayBarViewModel> {
  private final Provider<PlayerController> playerProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PlayBarBgColor> playBarBgColorProvider;

  private final Provider<AppLifecycleManager> lifecycleManagerProvider;

  public PlayerFactory(Provider<PlayerController> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PlayBarBgColor> playBarBgColorProvider,
      Provider<AppLifecycleManager> lifecycleManagerProvider) {
    this.playerProvider = playerProvider;
    this.stringsProvider = stringsProvider;
    this.playBarBgColorProvider = playBarBgColorProvider;
    this.lifecycleManagerProvider = lifecycleManagerProvider;
  }

  @Override
  public PlayBarViewModel get() {
    // The new view model has none of its four fields set, so the inject calls below must run
    // before the instance is handed out.
    PlayBarViewModel instance = newInstance();
    PlayerMembersInjector.injectPlayer(instance, playerProvider.get());
    PlayerMembersInjector.injectStrings(instance, stringsProvider.get());
    PlayerMembersInjector.injectPlayBarBgColor(instance, playBarBgColorProvider.get());
    PlayerMembersInjector.injectAppLifecyleManeger(instance, lifecycleManagerProvider.get());
    return instance;
  }

  public static PlayerFactory create(Provider<PlayerController> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PlayBarBgColor> playBarBgColorProvider,
      Provider<AppLifecycleManager> lifecycleManagerProvider) {
    return new PlayerFactory(playerProvider, stringsProvider, playBarBgColorProvider, lifecycleManagerProvider);
  }

  /**
   * Only runs the no-arg constructor, so a caller that uses this alone gets a view model with no
   * injected fields.
   */
  public static PlayBarViewModel newInstance() {
    return new PlayBarViewModel();
  }
}
