/*
 * Sets the style and primary color fields of a RenviVoViewModel from two providers. injectMembers
 * reads one value from each provider per call and applies style first, then primary color. The
 * static setters assign the fields directly, so RenviVoViewModel must keep them visible inside the
 * renvivo package. A second injection overwrites both fields.
 */
package renvivo;

import com.renvolia.templateapp.core.styles.Styles.Style;

import app.color.PrimaryColor;
import dagger.internal.Provider;
import dagger.MembersInjector;

/**
 * Fills style and primaryColor on an existing RenviVoViewModel; the static setters are shared
 * with StyledScreenFactory.
 */
public final class StyledScreenMembersInjector implements MembersInjector<RenviVoViewModel> {
  private final Provider<Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StyledScreenMembersInjector(
      Provider<Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider
  ) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Returns the MembersInjector interface type rather than this concrete class.
   */
  public static MembersInjector<RenviVoViewModel> create(
      Provider<Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider
  ) {
    return new StyledScreenMembersInjector(styleProvider, primaryColorProvider);
  }

  public static void injectStyle(RenviVoViewModel instance, Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(RenviVoViewModel instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  @Override
  public void injectMembers(RenviVoViewModel instance) {
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }
}
