/*
 * Sets the style and strings fields of an existing CatchupItemViewModel. injectMembers reads both
 * providers and hands the values to the static setters, which SettingsStylesStringsFactory also
 * calls directly after building an instance.
 */
package injection.settings;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class SettingsStylesStringsMembersInjector implements MembersInjector<CatchupItemViewModel> {
    private final Provider<Styles.Style> styleProvider;

    private final Provider<Languages.Language.Strings> stringsProvider;

    public SettingsStylesStringsMembersInjector(Provider<Styles.Style> styleProvider,
            Provider<Languages.Language.Strings> stringsProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
    }

    @Override
    public void injectMembers(CatchupItemViewModel instance) {
        // Overwrites any values the instance already held; the providers are read again on every
        // call.
        injectStyle(instance, styleProvider.get());
        injectStrings(instance, stringsProvider.get());
    }

    public static MembersInjector<CatchupItemViewModel> create(Provider<Styles.Style> styleProvider,
            Provider<Languages.Language.Strings> stringsProvider) {
        return new SettingsStylesStringsMembersInjector(styleProvider, stringsProvider);
    }

    /**
     * Plain field assignment, so the field must be visible from this package; a null argument is
     * stored as is.
     */
    public static void injectStyle(CatchupItemViewModel instance, Styles.Style style) {
        instance.style = style;
    }

    public static void injectStrings(CatchupItemViewModel instance, Languages.Language.Strings strings) {
        instance.strings = strings;
    }
}
