/*
 * Fills the strings, style, primary color and player fields of a Podcasts1VM. Four providers are
 * stored. injectMembers takes one value from each and passes it to the matching static inject
 * method. PlayerScreenFactory uses these same methods when it builds a new view model, so both
 * paths set the fields the same way.
 */
package app.di.player3;

import com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

public final class PlayerMembersInjector implements dagger.MembersInjector<Podcasts1VM> {
    private final dagger.internal.Provider<Languages.Language.Strings> stringsProvider;

    private final dagger.internal.Provider<Styles.Style> styleProvider;

    private final dagger.internal.Provider<PrimaryColor> primaryColorProvider;

    /**
     * Supplies the controller that injectPlayer casts before storing it.
     */
    private final dagger.internal.Provider<PlayerController> playerProvider;

    public PlayerMembersInjector(
            dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
            dagger.internal.Provider<Styles.Style> styleProvider,
            dagger.internal.Provider<PrimaryColor> primaryColorProvider,
            dagger.internal.Provider<PlayerController> playerProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
        this.playerProvider = playerProvider;
    }

    public static dagger.MembersInjector<Podcasts1VM> create(
            dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
            dagger.internal.Provider<Styles.Style> styleProvider,
            dagger.internal.Provider<PrimaryColor> primaryColorProvider,
            dagger.internal.Provider<PlayerController> playerProvider) {
        return new PlayerMembersInjector(stringsProvider, styleProvider, primaryColorProvider, playerProvider);
    }

    /**
     * The field is typed as AIMPlayer, so the supplied PlayerController is cast. A controller that
     * is not an AIMPlayer throws ClassCastException here, while null passes the cast and is
     * stored.
     */
    public static void injectPlayer(Podcasts1VM instance, PlayerController player) {
        instance.player = (com.renvolia.framework.base.player.AIMPlayer<?>) player;
    }

    public static void injectPrimaryColor(Podcasts1VM instance, PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }

    public static void injectStrings(Podcasts1VM instance, Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    public static void injectStyle(Podcasts1VM instance, Styles.Style style) {
        instance.style = style;
    }

    /**
     * The player is set last, after strings, style and primary color. Each call reads every
     * provider again and replaces earlier field values.
     */
    @Override
    public void injectMembers(Podcasts1VM instance) {
        injectStrings(instance, stringsProvider.get());
        injectStyle(instance, styleProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
        injectPlayer(instance, playerProvider.get());
    }
}
