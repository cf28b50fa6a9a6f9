/*
 * Sets the style field on a StationsViewModel that already exists, for Dagger. Each instance keeps
 * the Provider it is given, and each injectMembers call asks that provider for a Style. It then
 * passes the Style to the static injectStyle, which StyleViewFactory also calls directly.
 */
package app.stationmodel;

import dagger.MembersInjector;

import com.renvolia.templateapp.core.styles.Styles.Style;

import dagger.internal.Provider;

public final class StyleMembersInjector implements MembersInjector<StationsViewModel> {
    private final Provider<Style> styleProvider;

    public StyleMembersInjector(Provider<Style> styleProvider) {
        this.styleProvider = styleProvider;
    }

    public static MembersInjector<StationsViewModel> create(Provider<Style> styleProvider) {
        return new StyleMembersInjector(styleProvider);
    }

    public static void injectStyle(StationsViewModel instance, Style style) {
        instance.style = style;
    }

    @Override
    public void injectMembers(final StationsViewModel instance) {
        injectStyle(instance, styleProvider.get());
    }
}
