package app.player.hilt;

import app.color.PrimaryColor;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

import download.DownloadManager2;
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM;

/**
 * An instantiator and member injector for PlayerScreen.
 */
public final class PlayerScreenFactory implements Factory<ODItemVM> {
  private final Provider<Styles.Style> styleProvider0;

  private final Provider<Languages.Language.Strings> stringsProvider0;

  private final Provider<PrimaryColor> primaryColorProvider0;

  private final Provider<PlayerController> playerProvider0;

  private final Provider<DownloadManager2> downloadManagerProvider0;

  public PlayerScreenFactory(Provider<Styles.Style> styleProvider0,
      Provider<Languages.Language.Strings> stringsProvider0,
      Provider<PrimaryColor> primaryColorProvider0, Provider<PlayerController> playerProvider0,
      Provider<DownloadManager2> downloadManagerProvider0) {
    this.styleProvider0 = styleProvider0;
    this.stringsProvider0 = stringsProvider0;
    this.primaryColorProvider0 = primaryColorProvider0;
    this.playerProvider0 = playerProvider0;
    this.downloadManagerProvider0 = downloadManagerProvider0;
  }

  public static PlayerScreenFactory create(Provider<Styles.Style> styleProvider0,
      Provider<Languages.Language.Strings> stringsProvider0,
      Provider<PrimaryColor> primaryColorProvider0, Provider<PlayerController> playerProvider0,
      Provider<DownloadManager2> downloadManagerProvider0) {
    return new PlayerScreenFactory(styleProvider0, stringsProvider0, primaryColorProvider0, playerProvider0, downloadManagerProvider0);
  }

  /**
   * Returns a PlayerScreen with no members set; get fills all five.
   */
  public static ODItemVM newInstance() {
    return new ODItemVM();
  }

  @Override
  public ODItemVM get() {
    // A new screen is built on every call.
    ODItemVM instance = newInstance();
    // Members are set in the same order as injectMembers in PlayerScreenMembersInjector: style,
    // strings, color, player, download manager.
    PlayerScreenMembersInjector.injectStyle(instance, styleProvider0.get());
    PlayerScreenMembersInjector.injectStrings(instance, stringsProvider0.get());
    PlayerScreenMembersInjector.injectPrimaryColor(instance, primaryColorProvider0.get());
    PlayerScreenMembersInjector.injectPlayer(instance, playerProvider0.get());
    PlayerScreenMembersInjector.injectDownloadManager(instance, downloadManagerProvider0.get());
    return instance;
  }
}
