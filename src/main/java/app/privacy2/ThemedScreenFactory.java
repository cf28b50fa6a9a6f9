/*
 * Builds a new PrivacyPolicyViewModel on every get and sets its primary color, strings and style.
 * Each of the three providers is read once per call. The fields are assigned through
 * ThemedScreenInjector's static setters, so both classes write them the same way.
 */
package app.privacy2;

import app.color.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThemedScreenFactory implements Factory<PrivacyPolicyViewModel> {

    private final Provider<PrimaryColor> mPrimaryColorProvider;

    private final Provider<Languages.Language.Strings> mStringsProvider;

    private final Provider<Styles.Style> mStyleProvider;

    public ThemedScreenFactory(Provider<PrimaryColor> primaryColorProvider,Provider<Languages.Language.Strings> stringsProvider,Provider<Styles.Style> styleProvider) {
        mPrimaryColorProvider = primaryColorProvider;
        mStringsProvider = stringsProvider;
        mStyleProvider = styleProvider;
    }

    @Override
    public PrivacyPolicyViewModel get() {
        PrivacyPolicyViewModel instance =  newInstance();

        // Providers are read in color, strings, style order on each call. Whether two view models
        // share values depends on what each provider returns.
        ThemedScreenInjector.injectPrimaryColor(instance,mPrimaryColorProvider.get());
        ThemedScreenInjector.injectStrings(instance,mStringsProvider.get());
        ThemedScreenInjector.injectStyle(instance,mStyleProvider.get());

        return instance;
    }

    /**
     * The arguments are in the same order as the constructor's: color, strings, style.
     */
    public static ThemedScreenFactory create(
                Provider<PrimaryColor> primaryColorProvider,
                Provider<Languages.Language.Strings> stringsProvider,
                Provider<Styles.Style> styleProvider) {
        return new ThemedScreenFactory(primaryColorProvider,stringsProvider,styleProvider);
    }

    /**
     * Builds the bare view model with no fields set; get fills them afterwards.
     */
    public static PrivacyPolicyViewModel newInstance() {
        return new PrivacyPolicyViewModel();
    }
}
