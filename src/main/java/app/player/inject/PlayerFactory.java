/*
 * Creates a new a_2 on each get call and fills four of its fields from injected providers: style,
 * strings, primary color and player controller. The writes go through the static setters of
 * PlayerMembersInjector, so the factory and the injector set the same fields in the same way. Each
 * provider is read once per get, so a provider that returns new objects gives each instance its
 * own values.
 */
package app.player.inject;

import com.renvolia.templateapp.core.languages.Languages;

import app.color.PrimaryColor;
import com.renvolia.framework.base.player.PlayerController;

public final class PlayerFactory implements dagger.internal.Factory<a_2> {
  private final dagger.internal.Provider<com.renvolia.templateapp.core.styles.Styles.Style> styleProvider;

  private final dagger.internal.Provider<com.renvolia.templateapp.core.languages.Languages.Language.Strings> stringsProvider;

  private final dagger.internal.Provider<app.color.PrimaryColor> primaryColorProvider;

  private final dagger.internal.Provider<com.renvolia.framework.base.player.PlayerController> playerProvider;

  public PlayerFactory(
      dagger.internal.Provider<com.renvolia.templateapp.core.styles.Styles.Style> styleProvider,
      dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<PrimaryColor> primaryColorProvider,
      dagger.internal.Provider<PlayerController> playerProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public a_2 get() {
    // The instance is built with the no-argument constructor before any field is set, so its
    // constructor cannot see the injected values.
    a_2 instance = newInstance();
    app.player.inject.PlayerMembersInjector.injectStyle(instance, styleProvider.get());
    app.player.inject.PlayerMembersInjector.injectStrings(instance, stringsProvider.get());
    app.player.inject.PlayerMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    app.player.inject.PlayerMembersInjector.injectPlayer(instance, playerProvider.get());
    return instance;
  }

  public static PlayerFactory create(
      dagger.internal.Provider<com.renvolia.templateapp.core.styles.Styles.Style> styleProvider,
      dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<PrimaryColor> primaryColorProvider,
      dagger.internal.Provider<PlayerController> playerProvider) {
    return new PlayerFactory(styleProvider, stringsProvider, primaryColorProvider, playerProvider);
  }

  public static a_2 newInstance() {
    return new a_2();
  }
}
