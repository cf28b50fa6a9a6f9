/*
 * Creates ContactVM instances. get builds one with the no-argument constructor, then sets its
 * style and strings fields through StyleStringsMembersInjector's static methods, using one value
 * from each provider per call.
 */
package app.di.styles2;

import com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

public final class StyleStringsFactory implements dagger.internal.Factory<ContactVM> {
    private final dagger.internal.Provider<Styles.Style> styleProvider;

    private final dagger.internal.Provider<Languages.Language.Strings> stringsProvider;

    public StyleStringsFactory(
            dagger.internal.Provider<Styles.Style> styleProvider,
            dagger.internal.Provider<Languages.Language.Strings> stringsProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
    }

    /**
     * Only wraps the two providers; no provider is queried until get runs.
     */
    public static StyleStringsFactory create(
            dagger.internal.Provider<Styles.Style> styleProvider,
            dagger.internal.Provider<Languages.Language.Strings> stringsProvider) {
        return new StyleStringsFactory(styleProvider, stringsProvider);
    }

    public static ContactVM newInstance() {
        return new ContactVM();
    }

    @Override
    public ContactVM get() {
        // Each call makes a new ContactVM, and style is set before strings, the same order
        // injectMembers uses.
        ContactVM instance = newInstance();
        StyleStringsMembersInjector.injectStyle(instance, styleProvider.get());
        StyleStringsMembersInjector.injectStrings(instance, stringsProvider.get());
        return instance;
    }
}
