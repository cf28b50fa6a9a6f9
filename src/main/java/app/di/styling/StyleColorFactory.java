/*
 * Produces PreferenceViewModel objects for injection. get() builds a new instance, asks the style
 * provider and then the PrimaryColor provider, and stores each value through
 * StyleColorMembersInjector's static setters. These are the same writes that injector uses for
 * existing objects.
 */
package app.di.styling;

import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StyleColorFactory implements Factory<PreferenceViewModel> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StyleColorFactory(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public PreferenceViewModel get() {
    PreferenceViewModel instance = newInstance();
    // Style is requested before the primary color. An exception from either provider ends get()
    // without returning the instance.
    StyleColorMembersInjector.injectStyle(instance, styleProvider.get());
    StyleColorMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static StyleColorFactory create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new StyleColorFactory(styleProvider, primaryColorProvider);
  }

  public static PreferenceViewModel newInstance() {
    return new PreferenceViewModel();
  }
}
