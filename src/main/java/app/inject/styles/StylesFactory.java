/*
 * Creates OtherAppsViewModel instances and sets their style from one provider, using
 * StylesMembersInjector.injectStyle for the field write.
 */
package app.inject.styles;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StylesFactory implements Factory<OtherAppsViewModel> {
    private final Provider<Styles.Style> styleProvider;

    public StylesFactory (Provider<Styles.Style> styleProvider) {
        this.styleProvider = styleProvider;
    }

    public static StylesFactory create (Provider<Styles.Style> styleProvider) {
        return new StylesFactory(styleProvider);
    }

    public static OtherAppsViewModel newInstance() {
        return new OtherAppsViewModel();
    }

    @Override
    public OtherAppsViewModel get() {
        // The provider is asked on every get(), so each view model gets whatever style it returns
        // at that moment.
        OtherAppsViewModel vm = newInstance();
        StylesMembersInjector.injectStyle(vm, styleProvider.get());
        return vm;
    }
}
