/*
 * Fills style, strings and primary color on a HomeActivityVM from providers that are held since
 * construction. StyledScreenFactory reuses the same static setters right after it constructs a new
 * instance, so both paths write the fields identically.
 */
package app.styled;

import app.color.PrimaryColor;
import com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the three injectable fields on an existing HomeActivityVM; each call overwrites them.
 */
public final class StyledScreenInjector implements MembersInjector<HomeActivityVM> {

    private final Provider<Styles.Style> mStyleProvider;

    private final Provider<Languages.Language.Strings> mStringsProvider;

    private final Provider<PrimaryColor> mPrimaryColorProvider;

    /**
     * Only stores the providers; none is read until injectMembers runs.
     */
    public StyledScreenInjector(Provider<Styles.Style> styleProvider,Provider<Languages.Language.Strings> stringsProvider,Provider<PrimaryColor> primaryColorProvider) {
        mStyleProvider = styleProvider;
        mStringsProvider = stringsProvider;
        mPrimaryColorProvider = primaryColorProvider;
    }

    @Override
    public void injectMembers(HomeActivityVM instance) {
        // Reads style, then strings, then primary color. Each read happens once per call, and the
        // value goes straight into its field.
        injectStyle(instance,mStyleProvider.get());
        injectStrings(instance,mStringsProvider.get());
        injectPrimaryColor(instance,mPrimaryColorProvider.get());
    }

    /**
     * A plain field write: a null argument is stored as given, with no check for an earlier value.
     */
    public static void injectStyle(HomeActivityVM instance, Styles.Style style) {
        instance.style = style;
    }

    public static void injectStrings(HomeActivityVM instance,
                                         Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    public static void injectPrimaryColor(HomeActivityVM instance,
                                    PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }

    /**
     * Returns the MembersInjector type, not this concrete class.
     */
    public static MembersInjector<HomeActivityVM> create(
            Provider<Styles.Style> styleProvider,
            Provider<Languages.Language.Strings> stringsProvider,
            Provider<PrimaryColor> primaryColorProvider) {
        // The providers are only wrapped here; the first read happens in injectMembers.
        return new StyledScreenInjector(styleProvider,stringsProvider,primaryColorProvider);
    }
}
