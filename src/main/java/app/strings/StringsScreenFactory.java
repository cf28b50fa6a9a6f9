package app.strings;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a TrackItemViewModel and sets its strings field; a new instance and one provider read per
 * call.
 */
public final class StringsScreenFactory implements Factory<TrackItemViewModel> {

    private final Provider<Languages.Language.Strings> mStringsProvider;

    public StringsScreenFactory(Provider<Languages.Language.Strings> stringsProvider) {
        mStringsProvider = stringsProvider;
    }

    @Override
    public TrackItemViewModel get() {
        TrackItemViewModel instance =  newInstance();

        StringsScreenInjector.injectStrings(instance,mStringsProvider.get());

        return instance;
    }

    public static StringsScreenFactory create(Provider<Languages.Language.Strings> stringsProvider) {
        return new StringsScreenFactory(stringsProvider);
    }

    public static TrackItemViewModel newInstance() {
        return new TrackItemViewModel();
    }
}
