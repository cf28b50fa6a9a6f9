/*
 * Sets the strings, style and primary color fields of an existing AlmostDonePresenter. Each static
 * inject method assigns one field, and StringsStyleColorFactory shares these methods.
 * injectMembers pulls a value from each stored provider and applies all three in turn.
 */
package app.almostdone;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

public final class StringsStyleColorMembersInjector implements dagger.MembersInjector<AlmostDonePresenter> {
    private final dagger.internal.Provider<Languages.Language.Strings> stringsProvider;

    private final dagger.internal.Provider<Styles.Style> styleProvider;

    private final dagger.internal.Provider<PrimaryColor> primaryColorProvider;

    public StringsStyleColorMembersInjector(
            dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
            dagger.internal.Provider<Styles.Style> styleProvider,
            dagger.internal.Provider<PrimaryColor> primaryColorProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    /**
     * Returns the dagger.MembersInjector interface type rather than the concrete injector class.
     */
    public static dagger.MembersInjector<AlmostDonePresenter> create(
            dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
            dagger.internal.Provider<Styles.Style> styleProvider,
            dagger.internal.Provider<PrimaryColor> primaryColorProvider) {
        return new StringsStyleColorMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
    }

    /**
     * Writes the field directly, so that field has to be visible from this package; a null
     * argument is stored as is.
     */
    public static void injectPrimaryColor(AlmostDonePresenter instance, PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }

    public static void injectStrings(AlmostDonePresenter instance, Languages.Language.Strings strings) {
        instance.strings = strings;
    }

    public static void injectStyle(AlmostDonePresenter instance, Styles.Style style) {
        instance.style = style;
    }

    /**
     * Serves a presenter built elsewhere. Each call asks all three providers again and overwrites
     * any values already in the fields, in the order strings, style, primary color.
     */
    @Override
    public void injectMembers(AlmostDonePresenter instance) {
        injectStrings(instance, stringsProvider.get());
        injectStyle(instance, styleProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
    }
}
