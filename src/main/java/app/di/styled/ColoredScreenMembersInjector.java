/*
 * Sets style and primaryColor on a CategoryRowVM that already exists. injectMembers pulls both
 * values from its providers on each call. ColoredScreenFactory bypasses the providers held here
 * and calls the static setters with values it fetched itself.
 */
package app.di.styled;

import com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM;

import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Assigns style and primaryColor on an existing CategoryRowVM from the providers.
 */
public final class ColoredScreenMembersInjector implements MembersInjector<CategoryRowVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ColoredScreenMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<CategoryRowVM> create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ColoredScreenMembersInjector(styleProvider, primaryColorProvider);
  }

  /**
   * Style is written before primary color; calling this again overwrites both with new provider
   * values.
   */
  @Override
  public void injectMembers(CategoryRowVM instance) {
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * Direct assignment; a null style is stored without complaint.
   */
  public static void injectStyle(CategoryRowVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(CategoryRowVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
