/*
 * Dagger members injector that fills the primaryColor field on an existing ColoredStringsView,
 * either from its stored provider via injectMembers or from a given value via the static
 * injectPrimaryColor used by ColoredStringsViewFactory.
 */
package stylecolor;

import app.color.PrimaryColor;

import dagger.MembersInjector;

public final class ColoredStringsViewMembersInjector implements MembersInjector<ColoredStringsView> {
  private final dagger.internal.Provider<PrimaryColor> primaryColorProvider;

  public ColoredStringsViewMembersInjector(dagger.internal.Provider<PrimaryColor> primaryColorProvider) {
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public void injectMembers(ColoredStringsView instance) {
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  public static MembersInjector<ColoredStringsView> create(
      dagger.internal.Provider<PrimaryColor> primaryColorProvider) {
    return new ColoredStringsViewMembersInjector(primaryColorProvider);
  }

  /**
   * Assigns the field directly with no null check, so it overwrites any color already set and
   * requires the field to be accessible from this package.
   */
  public static void injectPrimaryColor(ColoredStringsView instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
