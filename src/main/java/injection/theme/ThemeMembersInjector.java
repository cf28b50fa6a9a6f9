/*
 * Injects style, strings and primary color into an already built NewsItemViewModel. The instance
 * method pulls one value from each stored provider and passes it to the matching static setter.
 * ThemeFactory calls those same setters right after construction, so both paths set the fields
 * identically.
 */
package injection.theme;

import app.color.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class ThemeMembersInjector implements MembersInjector<NewsItemViewModel> {

    private final Provider<Styles.Style> styleProvider;
    private final Provider<Languages.Language.Strings> stringsProvider;
    private final Provider<PrimaryColor> primaryColorProvider;

    public ThemeMembersInjector(Provider<Styles.Style> styleProvider,
                                Provider<Languages.Language.Strings> stringsProvider,
                                Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    @Override
    public void injectMembers(NewsItemViewModel instance) {
        // The order is style, strings, then primary color; each field is overwritten even if it is
        // already set.
        injectStyle(instance, styleProvider.get());
        injectStrings(instance, stringsProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
    }

    /**
     * Returns the injector typed as MembersInjector, so callers depend only on injectMembers.
     */
    public static MembersInjector<NewsItemViewModel> create(Provider<Styles.Style> styleProvider,
                                                            Provider<Languages.Language.Strings> stringsProvider,
                                                            Provider<PrimaryColor> primaryColorProvider) {
        return new ThemeMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
    }

    /**
     * Writes the field directly, storing null if given null; the field must be reachable from this
     * package.
     */
    public static void injectStyle(NewsItemViewModel instance, Styles.Style style) {
        instance.style = style;
    }

    public static void injectStrings(NewsItemViewModel instance, Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    /**
     * Same direct assignment as the other setters; this is the one field ThemeFactory sets that
     * the settings factory has no counterpart for.
     */
    public static void injectPrimaryColor(NewsItemViewModel instance, PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }
}
