/*
 * Builds fully populated AlmostDoneViewModel objects for the Dagger Factory interface. Each get()
 * call constructs a bare instance, then pulls one value from each of the three stored providers
 * and writes it in through ThemedMembersInjector's static setters. Field writes therefore happen
 * after the constructor has finished.
 */
package app.injection2;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.color.PrimaryColor;

public final class ThemedInstanceFactory implements Factory<AlmostDoneViewModel> {
        private final Provider<Languages.Language.Strings> stringsProvider;

        private final Provider<Styles.Style> styleProvider;

        private final Provider<PrimaryColor> primaryColorProvider;

        public ThemedInstanceFactory(Provider<Languages.Language.Strings> stringsProvider,
            Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider=stringsProvider;

    this.styleProvider=styleProvider;

    this.primaryColorProvider=primaryColorProvider;
}

        public static ThemedInstanceFactory create(Provider<Languages.Language.Strings> stringsProvider,
            Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        return new ThemedInstanceFactory(stringsProvider,styleProvider,primaryColorProvider);
    }

        /**
         * Returns an instance with strings, style and primaryColor still unset, so callers other
         * than get() must inject them before use.
         */
        public static AlmostDoneViewModel newInstance() {
        return new AlmostDoneViewModel();
    }

        @Override
    public AlmostDoneViewModel get() {
        AlmostDoneViewModel instance=newInstance();
        ThemedMembersInjector.injectStrings(instance, stringsProvider.get());
        ThemedMembersInjector.injectStyle(instance, styleProvider.get());
        ThemedMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
        return instance;
    }
}
