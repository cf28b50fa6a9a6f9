/*
 * Builds AlmostDonePresenter objects for Dagger. It constructs a presenter with its no-argument
 * constructor, then fills the strings, style and primary color fields through the static setters
 * of StringsStyleColorMembersInjector. The three providers are stored at construction and asked
 * for a value on every get call, so each presenter receives whatever those providers return at
 * that moment.
 */
package app.almostdone;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

public final class StringsStyleColorFactory implements dagger.internal.Factory<AlmostDonePresenter> {
    private final dagger.internal.Provider<Languages.Language.Strings> stringsProvider;

    private final dagger.internal.Provider<Styles.Style> styleProvider;

    private final dagger.internal.Provider<PrimaryColor> primaryColorProvider;

    public StringsStyleColorFactory(
            dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
            dagger.internal.Provider<Styles.Style> styleProvider,
            dagger.internal.Provider<PrimaryColor> primaryColorProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    public static StringsStyleColorFactory create(
            dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
            dagger.internal.Provider<Styles.Style> styleProvider,
            dagger.internal.Provider<PrimaryColor> primaryColorProvider) {
        return new StringsStyleColorFactory(stringsProvider, styleProvider, primaryColorProvider);
    }

    /**
     * Static, so a presenter can be built without a factory instance; the result has none of its
     * fields injected yet.
     */
    public static AlmostDonePresenter newInstance() {
        return new AlmostDonePresenter();
    }

    @Override
    public AlmostDonePresenter get() {
        // Fields are set right after construction in the order strings, style, primary color, and
        // each provider is queried once per call.
        AlmostDonePresenter instance = newInstance();
        StringsStyleColorMembersInjector.injectStrings(instance, stringsProvider.get());
        StringsStyleColorMembersInjector.injectStyle(instance, styleProvider.get());
        StringsStyleColorMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        return instance;
    }
}
