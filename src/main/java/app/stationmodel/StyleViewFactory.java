/*
 * Builds a StationsViewModel for Dagger in two steps: newInstance runs the no-argument
 * constructor, then get fills the style field through StyleMembersInjector.injectStyle.
 */
package app.stationmodel;

import com.renvolia.templateapp.core.styles.Styles.Style;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StyleViewFactory implements Factory<StationsViewModel> {
    private final Provider<Style> styleProvider;

    public StyleViewFactory(Provider<Style> styleProvider) {
        this.styleProvider = styleProvider;
    }

    public static StyleViewFactory create(Provider<Style> styleProvider) {
        return new StyleViewFactory(styleProvider);
    }

    public static StationsViewModel newInstance() {
        return new StationsViewModel();
    }

    @Override
    public StationsViewModel get() {
        // The constructor runs before style is assigned, so it cannot read that field.
        final StationsViewModel instance = newInstance();
        StyleMembersInjector.injectStyle(instance, styleProvider.get());
        return instance;
    }
}
