/*
 * Fills the style and strings fields of a TrackListViewModel that already exists, for Dagger.
 * create and the constructor only store the two providers. injectMembers asks each provider for a
 * value once per call and passes it to the matching static setter. StyledStringsFactory reuses
 * these setters when it builds a fresh instance.
 */
package app.tracks;

import dagger.MembersInjector;

import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import dagger.internal.Provider;

public final class StyledStringsMembersInjector implements MembersInjector<TrackListViewModel> {
    private final Provider<Style> styleProvider;

    private final Provider<Strings> stringsProvider;

    public StyledStringsMembersInjector(Provider<Style> styleProvider,
            Provider<Strings> stringsProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
    }

    public static MembersInjector<TrackListViewModel> create(Provider<Style> styleProvider,
            Provider<Strings> stringsProvider) {
        return new StyledStringsMembersInjector(styleProvider, stringsProvider);
    }

    public static void injectStyle(TrackListViewModel instance, Style style) {
        instance.style = style;
    }

    public static void injectStrings(TrackListViewModel instance, Strings strings) {
        instance.strings = strings;
    }

    @Override
    public void injectMembers(final TrackListViewModel instance) {
        // Style is fetched and set first; if its provider throws, the strings provider is never
        // called and the instance is left partly filled.
        injectStyle(instance, styleProvider.get());
        injectStrings(instance, stringsProvider.get());
    }
}
