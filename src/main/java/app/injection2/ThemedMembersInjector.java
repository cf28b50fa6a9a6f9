/*
 * Assigns the strings, style and primary color fields of an AlmostDoneViewModel that already
 * exists. The constructor and create only store the three providers and do not call them. Each
 * injectMembers call reads one value from each provider and passes it to a static setter.
 * ThemedInstanceFactory calls those same setters directly after constructing an instance, so both
 * paths write the same fields.
 */
package app.injection2;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import dagger.internal.Provider;

import app.color.PrimaryColor;

public final class ThemedMembersInjector implements MembersInjector<AlmostDoneViewModel> {
        private final Provider<Languages.Language.Strings> stringsProvider;

        private final Provider<Styles.Style> styleProvider;

        private final Provider<PrimaryColor> primaryColorProvider;

        public ThemedMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
            Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider=stringsProvider;

    this.styleProvider=styleProvider;

    this.primaryColorProvider=primaryColorProvider;
}

        /**
         * Typed as the MembersInjector interface rather than this class, so callers only see
         * injectMembers.
         */
        public static MembersInjector<AlmostDoneViewModel> create(
            Provider<Languages.Language.Strings> stringsProvider,
        Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        return new ThemedMembersInjector(stringsProvider,styleProvider,primaryColorProvider);
    }

        /**
         * Writes the field directly with no check, so a null argument is stored as null; a null
         * instance throws NullPointerException.
         */
        public static void injectPrimaryColor(AlmostDoneViewModel instance,
            PrimaryColor primaryColor) {
        instance.primaryColor=primaryColor;
    }

        public static void injectStrings(AlmostDoneViewModel instance, Languages.Language.Strings strings) {
        instance.strings=strings;
    }

        public static void injectStyle(AlmostDoneViewModel instance, Styles.Style style) {
        instance.style=style;
    }

        @Override
    public void injectMembers(AlmostDoneViewModel instance) {
        injectStrings(instance, stringsProvider.get());
        injectStyle(instance, styleProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
    }
}
