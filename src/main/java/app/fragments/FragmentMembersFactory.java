/*
 * Builds HomePresenter objects. get constructs a new presenter through newInstance, then assigns
 * its strings, style and primary color by calling the static setters of FragmentMembersInjector
 * with one value drawn from each of the three providers.
 */
package app.fragments;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FragmentMembersFactory implements Factory<HomePresenter> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public FragmentMembersFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public HomePresenter get() {
    // No presenter is cached: each call builds a new one and asks every provider again, in the
    // same order that FragmentMembersInjector.injectMembers uses.
    HomePresenter instance = newInstance();
    FragmentMembersInjector.injectStrings(instance, stringsProvider.get());
    FragmentMembersInjector.injectStyle(instance, styleProvider.get());
    FragmentMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static FragmentMembersFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new FragmentMembersFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Returns a presenter with none of the three fields set, so a caller using it directly must
   * inject them.
   */
  public static HomePresenter newInstance() {
    return new HomePresenter();
  }
}
