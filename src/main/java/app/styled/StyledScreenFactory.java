/*
 * Creates a new HomeActivityVM on each get and fills style, strings and primary color from one
 * read of each provider. The writes use StyledScreenInjector's static setters, so this factory and
 * the injector assign these fields the same way.
 */
package app.styled;

import app.color.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;
import com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM;

public final class StyledScreenFactory implements Factory<HomeActivityVM> {

    private final Provider<Styles.Style> mStyleProvider;

    private final Provider<Languages.Language.Strings> mStringsProvider;

    private final Provider<PrimaryColor> mPrimaryColorProvider;

    public StyledScreenFactory(Provider<Styles.Style> styleProvider,Provider<Languages.Language.Strings> stringsProvider,Provider<PrimaryColor> primaryColorProvider) {
        mStyleProvider = styleProvider;
        mStringsProvider = stringsProvider;
        mPrimaryColorProvider = primaryColorProvider;
    }

    @Override
    public HomeActivityVM get() {
        HomeActivityVM instance =  newInstance();

        // Providers are read in style, strings, color order on each call. Whether two instances
        // share values depends on what each provider returns.
        StyledScreenInjector.injectStyle(instance,mStyleProvider.get());
        StyledScreenInjector.injectStrings(instance,mStringsProvider.get());
        StyledScreenInjector.injectPrimaryColor(instance,mPrimaryColorProvider.get());

        return instance;
    }

    /**
     * The arguments follow the constructor's order of style, strings, color, and no provider is
     * read here.
     */
    public static StyledScreenFactory create(
                Provider<Styles.Style> styleProvider,
                Provider<Languages.Language.Strings> stringsProvider,
                Provider<PrimaryColor> primaryColorProvider) {
        return new StyledScreenFactory(styleProvider,stringsProvider,primaryColorProvider);
    }

    /**
     * Returns the view model with no fields set; get fills them afterwards.
     */
    public static HomeActivityVM newInstance() {
        return new HomeActivityVM();
    }
}
