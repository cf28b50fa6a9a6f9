/*
 * Builds a TrackListViewModel for Dagger. newInstance calls the no-argument constructor. get then
 * pulls one Style and one Strings from the stored providers and writes them through the static
 * setters of StyledStringsMembersInjector.
 */
package app.tracks;

import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StyledStringsFactory implements Factory<TrackListViewModel> {
    private final Provider<Style> styleProvider;

    private final Provider<Strings> stringsProvider;

    public StyledStringsFactory(Provider<Style> styleProvider,
            Provider<Strings> stringsProvider) {
        this.styleProvider = styleProvider;
        this.stringsProvider = stringsProvider;
    }

    public static StyledStringsFactory create(Provider<Style> styleProvider,
            Provider<Strings> stringsProvider) {
        return new StyledStringsFactory(styleProvider, stringsProvider);
    }

    public static TrackListViewModel newInstance() {
        return new TrackListViewModel();
    }

    @Override
    public TrackListViewModel get() {
        // Fields are written after construction, so the constructor sees style and strings still
        // unset. Style is requested first; if its provider throws, the strings provider is never
        // called.
        final TrackListViewModel instance = newInstance();
        StyledStringsMembersInjector.injectStyle(instance, styleProvider.get());
        StyledStringsMembersInjector.injectStrings(instance, stringsProvider.get());
        return instance;
    }
}
