/*
 * Dagger members injector that writes one Style into the style field of an existing StyledView.
 */
package style.injection;

import com.renvolia.templateapp.core.styles.Styles.Style;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StyleMembersInjector implements MembersInjector<StyledView> {
  private final Provider<Style> styleProvider;

  public StyleMembersInjector(Provider<Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  public static MembersInjector<StyledView> create(Provider<Style> styleProvider) {
    return new StyleMembersInjector(styleProvider);
  }

  @Override
  public void injectMembers(StyledView instance) {
    // Draws a fresh value on every call and overwrites any style set before; the static setter
    // below is also used by StyleFactory.
    injectStyle(instance, styleProvider.get());
  }

  public static void injectStyle(StyledView instance, Style style) {
    instance.style = style;
  }
}
