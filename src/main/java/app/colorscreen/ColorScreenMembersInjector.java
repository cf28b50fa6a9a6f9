package app.colorscreen;

import dagger.internal.Provider;
import app.color.PrimaryColor;

/**
 * Sets only primaryColor; style and strings come through the constructor, not through here.
 */
public final class ColorScreenMembersInjector implements dagger.MembersInjector<ColorScreen> {
  private final Provider<PrimaryColor> primaryColorProvider;

  public ColorScreenMembersInjector(Provider<PrimaryColor> primaryColorProvider) {
    this.primaryColorProvider = primaryColorProvider;
  }

  public static dagger.MembersInjector<ColorScreen> create(Provider<PrimaryColor> primaryColorProvider) {
    return new ColorScreenMembersInjector(primaryColorProvider);
  }

  @Override
  public void injectMembers(ColorScreen instance) {
    // Fetches a fresh value from the provider on every call, so injecting twice replaces the
    // field.
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  public static void injectPrimaryColor(ColorScreen instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
