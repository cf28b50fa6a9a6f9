/*
 * Builds ODItemVM instances for Dagger. get creates an empty view model with newInstance, then
 * sets its style, strings, primary color, player and download manager. It does this by calling the
 * static setters of PlayerScreenMembersInjector, with one value read from each of the five
 * providers. The providers are stored at construction and read again on every get, so each call
 * asks each provider anew.
 */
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
 * An instantiator and member injector for ODItemVM.
 */
public final class PlayerScreenFactory implements Factory<ODItemVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  private final Provider<DownloadManager2> downloadManagerProvider;

  public PlayerScreenFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<PlayerController> playerProvider,
      Provider<DownloadManager2> downloadManagerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  /**
   * Static entry point that only forwards to the constructor; the five providers are matched to
   * fields by position, so they must be passed in this order.
   */
  public static PlayerScreenFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<PlayerController> playerProvider,
      Provider<DownloadManager2> downloadManagerProvider) {
    return new PlayerScreenFactory(styleProvider, stringsProvider, primaryColorProvider, playerProvider, downloadManagerProvider);
  }

  /**
   * Returns an ODItemVM with no members set; get fills all five.
   */
  public static ODItemVM newInstance() {
    return new ODItemVM();
  }

  @Override
  public ODItemVM get() {
    ODItemVM instance = newInstance();
    // Style is set first and download manager last; if any provider throws, the partly set
    // instance is never returned.
    PlayerScreenMembersInjector.injectStyle(instance, styleProvider.get());
    PlayerScreenMembersInjector.injectStrings(instance, stringsProvider.get());
    PlayerScreenMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    PlayerScreenMembersInjector.injectPlayer(instance, playerProvider.get());
    PlayerScreenMembersInjector.injectDownloadManager(instance, downloadManagerProvider.get());
    return instance;
  }
}
