/*
 * Fills the strings, style and primary color fields of a HomePresenter. It works either on an
 * existing instance through injectMembers or through static setters shared with
 * HomePresenterFactory. Each setter writes the field directly, so HomePresenter must keep these
 * fields visible within the app.home2 package. injectMembers pulls one value from each stored
 * provider and applies them in a fixed order: strings, then style, then primary color.
 */
package app.home2;

import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import app.color.PrimaryColor;
import dagger.internal.Provider;
import dagger.MembersInjector;

public final class HomePresenterMembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<Strings> stringsProvider;

  private final Provider<Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public HomePresenterMembersInjector(
      Provider<Strings> stringsProvider,
      Provider<Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider
  ) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on that interface and not
   * on this class.
   */
  public static MembersInjector<HomePresenter> create(
      Provider<Strings> stringsProvider,
      Provider<Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider
  ) {
    return new HomePresenterMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Static so HomePresenterFactory can reuse it without a HomePresenterMembersInjector instance; it overwrites
   * any value already in the field.
   */
  public static void injectStrings(HomePresenter instance, Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(HomePresenter instance, Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(HomePresenter instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  /**
   * Calls get() on every provider on each call, so injecting the same presenter twice replaces all
   * three fields with the providers' current results.
   */
  @Override
  public void injectMembers(HomePresenter instance) {
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }
}
