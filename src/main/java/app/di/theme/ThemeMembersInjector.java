/*
 * Assigns style and primary color into an already created AreaRowVM. injectMembers fetches a fresh
 * value from each provider on every call and routes it through the static setters, which
 * ThemeFactory also calls directly after construction.
 */
package app.di.theme;

import com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM;

import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import dagger.internal.Provider;

public final class ThemeMembersInjector implements dagger.MembersInjector<AreaRowVM> {
    private final Provider<Styles.Style> styleProvider;

    private final Provider<PrimaryColor> primaryColorProvider;

    public ThemeMembersInjector(Provider<Styles.Style> styleProvider,
                                Provider<PrimaryColor> primaryColorProvider) {
        this.styleProvider = styleProvider;
        this.primaryColorProvider = primaryColorProvider;
    }

    @Override
    public void injectMembers(AreaRowVM instance) {
        // Values are fetched per call, not cached in this injector.
        injectStyle(instance, styleProvider.get());
        injectPrimaryColor(instance, primaryColorProvider.get());
    }

    public static dagger.MembersInjector<AreaRowVM> create(
            Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
        return new ThemeMembersInjector(styleProvider, primaryColorProvider);
    }

    /**
     * Plain field write with no null check; shared by injectMembers and ThemeFactory.
     */
    public static void injectStyle(AreaRowVM instance, Styles.Style style) {
        instance.style = style;
    }

    public static void injectPrimaryColor(AreaRowVM instance, PrimaryColor primaryColor) {
        instance.primaryColor = primaryColor;
    }
}
