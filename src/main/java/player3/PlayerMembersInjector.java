package player3;

import app.color.PrimaryColor;

import dagger.MembersInjector;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import dagger.internal.Provider;

/**
 * Sets the four fields of an existing HomeHeroNowPlayingViewModel; the static inject methods are
 * shared with PlayerFactory so both paths assign the same fields.
 */
public final class PlayerMembersInjector implements MembersInjector<HomeHeroNowPlayingViewModel> {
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

    public static MembersInjector<HomeHeroNowPlayingViewModel> create(
            Provider<Strings> stringsProvider, Provider<Style> styleProvider,
            Provider<PrimaryColor> primaryColorProvider,
            Provider<PlayerController> playerProvider) {
        return new PlayerMembersInjector(stringsProvider, styleProvider, primaryColorProvider, playerProvider);
    }

    /**
     * Writes the field directly, so it must stay visible to this package; no null check is done.
     */
    public static void injectStrings(HomeHeroNowPlayingViewModel instance, Strings strings) {
        instance.strings = strings;
    }

    public static void injectStyle(HomeHeroNowPlayingViewModel instance, Style style) {
        instance.style = style;
    }

    public static void injectPrimaryColor(HomeHeroNowPlayingViewModel instance,
            PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }

    public static void injectPlayer(HomeHeroNowPlayingViewModel instance,
            PlayerController player) {
        instance.player = player;
    }

    @Override
    public void injectMembers(final HomeHeroNowPlayingViewModel instance) {
        injectStrings(instance, stringsProvider.get());
        injectStyle(instance, styleProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
        // The player is assigned last; earlier fields are already set if this provider throws.
        injectPlayer(instance, playerProvider.get());
    }
}
