/*
 * Fills the strings, style, primary color and hero icon color fields of an existing Tracks1VM.
 * injectMembers draws one value from each of the four stored providers and passes it to the
 * matching static setter. ThemedStringsFactory calls those same setters after constructing a view
 * model, so both routes write identical fields in identical order.
 */
package app.themes;

import dagger.MembersInjector;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.HeroIconColor;
import app.color.PrimaryColor;

import dagger.internal.Provider;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM;

public final class ThemedMembersInjector implements MembersInjector<Tracks1VM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  /**
   * Supplies the fourth field, the one set here beyond the three that FragmentMembersInjector sets
   * on HomePresenter.
   */
  private final Provider<HeroIconColor> heroIconColorProvider;

  public ThemedMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.heroIconColorProvider = heroIconColorProvider;
  }

  public static MembersInjector<Tracks1VM> create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider,
      Provider<HeroIconColor> heroIconColorProvider) {
    return new ThemedMembersInjector(stringsProvider, styleProvider, primaryColorProvider, heroIconColorProvider);
  }

  @Override
  public void injectMembers(Tracks1VM instance) {
    // Every provider is queried on each call, so reinjecting the same view model replaces all four
    // fields with fresh lookups.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectHeroIconColor(instance, heroIconColorProvider.get());
  }

  /**
   * The setters write the field directly and accept null without any check.
   */
  public static void injectStrings(Tracks1VM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(Tracks1VM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(Tracks1VM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectHeroIconColor(Tracks1VM instance, HeroIconColor heroIconColor) {
    instance.heroIconColor = heroIconColor;
  }
}
