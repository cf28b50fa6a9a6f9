/*
 * Fills the strings, style and primary color fields of an already created
 * PrivacyControlCenterViewModel. An injector built through create() keeps three providers and, in
 * injectMembers, reads each once and passes the value to the matching static setter. The static
 * setters can also be called on their own, as ThemedFactory does. They write the view model's
 * fields directly, so those fields must be reachable from this package.
 */
package privacy2;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Provider;
import dagger.MembersInjector;

public final class ThemedMembersInjector implements MembersInjector<PrivacyControlCenterViewModel> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ThemedMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public void injectMembers(PrivacyControlCenterViewModel instance) {
    // The order is strings, style, then primary color; the setters don't depend on each other, so
    // the order only decides when each provider is queried.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  public static MembersInjector<PrivacyControlCenterViewModel> create(
      Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ThemedMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Plain field assignment; a null argument is stored as is, with no check.
   */
  public static void injectPrimaryColor(PrivacyControlCenterViewModel instance,
      PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(PrivacyControlCenterViewModel instance,
      Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(PrivacyControlCenterViewModel instance, Styles.Style style) {
    instance.style = style;
  }
}
