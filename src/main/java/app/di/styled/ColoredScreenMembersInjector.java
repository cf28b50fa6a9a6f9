package app.di.styled;

import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Assigns style and primaryColor on an existing a_2 from the providers.
 */
public final class ColoredScreenMembersInjector implements MembersInjector<a_2> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ColoredScreenMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<a_2> create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ColoredScreenMembersInjector(styleProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(a_2 instance) {
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * Writes the field directly, so a null value is stored as null.
   */
  public static void injectStyle(a_2 instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(a_2 instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
