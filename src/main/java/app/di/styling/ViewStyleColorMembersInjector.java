/*
 * Fills style and primaryColor on an existing StyledViewTarget. injectMembers draws both values
 * from the providers captured by create or by the constructor. The static injectStyle and
 * injectPrimaryColor accept ready values, and ViewStyleColorFactory uses them right after
 * constructing a target.
 */
package app.di.styling;

import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ViewStyleColorMembersInjector implements MembersInjector<StyledViewTarget> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ViewStyleColorMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<StyledViewTarget> create(Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ViewStyleColorMembersInjector(styleProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(StyledViewTarget instance) {
    // Every call fetches fresh values and overwrites both fields, style first.
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * A direct field write that keeps the value exactly as passed.
   */
  public static void injectStyle(StyledViewTarget instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(StyledViewTarget instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
