/*
 * Builds a StationsViewModel with its no-argument constructor, then sets its style field through
 * StyleMembersInjector.injectStyle. The provider is queried on every get call, so whether
 * instances share a Style depends on how the provider is scoped.
 */
package app.stations;

import com.renvolia.templateapp.core.styles.Styles;

@SuppressWarnings("all")
public final class StyleFactory implements dagger.internal.Factory<StationsViewModel> {
  private final dagger.internal.Provider<Styles.Style> styleProvider;

  public StyleFactory(dagger.internal.Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public StationsViewModel get() {
    StationsViewModel instance = newInstance();
    StyleMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static StyleFactory create(dagger.internal.Provider<Styles.Style> styleProvider) {
    return new StyleFactory(styleProvider);
  }

  public static StationsViewModel newInstance() {
    return new StationsViewModel();
  }
}
