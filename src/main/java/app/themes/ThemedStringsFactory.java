/*
 * Produces populated Tracks1VM objects. get constructs one through newInstance, then sets its
 * strings, style, primary color and hero icon color by calling ThemedMembersInjector's static
 * setters with values from the four providers, in the same order that
 * ThemedMembersInjector.injectMembers uses.
 */
package app.themes;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.HeroIconColor;
import app.color.PrimaryColor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM;

public final class ThemedStringsFactory implements Factory<Tracks1VM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<HeroIconColor> heroIconColorProvider;

  public ThemedStringsFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
  }

  @Override
  public Tracks1VM get() {
    // No view model is cached: each get builds a new one and asks every provider again.
    Tracks1VM instance = newInstance();
    ThemedMembersInjector.injectStrings(instance, stringsProvider.get());
    ThemedMembersInjector.injectStyle(instance, styleProvider.get());
    ThemedMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    ThemedMembersInjector.injectHeroIconColor(instance, heroIconColorProvider.get());
    return instance;
  }

  /**
   * Static route that does the same as calling the constructor with these four providers.
   */
  public static ThemedStringsFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider) {
    return new ThemedStringsFactory(stringsProvider, styleProvider, primaryColorProvider, heroIconColorProvider);
  }

  /**
   * Returns a view model with none of the four fields set.
   */
  public static Tracks1VM newInstance() {
    return new Tracks1VM();
  }
}
