/*
 * Creates CategoryRowVM with its no-argument constructor, then sets style followed by primary
 * color through ColoredScreenMembersInjector's static setters. Each get reads both providers once.
 * No strings field is injected, so these two fields are the only ones filled.
 */
package app.di.styled;

import com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM;

import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds CategoryRowVM and sets its style and primary color from the providers on each get.
 */
public final class ColoredScreenFactory implements Factory<CategoryRowVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ColoredScreenFactory(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public CategoryRowVM get() {
    // Each call yields a separate view model; whether style or color objects are shared depends on
    // the providers.
    CategoryRowVM instance = newInstance();
    ColoredScreenMembersInjector.injectStyle(instance, styleProvider.get());
    ColoredScreenMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static ColoredScreenFactory create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ColoredScreenFactory(styleProvider, primaryColorProvider);
  }

  /**
   * Returns the view model with style and primaryColor still unset.
   */
  public static CategoryRowVM newInstance() {
    return new CategoryRowVM();
  }
}
