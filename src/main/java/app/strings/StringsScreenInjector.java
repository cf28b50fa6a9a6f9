/*
 * Applies Languages strings to ContentBeltTrackItemVM instances that already exist, reading the
 * provider on every injectMembers call.
 */
package app.strings;

import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.tracks.ContentBeltTrackItemVM;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets only the strings field of ContentBeltTrackItemVM, and StringsScreenFactory uses the same
 * setter.
 */
public final class StringsScreenInjector implements MembersInjector<ContentBeltTrackItemVM> {

    private final Provider<Languages.Language.Strings> mStringsProvider;

    /**
     * Only stores the provider; nothing is read here.
     */
    public StringsScreenInjector(Provider<Languages.Language.Strings> stringsProvider) {
        mStringsProvider = stringsProvider;
    }

    @Override
    public void injectMembers(ContentBeltTrackItemVM instance) {
        // Overwrites any strings value set earlier, including one set by StringsScreenFactory.
        injectStrings(instance,mStringsProvider.get());
    }

    public static void injectStrings(ContentBeltTrackItemVM instance,
                                     Languages.Language.Strings strings) {
        // A null argument is stored as given.
        instance.strings = strings;
    }

    public static MembersInjector<ContentBeltTrackItemVM> create(
            Provider<Languages.Language.Strings> stringsProvider) {
        return new StringsScreenInjector(stringsProvider);
    }
}
