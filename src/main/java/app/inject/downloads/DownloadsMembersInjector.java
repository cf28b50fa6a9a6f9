/*
 * Injects style, strings and primary color into an existing StyleDownloadsFragment. Each static
 * inject method writes one package-visible field, and DownloadsFragmentFactory calls them too.
 * injectMembers pulls a value from each provider and passes it through those methods.
 */
package app.inject.downloads;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.MembersInjector;

import dagger.internal.Provider;

public final class DownloadsMembersInjector implements MembersInjector<StyleDownloadsFragment> {
    private final Provider<Styles.Style> styleProvider;

    private final Provider<Languages.Language.Strings> stringsProvider;

    private final Provider<PrimaryColor> primaryColorProvider;

    public DownloadsMembersInjector (Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    public static MembersInjector<StyleDownloadsFragment> create (Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
        return new DownloadsMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
    }

    /**
     * Plain field assignment with no null check: a null is stored as is, and a later call
     * overwrites an earlier value.
     */
    public static void injectPrimaryColor (StyleDownloadsFragment is, PrimaryColor pc) {
        is.primaryColor = pc;
    }

    public static void injectStrings (StyleDownloadsFragment is, Languages.Language.Strings strings) {
        is.strings = strings;
    }

    public static void injectStyle (StyleDownloadsFragment is, Styles.Style style) {
        is.style = style;
    }

    @Override
    public void injectMembers (StyleDownloadsFragment in) {
        injectStyle(in, styleProvider.get());
        injectStrings(in, stringsProvider.get());
        injectPrimaryColor(in, primaryColorProvider.get());
    }
}
