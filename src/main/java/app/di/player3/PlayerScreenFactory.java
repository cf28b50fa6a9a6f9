/*
 * Creates Podcasts1VM instances for Dagger. get builds the view model with its no-argument
 * constructor and then sets its four fields through PlayerMembersInjector's static methods, taking
 * one value from each provider per call. Nothing is cached here, so every get call yields a new
 * view model.
 */
package app.di.player3;

import com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM;

import com.renvolia.framework.base.player.PlayerController;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

public final class PlayerScreenFactory implements dagger.internal.Factory<Podcasts1VM> {
    private final dagger.internal.Provider<Languages.Language.Strings> stringsProvider;

    private final dagger.internal.Provider<Styles.Style> styleProvider;

    private final dagger.internal.Provider<PrimaryColor> primaryColorProvider;

    private final dagger.internal.Provider<PlayerController> playerProvider;

    public PlayerScreenFactory(
            dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
            dagger.internal.Provider<Styles.Style> styleProvider,
            dagger.internal.Provider<PrimaryColor> primaryColorProvider,
            dagger.internal.Provider<PlayerController> playerProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
        this.playerProvider = playerProvider;
    }

    public static PlayerScreenFactory create(
            dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
            dagger.internal.Provider<Styles.Style> styleProvider,
            dagger.internal.Provider<PrimaryColor> primaryColorProvider,
            dagger.internal.Provider<PlayerController> playerProvider) {
        return new PlayerScreenFactory(stringsProvider, styleProvider, primaryColorProvider, playerProvider);
    }

    /**
     * Returns a bare view model with no fields set; callers that use it directly must inject the
     * fields themselves.
     */
    public static Podcasts1VM newInstance() {
        return new Podcasts1VM();
    }

    @Override
    public Podcasts1VM get() {
        Podcasts1VM instance = newInstance();
        PlayerMembersInjector.injectStrings(instance, stringsProvider.get());
        PlayerMembersInjector.injectStyle(instance, styleProvider.get());
        PlayerMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        // The player value goes through the same cast as in PlayerMembersInjector. A provider that
        // returns a controller which is not an AIMPlayer makes get throw before the instance is
        // returned.
        PlayerMembersInjector.injectPlayer(instance, playerProvider.get());
        return instance;
    }
}
