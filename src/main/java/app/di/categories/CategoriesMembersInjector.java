/*
 * Fills the strings, style and primary color fields of an already built PasswordPresenter.
 * injectMembers takes one value from each stored provider and passes it to the matching static
 * setter. CategoriesFactory calls those same static setters right after construction, so both
 * paths assign the same three fields in the same order.
 */
package app.di.categories;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

public final class CategoriesMembersInjector implements dagger.MembersInjector<PasswordPresenter> {
    private final dagger.internal.Provider<Languages.Language.Strings> stringsProvider;

    private final dagger.internal.Provider<Styles.Style> styleProvider;

    private final dagger.internal.Provider<PrimaryColor> primaryColorProvider;

    public CategoriesMembersInjector(dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
                                     dagger.internal.Provider<Styles.Style> styleProvider, dagger.internal.Provider<PrimaryColor> primaryColorProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    @Override
    public void injectMembers(PasswordPresenter instance) {
        // Providers are queried again on every injectMembers call; nothing is cached in this
        // injector.
        injectStrings(instance, stringsProvider.get());
        injectStyle(instance, styleProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
    }

    /**
     * Returns the injector typed only as the MembersInjector interface.
     */
    public static dagger.MembersInjector<PasswordPresenter> create(
            dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
            dagger.internal.Provider<Styles.Style> styleProvider,
            dagger.internal.Provider<PrimaryColor> primaryColorProvider) {
        return new CategoriesMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
    }

    /**
     * Writes the field directly with no null check, so a null argument is stored as is; the field
     * must be visible from this package.
     */
    public static void injectStrings(PasswordPresenter instance, Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    /**
     * Same direct field write as injectStrings, used by both injectMembers and CategoriesFactory.
     */
    public static void injectStyle(PasswordPresenter instance, Styles.Style style) {
        instance.style = style;
    }

    public static void injectPrimaryColor(PasswordPresenter instance, PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }
}
