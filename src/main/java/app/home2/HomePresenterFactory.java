/*
 * Builds HomePresenter objects. Each one is made with the no-argument constructor, and then its
 * strings, style and primary color fields are filled through the static setters of
 * HomePresenterMembersInjector. The three providers are stored once at construction. Each get()
 * call reads every provider once, so a presenter receives whatever the providers return at that
 * moment.
 */
package app.home2;

import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final Provider<Strings> stringsProvider;

  private final Provider<Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public HomePresenterFactory(
      Provider<Strings> stringsProvider,
      Provider<Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider
  ) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Does the same as the constructor and only passes the three providers through.
   */
  public static HomePresenterFactory create(
      Provider<Strings> stringsProvider,
      Provider<Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider
  ) {
    return new HomePresenterFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Returns a bare presenter whose strings, style and primary color stay unset until the setters
   * run.
   */
  public static HomePresenter newInstance() {
    return new HomePresenter();
  }

  @Override
  public HomePresenter get() {
    HomePresenter instance = newInstance();
    // Order matches injectMembers in HomePresenterMembersInjector: strings, then style, then primary
    // color.
    HomePresenterMembersInjector.injectStrings(instance, stringsProvider.get());
    HomePresenterMembersInjector.injectStyle(instance, styleProvider.get());
    HomePresenterMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
