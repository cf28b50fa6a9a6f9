/*
 * Sets the three injectable fields of an existing LiveIndicatorVM. PlaybackFactory also uses the
 * static setters, and injectMembers() feeds them one value from each stored provider.
 */
package app.injection;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;

import app.color.PrimaryColor;
import dagger.internal.Provider;
import dagger.MembersInjector;
import com.renvolia.templateapp.viewmodel.view.LiveIndicatorVM;

public final class PlaybackMembersInjector implements MembersInjector<LiveIndicatorVM> {
  private final Provider<PlayerController> playerProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public PlaybackMembersInjector(Provider<PlayerController> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.playerProvider = playerProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<LiveIndicatorVM> create(Provider<PlayerController> playerProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new PlaybackMembersInjector(playerProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * The field holds an AIMPlayer, so the incoming PlayerController is cast. A controller of
   * another type raises ClassCastException here, while null passes the cast and is stored.
   */
  public static void injectPlayer(LiveIndicatorVM instance, PlayerController player) {
    instance.player = (com.renvolia.framework.base.player.AIMPlayer<?>) player;
  }

  public static void injectPrimaryColor(LiveIndicatorVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  /**
   * Assigns without checks; repeated calls keep only the last value.
   */
  public static void injectStrings(LiveIndicatorVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  /**
   * The player is injected first, so a failing cast stops injection before strings or primary
   * color are set on the instance.
   */
  @Override
  public void injectMembers(LiveIndicatorVM instance) {
    injectPlayer(instance, playerProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }
}
