/*
 * Sets style, strings and primary color on an existing SocialItemViewModel from three providers
 * that are kept since construction. ThemeScreenFactory reuses the static setters right after it
 * creates an instance.
 */
package app.social;

import app.color.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ThemeScreenInjector implements MembersInjector<SocialItemViewModel> {

    private final Provider<Styles.Style> mStyleProvider;

    private final Provider<Languages.Language.Strings> mStringsProvider;

    private final Provider<PrimaryColor> mPrimaryColorProvider;

    /**
     * Only stores the providers; none is read until injectMembers runs.
     */
    public ThemeScreenInjector(Provider<Styles.Style> styleProvider,Provider<Languages.Language.Strings> stringsProvider,Provider<PrimaryColor> primaryColorProvider) {
        mStyleProvider = styleProvider;
        mStringsProvider = stringsProvider;
        mPrimaryColorProvider = primaryColorProvider;
    }

    @Override
    public void injectMembers(SocialItemViewModel instance) {
        // Each call reads all three providers again and overwrites the fields, so a second
        // injection replaces the first one's values.
        injectStyle(instance,mStyleProvider.get());
        injectStrings(instance,mStringsProvider.get());
        injectPrimaryColor(instance,mPrimaryColorProvider.get());
    }

    /**
     * A plain field write: a null argument is stored as given, with no check for an earlier value.
     */
    public static void injectStyle(SocialItemViewModel instance, Styles.Style style) {
        instance.style = style;
    }

    public static void injectStrings(SocialItemViewModel instance,
                                         Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    public static void injectPrimaryColor(SocialItemViewModel instance,
                                    PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }

    /**
     * Returns the MembersInjector interface, not this class.
     */
    public static MembersInjector<SocialItemViewModel> create(
            Provider<Styles.Style> styleProvider,
            Provider<Languages.Language.Strings> stringsProvider,
            Provider<PrimaryColor> primaryColorProvider) {
        return new ThemeScreenInjector(styleProvider,stringsProvider,primaryColorProvider);
    }
}
