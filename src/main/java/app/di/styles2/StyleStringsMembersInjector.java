/*
 * Sets the style and strings fields on a ContactVM built elsewhere. Each of the two static inject
 * methods assigns one field, and StyleStringsFactory also calls them. injectMembers reads both
 * providers and applies them, style first.
 */
package app.di.styles2;

import com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

public final class StyleStringsMembersInjector implements dagger.MembersInjector<ContactVM> {
    private final dagger.internal.Provider<Styles.Style> styleProvider;

    private final dagger.internal.Provider<Languages.Language.Strings> stringsProvider;

    public StyleStringsMembersInjector(
            dagger.internal.Provider<Styles.Style> styleProvider,
            dagger.internal.Provider<Languages.Language.Strings> stringsProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
    }

    public static dagger.MembersInjector<ContactVM> create(
            dagger.internal.Provider<Styles.Style> styleProvider,
            dagger.internal.Provider<Languages.Language.Strings> stringsProvider) {
        return new StyleStringsMembersInjector(styleProvider, stringsProvider);
    }

    /**
     * Assigns directly to the field, so that field has to be visible from this package.
     */
    public static void injectStrings(ContactVM instance,
            Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    public static void injectStyle(ContactVM instance, Styles.Style style) {
        instance.style = style;
    }

    /**
     * Every call pulls new values from both providers and overwrites what the fields held, so a
     * second call injects again rather than skipping.
     */
    @Override
    public void injectMembers(ContactVM instance) {
        injectStyle(instance, styleProvider.get());
        injectStrings(instance, stringsProvider.get());
    }
}
