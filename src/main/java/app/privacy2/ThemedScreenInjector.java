/*
 * Sets primary color, strings and style on a PrivacyPolicyViewModel that already exists, taking
 * the values from three providers kept since construction. ThemedScreenFactory calls the same
 * static setters right after it constructs a new instance.
 */
package app.privacy2;

import app.color.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ThemedScreenInjector implements MembersInjector<PrivacyPolicyViewModel> {

    private final Provider<PrimaryColor> mPrimaryColorProvider;

    private final Provider<Languages.Language.Strings> mStringsProvider;

    private final Provider<Styles.Style> mStyleProvider;

    /**
     * Only stores the providers; none is read until injectMembers runs.
     */
    public ThemedScreenInjector(Provider<PrimaryColor> primaryColorProvider,Provider<Languages.Language.Strings> stringsProvider,Provider<Styles.Style> styleProvider) {
        mPrimaryColorProvider = primaryColorProvider;
        mStringsProvider = stringsProvider;
        mStyleProvider = styleProvider;
    }

    @Override
    public void injectMembers(PrivacyPolicyViewModel instance) {
        // Each call reads every provider again and overwrites all three fields, so injecting twice
        // replaces the earlier values.
        injectPrimaryColor(instance,mPrimaryColorProvider.get());
        injectStrings(instance,mStringsProvider.get());
        injectStyle(instance,mStyleProvider.get());
    }

    /**
     * A plain field write: a null argument is stored as given, and nothing checks whether the
     * field was already set.
     */
    public static void injectPrimaryColor(PrivacyPolicyViewModel instance, PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }

    public static void injectStrings(PrivacyPolicyViewModel instance,
                                     Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    public static void injectStyle(PrivacyPolicyViewModel instance,
                                   Styles.Style style) {
        instance.style = style;
    }

    /**
     * Returns the MembersInjector interface type so callers don't depend on this class.
     */
    public static MembersInjector<PrivacyPolicyViewModel> create(
            Provider<PrimaryColor> primaryColorProvider,
            Provider<Languages.Language.Strings> stringsProvider,
            Provider<Styles.Style> styleProvider) {
        return new ThemedScreenInjector(primaryColorProvider,stringsProvider,styleProvider);
    }
}
