/*
 * Sets a PasswordPresenter's strings, style and primary colour fields. It can use the three stored
 * providers through injectMembers, or the static inject methods with values already in hand.
 * StyledScreenFactory calls the static methods directly after constructing a presenter.
 * injectMembers queries each provider once per call, in the order strings, style, colour.
 */
package di.injection;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import dagger.internal.Provider;

import dagger.MembersInjector;

public final class StyledScreenMembersInjector implements MembersInjector<PasswordPresenter> {
    private final Provider<Languages.Language.Strings> stringsProvider;

    private final Provider<Styles.Style> styleProvider;

    private final Provider<PrimaryColor> primaryColorProvider;

    public StyledScreenMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
                                       Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        this.stringsProvider = stringsProvider;
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    /**
     * Returns the injector typed as MembersInjector; the providers are kept, not invoked, until
     * injectMembers runs.
     */
    public static MembersInjector<PasswordPresenter> create(
            Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider,
            Provider<PrimaryColor> primaryColorProvider) {
        return new StyledScreenMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
    }

    @Override
    public void injectMembers(PasswordPresenter instance) {
        // Each call fetches new values from the providers, so calling it again on the same
        // presenter overwrites the earlier fields.
        injectStrings(instance, stringsProvider.get());
        injectStyle(instance, styleProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
    }

    public static void injectStrings(PasswordPresenter instance,
                                     Languages.Language.Strings strings) {
        // Plain field assignment: the field must be visible from this package, and a null value is
        // stored as given without a check.
        instance.strings = strings;
    }

    public static void injectStyle(PasswordPresenter instance, Styles.Style style) {
        instance.style = style;
    }

    public static void injectPrimaryColor(PasswordPresenter instance,
                                          PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }
}
