/*
 * Sets the style field of an existing StationsViewModel. injectMembers reads the provider once and
 * passes the value to the static injectStyle, which StyleFactory also calls right after
 * construction. The field is overwritten with whatever is passed, including null.
 */
package app.stations;

import com.renvolia.templateapp.core.styles.Styles;

@SuppressWarnings("all")
public final class StyleMembersInjector implements dagger.MembersInjector<StationsViewModel> {
  private final dagger.internal.Provider<Styles.Style> styleProvider;

  public StyleMembersInjector(dagger.internal.Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public void injectMembers(StationsViewModel instance) {
    injectStyle(instance, styleProvider.get());
  }

  public static dagger.MembersInjector<StationsViewModel> create(
      dagger.internal.Provider<Styles.Style> styleProvider) {
    return new StyleMembersInjector(styleProvider);
  }

  public static void injectStyle(StationsViewModel instance, Styles.Style style) {
    instance.style = style;
  }
}
