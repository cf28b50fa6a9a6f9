package app.player.hilt;

import app.color.PrimaryColor;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import dagger.internal.Provider;

import download.DownloadManager2;
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM;

/**
 * Sets the five injected fields of an existing PlayerScreen.
 */
public final class PlayerScreenMembersInjector implements MembersInjector<ODItemVM> {
  private final Provider<Styles.Style> styleProvider0;

  private final Provider<Languages.Language.Strings> stringsProvider0;

  private final Provider<PrimaryColor> primaryColorProvider0;

  private final Provider<PlayerController> playerProvider0;

  private final Provider<DownloadManager2> downloadManagerProvider0;

  public PlayerScreenMembersInjector(Provider<Styles.Style> styleProvider0,
      Provider<Languages.Language.Strings> stringsProvider0,
      Provider<PrimaryColor> primaryColorProvider0, Provider<PlayerController> playerProvider0,
      Provider<DownloadManager2> downloadManagerProvider0) {
    this.styleProvider0 = styleProvider0;
    this.stringsProvider0 = stringsProvider0;
    this.primaryColorProvider0 = primaryColorProvider0;
    this.playerProvider0 = playerProvider0;
    this.downloadManagerProvider0 = downloadManagerProvider0;
  }

  public static MembersInjector<ODItemVM> create(Provider<Styles.Style> styleProvider0,
      Provider<Languages.Language.Strings> stringsProvider0,
      Provider<PrimaryColor> primaryColorProvider0, Provider<PlayerController> playerProvider0,
      Provider<DownloadManager2> downloadManagerProvider0) {
    return new PlayerScreenMembersInjector(styleProvider0, stringsProvider0, primaryColorProvider0, playerProvider0, downloadManagerProvider0);
  }

  /**
   * Each static inject method writes one field directly and stores null as given.
   */
  public static void injectDownloadManager(ODItemVM instance,
      DownloadManager2 downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static void injectPlayer(ODItemVM instance, PlayerController player) {
    instance.player = (com.renvolia.framework.base.player.AIMPlayer<?>) player;
  }

  public static void injectPrimaryColor(ODItemVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(ODItemVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(ODItemVM instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(ODItemVM instance) {
    // Every provider is queried once per call, in the same order as PlayerScreenFactory.get.
    injectStyle(instance, styleProvider0.get());
    injectStrings(instance, stringsProvider0.get());
    injectPrimaryColor(instance, primaryColorProvider0.get());
    injectPlayer(instance, playerProvider0.get());
    injectDownloadManager(instance, downloadManagerProvider0.get());
  }
}
