/*
 * Builds RecordMicrophoneViewModel objects for Dagger with a no-argument constructor. It then
 * fills style, strings, primaryColor and player by field assignment, using
 * PlayerScreenMembersInjector's static helpers. Each get() call makes a new view model and reads
 * each of the four providers once. Because injection follows construction, the constructor runs
 * before any of the four fields is assigned here.
 */
package recording;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.color.PrimaryColor;

public final class PlayerScreenFactory implements Factory<RecordMicrophoneViewModel> {
  private final Provider<Style> styleProvider;

  private final Provider<Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  public PlayerScreenFactory(Provider<Style> styleProvider, Provider<Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public RecordMicrophoneViewModel get() {
    // The providers are read one by one after construction. If one of them throws, get() throws as
    // well, and the partly filled instance is never returned.
    RecordMicrophoneViewModel instance = newInstance();
    PlayerScreenMembersInjector.injectStyle(instance, styleProvider.get());
    PlayerScreenMembersInjector.injectStrings(instance, stringsProvider.get());
    PlayerScreenMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    PlayerScreenMembersInjector.injectPlayer(instance, playerProvider.get());
    return instance;
  }

  public static PlayerScreenFactory create(Provider<Style> styleProvider,
      Provider<Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new PlayerScreenFactory(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  /**
   * Returns a view model that has none of the four injected fields assigned yet.
   */
  public static RecordMicrophoneViewModel newInstance() {
    return new RecordMicrophoneViewModel();
  }
}
