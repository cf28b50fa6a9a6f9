/*
 * Builds a CatchupItemViewModel for Dagger. get makes a fresh instance with the no-argument
 * constructor, then fills its style and strings fields through
 * SettingsStylesStringsMembersInjector's static setters, so construction and field injection share
 * one code path.
 */
package injection.settings;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsStylesStringsFactory implements Factory<CatchupItemViewModel> {
    private final Provider<Styles.Style> styleProvider;

    private final Provider<Languages.Language.Strings> stringsProvider;

    public SettingsStylesStringsFactory(Provider<Styles.Style> styleProvider,
            Provider<Languages.Language.Strings> stringsProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
    }

    @Override
    public CatchupItemViewModel get() {
        // Each call builds a new object; style is set before strings, and both come from whatever
        // the providers return at that moment.
        CatchupItemViewModel instance = newInstance();
        SettingsStylesStringsMembersInjector.injectStyle(instance, styleProvider.get());
        SettingsStylesStringsMembersInjector.injectStrings(instance, stringsProvider.get());
        return instance;
    }

    public static SettingsStylesStringsFactory create(Provider<Styles.Style> styleProvider,
            Provider<Languages.Language.Strings> stringsProvider) {
        return new SettingsStylesStringsFactory(styleProvider, stringsProvider);
    }

    /**
     * Creates the bare object without injecting anything; style and strings must then be set
     * separately.
     */
    public static CatchupItemViewModel newInstance() {
        return new CatchupItemViewModel();
    }
}
