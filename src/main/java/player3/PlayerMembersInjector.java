/*
 * Writes four dependencies into a NowPlaying2VM that already exists: strings, style, primary color
 * and the player. The constructor and create only keep the providers. injectMembers fetches one
 * value from each provider per call and routes it through the matching static setter.
 * PlayerFactory calls these same setters after building a fresh instance.
 */
package player3;

import app.color.PrimaryColor;

import dagger.MembersInjector;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import dagger.internal.Provider;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM;

public final class PlayerMembersInjector implements MembersInjector<NowPlaying2VM> {
    private final Provider<Strings> stringsProvider;

    private final Provider<Style> styleProvider;

    private final Provider<PrimaryColor> primaryColorProvider;

    private final Provider<PlayerController> playerProvider;

    public PlayerMembersInjector(Provider<Strings> stringsProvider,
            Provider<Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
            Provider<PlayerController> playerProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
        this.playerProvider = playerProvider;
    }

    public static MembersInjector<NowPlaying2VM> create(
            Provider<Strings> stringsProvider, Provider<Style> styleProvider,
            Provider<PrimaryColor> primaryColorProvider,
            Provider<PlayerController> playerProvider) {
        return new PlayerMembersInjector(stringsProvider, styleProvider, primaryColorProvider, playerProvider);
    }

    public static void injectStrings(NowPlaying2VM instance, Strings strings) {
        instance.strings = strings;
    }

    public static void injectStyle(NowPlaying2VM instance, Style style) {
        instance.style = style;
    }

    public static void injectPrimaryColor(NowPlaying2VM instance,
            PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }

    public static void injectPlayer(NowPlaying2VM instance,
            PlayerController player) {
        // The field holds an AIMPlayer, so the controller is cast down. A null passes through,
        // while a non-null PlayerController of another class throws ClassCastException.
        instance.player = (com.renvolia.framework.base.player.AIMPlayer<?>) player;
    }

    @Override
    public void injectMembers(final NowPlaying2VM instance) {
        // Calls run in the same order as in PlayerFactory.get. A provider that throws stops the
        // sequence and leaves the later fields unset.
        injectStrings(instance, stringsProvider.get());
        injectStyle(instance, styleProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
        injectPlayer(instance, playerProvider.get());
    }
}
