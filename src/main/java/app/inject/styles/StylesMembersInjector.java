/*
 * Sets the style field of an existing OtherAppsViewModel from a provider. The static injectStyle
 * does the write, and StylesFactory calls it as well.
 */
package app.inject.styles;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class StylesMembersInjector implements MembersInjector<OtherAppsViewModel> {
    private final Provider<Styles.Style> styleProvider;

    public StylesMembersInjector (Provider<Styles.Style> styleProvider) {
        this.styleProvider = styleProvider;
    }

    public static MembersInjector<OtherAppsViewModel> create (Provider<Styles.Style> styleProvider) {
        return new StylesMembersInjector(styleProvider);
    }

    /**
     * Direct assignment with no null check; a repeat call overwrites the field.
     */
    public static void injectStyle (OtherAppsViewModel is, Styles.Style style) { is.style = style; }

    @Override
    public void injectMembers (OtherAppsViewModel in) {
        injectStyle(in, styleProvider.get());
    }
}
