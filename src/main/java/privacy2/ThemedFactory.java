/*
 * Builds PrivacyControlCenterViewModel instances with their theme-related fields filled in. get()
 * creates a bare instance through newInstance(), reads the strings, style and primary color from
 * three providers, and passes each value to the static setters in ThemedMembersInjector. Each
 * provider is queried again on every get() call.
 */
package privacy2;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThemedFactory implements Factory<PrivacyControlCenterViewModel> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ThemedFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public PrivacyControlCenterViewModel get() {
    // The instance must exist first because the setters assign its fields directly.
    PrivacyControlCenterViewModel instance = newInstance();
    ThemedMembersInjector.injectStrings(instance, stringsProvider.get());
    ThemedMembersInjector.injectStyle(instance, styleProvider.get());
    ThemedMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static ThemedFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new ThemedFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Uses only the no-argument constructor; the injected fields stay unset until get() or an
   * injector fills them.
   */
  public static PrivacyControlCenterViewModel newInstance() {
    return new PrivacyControlCenterViewModel();
  }
}
