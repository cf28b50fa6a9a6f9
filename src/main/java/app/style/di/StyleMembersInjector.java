/*
 * Writes the style and primary colour fields of an existing HomeViewModel. injectMembers() takes
 * one value from each stored provider per call and passes it to the static setters. StyleFactory
 * reuses those setters right after construction, so both paths assign the fields identically.
 */
package app.style.di;

import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StyleMembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StyleMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<HomeViewModel> create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new StyleMembersInjector(styleProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // Order matters only if the providers have side effects: style is always fetched and set
    // before the primary colour.
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  public static void injectStyle(HomeViewModel instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(HomeViewModel instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
