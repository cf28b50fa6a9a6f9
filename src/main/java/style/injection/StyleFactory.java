/*
 * Dagger factory for StyledView: each get constructs a new one and sets its single Style field
 * from the provider through the static setter of StyleMembersInjector.
 */
package style.injection;

import com.renvolia.templateapp.core.styles.Styles.Style;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StyleFactory implements Factory<StyledView> {
  private final Provider<Style> styleProvider;

  public StyleFactory(Provider<Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public StyledView get() {
    StyledView instance = newInstance();
    StyleMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static StyleFactory create(Provider<Style> styleProvider) {
    return new StyleFactory(styleProvider);
  }

  /**
   * Returns an instance whose style field is not written here.
   */
  public static StyledView newInstance() {
    return new StyledView();
  }
}
