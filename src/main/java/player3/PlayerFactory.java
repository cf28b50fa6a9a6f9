/*
 * Builds a NowPlaying2VM for Dagger with four dependencies: strings, a style, a primary color and
 * a player controller. The factory stores one provider for each dependency. get runs the
 * no-argument constructor, then requests each value once. It writes the values through the static
 * setters of PlayerMembersInjector in a fixed order: strings, style, primary color, player.
 */
package player3;

import app.color.PrimaryColor;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import dagger.internal.Factory;
import dagger.internal.Provider;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM;

public final class PlayerFactory implements Factory<NowPlaying2VM> {
    private final Provider<Strings> stringsProvider;

    private final Provider<Style> styleProvider;

    private final Provider<PrimaryColor> primaryColorProvider;

    private final Provider<PlayerController> playerProvider;

    public PlayerFactory(Provider<Strings> stringsProvider,
            Provider<Style> styleProvider,
            Provider<PrimaryColor> primaryColorProvider,
            Provider<PlayerController> playerProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
        this.playerProvider = playerProvider;
    }

    public static PlayerFactory create(Provider<Strings> stringsProvider,
            Provider<Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
            Provider<PlayerController> playerProvider) {
        return new PlayerFactory(stringsProvider, styleProvider, primaryColorProvider, playerProvider);
    }

    public static NowPlaying2VM newInstance() {
        return new NowPlaying2VM();
    }

    @Override
    public NowPlaying2VM get() {
        // Injection happens after the constructor returns, so none of the four fields is set while
        // the constructor runs.
        final NowPlaying2VM instance = newInstance();
        PlayerMembersInjector.injectStrings(instance, stringsProvider.get());
        PlayerMembersInjector.injectStyle(instance, styleProvider.get());
        PlayerMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        // The player is set last and its setter casts to AIMPlayer, so a controller of another
        // class throws ClassCastException after the other three fields are already set.
        PlayerMembersInjector.injectPlayer(instance, playerProvider.get());
        return instance;
    }
}
