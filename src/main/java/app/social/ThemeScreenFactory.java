/*
 * Creates a new SocialItemViewModel on each get and fills style, strings and primary color from
 * one read of each provider. The writes go through ThemeScreenInjector's static setters, so both
 * classes assign these fields the same way.
 */
package app.social;

import app.color.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThemeScreenFactory implements Factory<SocialItemViewModel> {

    private final Provider<Styles.Style> mStyleProvider;

    private final Provider<Languages.Language.Strings> mStringsProvider;

    private final Provider<PrimaryColor> mPrimaryColorProvider;

    public ThemeScreenFactory(Provider<Styles.Style> styleProvider,Provider<Languages.Language.Strings> stringsProvider,Provider<PrimaryColor> primaryColorProvider) {
        mStyleProvider = styleProvider;
        mStringsProvider = stringsProvider;
        mPrimaryColorProvider = primaryColorProvider;
    }

    @Override
    public SocialItemViewModel get() {
        SocialItemViewModel instance =  newInstance();

        // Providers are read in style, strings, color order on each call. Whether instances share
        // values depends on what each provider returns.
        ThemeScreenInjector.injectStyle(instance,mStyleProvider.get());
        ThemeScreenInjector.injectStrings(instance,mStringsProvider.get());
        ThemeScreenInjector.injectPrimaryColor(instance,mPrimaryColorProvider.get());

        return instance;
    }

    /**
     * The argument order is style, strings, color, which differs from the privacy factory's order.
     */
    public static ThemeScreenFactory create(
                Provider<Styles.Style> styleProvider,
                Provider<Languages.Language.Strings> stringsProvider,
                Provider<PrimaryColor> primaryColorProvider) {
        return new ThemeScreenFactory(styleProvider,stringsProvider,primaryColorProvider);
    }

    /**
     * Returns the view model with no fields set; get fills them afterwards.
     */
    public static SocialItemViewModel newInstance() {
        return new SocialItemViewModel();
    }
}
