/*
 * Builds LiveIndicatorVM objects. get() makes a bare instance, then sets its player, strings and
 * primary color through PlaybackMembersInjector's static setters, asking each of the three stored
 * providers once per call.
 */
package app.injection;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;
import com.renvolia.templateapp.viewmodel.view.LiveIndicatorVM;

public final class PlaybackFactory implements Factory<LiveIndicatorVM> {
  private final Provider<PlayerController> playerProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public PlaybackFactory(Provider<PlayerController> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.playerProvider = playerProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static PlaybackFactory create(Provider<PlayerController> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new PlaybackFactory(playerProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Leaves all injected fields unset; callers that use it directly must run the
   * PlaybackMembersInjector setters themselves.
   */
  public static LiveIndicatorVM newInstance() {
    return new LiveIndicatorVM();
  }

  @Override
  public LiveIndicatorVM get() {
    LiveIndicatorVM instance = newInstance();
    // The player step casts the provided PlayerController to AIMPlayer, so get() throws
    // ClassCastException when the provider returns any other kind of controller.
    PlaybackMembersInjector.injectPlayer(instance, playerProvider.get());
    PlaybackMembersInjector.injectStrings(instance, stringsProvider.get());
    PlaybackMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
