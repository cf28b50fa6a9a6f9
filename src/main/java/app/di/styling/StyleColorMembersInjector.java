/*
 * Sets style and primaryColor on a PreferenceViewModel that already exists. injectMembers fetches
 * both values from the providers held in fields. The static injectStyle and injectPrimaryColor
 * take ready values, and StyleColorFactory calls them after constructing an instance.
 */
package app.di.styling;

import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StyleColorMembersInjector implements MembersInjector<PreferenceViewModel> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StyleColorMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<PreferenceViewModel> create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new StyleColorMembersInjector(styleProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(PreferenceViewModel instance) {
    // Each call queries both providers again and overwrites the fields, style first.
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  public static void injectStyle(PreferenceViewModel instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * Stores the given PrimaryColor as passed, replacing any earlier one.
   */
  public static void injectPrimaryColor(PreferenceViewModel instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
