/*
 * Creates RenviVoViewModel instances. get() builds one with the no-argument constructor, then sets
 * its style and primary color through StyledScreenMembersInjector's static setters. It reads each
 * stored provider once per call. No other field of the view model is touched here.
 */
package renvivo;

import com.renvolia.templateapp.core.styles.Styles.Style;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a RenviVoViewModel and fills only style and primaryColor; unlike the home presenter
 * it gets no strings.
 */
public final class StyledScreenFactory implements Factory<RenviVoViewModel> {
  private final Provider<Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StyledScreenFactory(
      Provider<Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider
  ) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static StyledScreenFactory create(
      Provider<Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider
  ) {
    return new StyledScreenFactory(styleProvider, primaryColorProvider);
  }

  /**
   * Returns a view model whose style and primaryColor are still unset.
   */
  public static RenviVoViewModel newInstance() {
    return new RenviVoViewModel();
  }

  @Override
  public RenviVoViewModel get() {
    RenviVoViewModel instance = newInstance();
    // Style is set before primary color, the same order that injectMembers in
    // StyledScreenMembersInjector uses.
    StyledScreenMembersInjector.injectStyle(instance, styleProvider.get());
    StyledScreenMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
