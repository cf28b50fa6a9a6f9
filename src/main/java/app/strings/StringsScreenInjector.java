package app.strings;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets only the strings field of TrackItemViewModel, and StringsScreenFactory uses the same
 * setter.
 */
public final class StringsScreenInjector implements MembersInjector<TrackItemViewModel> {

    private final Provider<Languages.Language.Strings> mStringsProvider;

    public StringsScreenInjector(Provider<Languages.Language.Strings> stringsProvider) {
        mStringsProvider = stringsProvider;
    }

    @Override
    public void injectMembers(TrackItemViewModel instance) {
        // Reads the provider again on each call and replaces any earlier value.
        injectStrings(instance,mStringsProvider.get());
    }

    public static void injectStrings(TrackItemViewModel instance,
                                     Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    public static MembersInjector<TrackItemViewModel> create(
            Provider<Languages.Language.Strings> stringsProvider) {
        return new StringsScreenInjector(stringsProvider);
    }
}
