/*
 * Writes five fields of an existing NowPlaying3VM. injectMembers reads each provider once, in
 * declaration order, and passes the result to the matching static setter. PlayerScreenFactory
 * calls the same setters directly, so changing how a field is written here changes both paths.
 */
package app.di.player2;

import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import app.color.HeroIconColor;
import com.renvolia.framework.base.player.PlayerController;

/**
 * Assigns strings, style, both colors and the player controller on an existing NowPlaying3VM.
 */
public final class PlayerScreenMembersInjector implements MembersInjector<NowPlaying3VM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<HeroIconColor> heroIconColorProvider;

  private final Provider<PlayerController> playerProvider;

  public PlayerScreenMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider, Provider<PlayerController> playerProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<NowPlaying3VM> create(
      Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider, Provider<HeroIconColor> heroIconColorProvider,
      Provider<PlayerController> playerProvider) {
    return new PlayerScreenMembersInjector(stringsProvider, styleProvider, primaryColorProvider, heroIconColorProvider, playerProvider);
  }

  /**
   * Every call overwrites all five fields, so repeated injection replaces earlier values with
   * fresh provider results.
   */
  @Override
  public void injectMembers(NowPlaying3VM instance) {
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectHeroIconColor(instance, heroIconColorProvider.get());
    injectPlayer(instance, playerProvider.get());
  }

  /**
   * Stores the argument unchecked, null included.
   */
  public static void injectStrings(NowPlaying3VM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(NowPlaying3VM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(NowPlaying3VM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectHeroIconColor(NowPlaying3VM instance,
      HeroIconColor heroIconColor) {
    instance.heroIconColor = heroIconColor;
  }

  /**
   * The field holds an AIMPlayer<?>, while callers pass the wider PlayerController type. The cast
   * succeeds for null and for AIMPlayer instances; any other controller throws ClassCastException
   * before the field changes.
   */
  public static void injectPlayer(NowPlaying3VM instance, PlayerController player) {
    instance.player = (com.renvolia.framework.base.player.AIMPlayer<?>) player;
  }
}
