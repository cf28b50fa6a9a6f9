/*
 * Creates StyleDownloadsFragment instances and fills their style, strings and primary color fields
 * from three providers. Each get() asks every provider once. The field writes go through
 * DownloadsMembersInjector's static setters, so both classes set the fields the same way.
 */
package app.inject.downloads;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DownloadsFragmentFactory implements Factory<StyleDownloadsFragment> {
    private final Provider<Styles.Style> styleProvider;

    private final Provider<Languages.Language.Strings> stringsProvider;

    private final Provider<PrimaryColor> primaryColorProvider;

    public DownloadsFragmentFactory (Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    public static DownloadsFragmentFactory create (Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
        return new DownloadsFragmentFactory(styleProvider, stringsProvider, primaryColorProvider);
    }

    /**
     * Returns a bare fragment with none of its three fields set; get() fills them afterwards.
     */
    public static StyleDownloadsFragment newInstance() {
        return new StyleDownloadsFragment();
    }

    @Override
    public StyleDownloadsFragment get() {
        // Fields are written in the order style, strings, primary color. If a provider throws, the
        // partly filled instance is never returned.
        StyleDownloadsFragment insta = newInstance();
        DownloadsMembersInjector.injectStyle(insta, styleProvider.get());
        DownloadsMembersInjector.injectStrings(insta, stringsProvider.get());
        DownloadsMembersInjector.injectPrimaryColor(insta, primaryColorProvider.get());
        return insta;
    }
}
