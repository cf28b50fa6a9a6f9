/*
 * Fills the strings, style and primaryColor fields of an existing OnDemandActivityVM. Each field
 * is set directly by its own static helper. StylingFragmentFactory calls these helpers right after
 * construction. injectMembers does the same for an instance created elsewhere, taking each value
 * from its provider at call time.
 */
package styling;

import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import app.color.PrimaryColor;

import dagger.internal.Provider;

import dagger.MembersInjector;
import com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM;

public final class StylingFragmentMembersInjector implements MembersInjector<OnDemandActivityVM> {
  private final Provider<Strings> stringsProvider;

  private final Provider<Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StylingFragmentMembersInjector(Provider<Strings> stringsProvider,
      Provider<Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<OnDemandActivityVM> create(Provider<Strings> stringsProvider,
      Provider<Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new StylingFragmentMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Static so that callers holding a value, not a provider, can set the field without an injector
   * instance.
   */
  public static void injectPrimaryColor(OnDemandActivityVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(OnDemandActivityVM instance, Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(OnDemandActivityVM instance, Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(OnDemandActivityVM instance) {
    // Same order as StylingFragmentFactory.get: strings, style, then primary colour. Each provider
    // is queried once per call.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }
}
