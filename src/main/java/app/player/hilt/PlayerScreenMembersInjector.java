/*
 * injectMembers reads one value from each of the five stored providers and hands it to the
 * matching static setter, which assigns the field directly with no null check. PlayerScreenFactory
 * calls these same setters after newInstance, so a freshly built view model and an existing one
 * end up set the same way. Calling injectMembers again overwrites every field with new provider
 * values.
 */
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
 * Sets the five injected fields of an existing ODItemVM.
 */
public final class PlayerScreenMembersInjector implements MembersInjector<ODItemVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  private final Provider<DownloadManager2> downloadManagerProvider;

  public PlayerScreenMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<PlayerController> playerProvider,
      Provider<DownloadManager2> downloadManagerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<ODItemVM> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<PlayerController> playerProvider,
      Provider<DownloadManager2> downloadManagerProvider) {
    // Returns the injector typed as the MembersInjector interface; the providers are only kept
    // here and are not read until injectMembers runs.
    return new PlayerScreenMembersInjector(styleProvider, stringsProvider, primaryColorProvider, playerProvider, downloadManagerProvider);
  }

  public static void injectDownloadManager(ODItemVM instance,
      DownloadManager2 downloadManager) {
    // Assigns the provided value as is, so a null provider result leaves the field null.
    instance.downloadManager = downloadManager;
  }

  public static void injectPlayer(ODItemVM instance, PlayerController player) {
    // The cast requires the provided PlayerController to be an AIMPlayer; any other implementation
    // makes this throw ClassCastException, while null passes through.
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
    // The order matches PlayerScreenFactory.get: style, strings, primary color, player, download
    // manager.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectPlayer(instance, playerProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
  }
}
