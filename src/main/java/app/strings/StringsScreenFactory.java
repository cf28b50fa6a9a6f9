/*
 * Gives Dagger a way to build ContentBeltTrackItemVM instances, writing the strings field through
 * StringsScreenInjector's static setter.
 */
package app.strings;

import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.tracks.ContentBeltTrackItemVM;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a ContentBeltTrackItemVM and sets its strings field; a new instance and one provider read per
 * call.
 */
public final class StringsScreenFactory implements Factory<ContentBeltTrackItemVM> {

    private final Provider<Languages.Language.Strings> mStringsProvider;

    public StringsScreenFactory(Provider<Languages.Language.Strings> stringsProvider) {
        mStringsProvider = stringsProvider;
    }

    @Override
    public ContentBeltTrackItemVM get() {
        ContentBeltTrackItemVM instance =  newInstance();

        // Calls the static setter directly, so no MembersInjector is built for each get.
        StringsScreenInjector.injectStrings(instance,mStringsProvider.get());

        return instance;
    }

    /**
     * Wraps the provider without reading it; the first read happens in get.
     */
    public static StringsScreenFactory create(Provider<Languages.Language.Strings> stringsProvider) {
        return new StringsScreenFactory(stringsProvider);
    }

    public static ContentBeltTrackItemVM newInstance() {
        return new ContentBeltTrackItemVM();
    }
}
