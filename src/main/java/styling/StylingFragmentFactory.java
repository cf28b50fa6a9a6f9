/*
 * Builds OnDemandActivityVM instances with their strings, style and primary colour filled in from
 * three Dagger providers. get creates each object through the no-argument constructor and then
 * sets the fields through the static helpers of StylingFragmentMembersInjector. The static create
 * and newInstance methods let callers build the factory or a bare instance without the providers.
 */
package styling;

import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import app.color.PrimaryColor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM;

public final class StylingFragmentFactory implements Factory<OnDemandActivityVM> {
  private final Provider<Strings> stringsProvider;

  private final Provider<Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StylingFragmentFactory(Provider<Strings> stringsProvider, Provider<Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static StylingFragmentFactory create(Provider<Strings> stringsProvider,
      Provider<Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new StylingFragmentFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Returns a bare instance whose three injected fields are not yet set.
   */
  public static OnDemandActivityVM newInstance() {
    return new OnDemandActivityVM();
  }

  @Override
  public OnDemandActivityVM get() {
    // Each call asks every provider again, so each instance gets whatever the providers yield at
    // that moment, in the order strings, style, then primary colour.
    OnDemandActivityVM instance = newInstance();
    StylingFragmentMembersInjector.injectStrings(instance, stringsProvider.get());
    StylingFragmentMembersInjector.injectStyle(instance, styleProvider.get());
    StylingFragmentMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
