/*
 * Creates NowPlaying3VM with its no-argument constructor, then fills strings, style, primary
 * color, hero icon color and player in that order. It writes each field through the static setters
 * of PlayerScreenMembersInjector and reads each provider once per get. Every get returns a new
 * view model, and the providers alone decide whether the injected values are shared.
 */
package app.di.player2;

import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import app.color.HeroIconColor;
import com.renvolia.framework.base.player.PlayerController;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds NowPlaying3VM and sets five fields, including the player controller, from the providers on each
 * get.
 */
public final class PlayerScreenFactory implements Factory<NowPlaying3VM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<HeroIconColor> heroIconColorProvider;

  private final Provider<PlayerController> playerProvider;

  public PlayerScreenFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider, Provider<PlayerController> playerProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public NowPlaying3VM get() {
    NowPlaying3VM instance = newInstance();
    PlayerScreenMembersInjector.injectStrings(instance, stringsProvider.get());
    PlayerScreenMembersInjector.injectStyle(instance, styleProvider.get());
    PlayerScreenMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    PlayerScreenMembersInjector.injectHeroIconColor(instance, heroIconColorProvider.get());
    // The player is set last and injectPlayer casts it to AIMPlayer. A controller of another type
    // throws ClassCastException after the first four fields are already set, on a view model that
    // is then never returned.
    PlayerScreenMembersInjector.injectPlayer(instance, playerProvider.get());
    return instance;
  }

  public static PlayerScreenFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider, Provider<PlayerController> playerProvider) {
    return new PlayerScreenFactory(stringsProvider, styleProvider, primaryColorProvider, heroIconColorProvider, playerProvider);
  }

  /**
   * Bare constructor call with no injection; all five fields keep their defaults until something
   * sets them.
   */
  public static NowPlaying3VM newInstance() {
    return new NowPlaying3VM();
  }
}
