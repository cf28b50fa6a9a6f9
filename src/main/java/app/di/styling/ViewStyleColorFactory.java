/*
 * Produces StyledViewTarget objects. get() constructs one with no arguments, fetches a style and a
 * PrimaryColor from the stored providers, and writes them through ViewStyleColorMembersInjector's
 * static setters. Factory-built and member-injected targets therefore share the same assignments.
 */
package app.di.styling;

import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ViewStyleColorFactory implements Factory<StyledViewTarget> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ViewStyleColorFactory(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public StyledViewTarget get() {
    StyledViewTarget instance = newInstance();
    // Style is set before the primary color. If the style provider throws, primaryColor is never
    // fetched and no instance is returned.
    ViewStyleColorMembersInjector.injectStyle(instance, styleProvider.get());
    ViewStyleColorMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static ViewStyleColorFactory create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ViewStyleColorFactory(styleProvider, primaryColorProvider);
  }

  public static StyledViewTarget newInstance() {
    return new StyledViewTarget();
  }
}
