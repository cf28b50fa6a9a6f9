/*
 * Builds a PlayerViewModel on each get call. newInstance makes a bare object, then the members
 * injector's static setters fill style, strings, primary color and player from the four providers.
 * create is a static shortcut to the constructor.
 */
package app.di.player;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StyleStringsColorPlayerFactory implements Factory<PlayerViewModel> {
  /**
   * Providers are stored, not called, so nothing is resolved until get runs.
   */
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<PlayerController> playerProvider;

  public StyleStringsColorPlayerFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  /**
   * Each call makes a new instance and calls every provider once, in the order style, strings,
   * primary color, player.
   */
  @Override
  public PlayerViewModel get() {
    PlayerViewModel instance = newInstance();
    StyleStringsColorPlayerMembersInjector.injectStyle(instance, styleProvider.get());
    StyleStringsColorPlayerMembersInjector.injectStrings(instance, stringsProvider.get());
    StyleStringsColorPlayerMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    StyleStringsColorPlayerMembersInjector.injectPlayer(instance, playerProvider.get());
    return instance;
  }

  public static StyleStringsColorPlayerFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<PlayerController> playerProvider) {
    return new StyleStringsColorPlayerFactory(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  /**
   * Returns an object with none of the four fields set; callers must inject them, as get does.
   */
  public static PlayerViewModel newInstance() {
    return new PlayerViewModel();
  }
}
