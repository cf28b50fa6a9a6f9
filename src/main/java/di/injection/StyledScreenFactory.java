/*
 * Dagger factory that builds a PasswordPresenter and fills its strings, style and primary colour
 * fields. Each get() constructs a new presenter through newInstance(). It then takes one value
 * from each of the three providers and passes it to the static injectors of
 * StyledScreenMembersInjector. Every call therefore yields a separate, fully injected presenter.
 */
package di.injection;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StyledScreenFactory implements Factory<PasswordPresenter> {
    private final Provider<Languages.Language.Strings> stringsProvider;

    private final Provider<Styles.Style> styleProvider;

    private final Provider<PrimaryColor> primaryColorProvider;

    public StyledScreenFactory(Provider<Languages.Language.Strings> stringsProvider,
                               Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    @Override
    public PasswordPresenter get() {
        // The presenter is constructed first because the values are written into fields of the
        // existing object, not passed to its constructor.
        PasswordPresenter instance = newInstance();
        StyledScreenMembersInjector.injectStrings(instance, stringsProvider.get());
        StyledScreenMembersInjector.injectStyle(instance, styleProvider.get());
        StyledScreenMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        return instance;
    }

    /**
     * This static entry point only stores the providers and calls none of them, so no value is
     * fetched until get().
     */
    public static StyledScreenFactory create(Provider<Languages.Language.Strings> stringsProvider,
                                             Provider<Styles.Style> styleProvider,
                                             Provider<PrimaryColor> primaryColorProvider) {
        return new StyledScreenFactory(stringsProvider, styleProvider, primaryColorProvider);
    }

    /**
     * Returns a bare presenter with none of the three fields set; the caller must inject them.
     */
    public static PasswordPresenter newInstance() {
        return new PasswordPresenter();
    }
}
