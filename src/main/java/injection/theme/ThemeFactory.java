/*
 * Produces NewsItemViewModel objects for Dagger. get creates one with the no-argument constructor,
 * then sets style, strings and primary color, in that order, through ThemeMembersInjector's static
 * setters.
 */
package injection.theme;

import app.color.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThemeFactory implements Factory<NewsItemViewModel> {
    private final Provider<Styles.Style> styleProvider;
    private final Provider<Languages.Language.Strings> stringsProvider;
    private final Provider<PrimaryColor> primaryColorProvider;

    public ThemeFactory(Provider<Styles.Style> styleProvider,
                        Provider<Languages.Language.Strings> stringsProvider,
                        Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    @Override
    public NewsItemViewModel get() {
        // A new instance per call; each provider is read once per call, so the three values
        // reflect the providers' state at that moment.
        NewsItemViewModel instance = newInstance();
        ThemeMembersInjector.injectStyle(instance, styleProvider.get());
        ThemeMembersInjector.injectStrings(instance, stringsProvider.get());
        ThemeMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        return instance;
    }

    /**
     * Only stores the three providers; nothing is read from them until get runs.
     */
    public static ThemeFactory create(Provider<Styles.Style> styleProvider,
                                      Provider<Languages.Language.Strings> stringsProvider,
                                      Provider<PrimaryColor> primaryColorProvider) {
        return new ThemeFactory(styleProvider, stringsProvider, primaryColorProvider);
    }

    /**
     * Returns an uninjected instance, with its three fields left as the constructor leaves them.
     */
    public static NewsItemViewModel newInstance() {
        return new NewsItemViewModel();
    }
}
