/*
 * Assigns the style, strings and primary color fields of an existing ScheduleActivityVM. An
 * injector built from three providers resolves each one on every injectMembers call. The static
 * inject methods perform the bare field writes, and ThemedComponentFactory calls them too, so both
 * injection paths set the fields the same way.
 */
package app.di.injection;

import com.renvolia.templateapp.viewmodel.activity.schedule.ScheduleActivityVM;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.MembersInjector;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThemedComponentMembersInjector implements MembersInjector<ScheduleActivityVM> {
  private final Provider<Styles.Style> stylesProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ThemedComponentMembersInjector(Provider<Styles.Style> stylesProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.stylesProvider = stylesProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public void injectMembers(ScheduleActivityVM instance) {
    // Fields are filled in style, strings, color order; if a provider throws, the fields after it
    // stay untouched.
    injectStyle(instance, stylesProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  // Returns the MembersInjector interface type, so callers do not depend on this class.
  public static MembersInjector<ScheduleActivityVM> create(
      Provider<Styles.Style> stylesProvider, Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ThemedComponentMembersInjector(stylesProvider, stringsProvider, primaryColorProvider);
  }

  // Stores the argument as given, null included, replacing any earlier value.
  public static void injectPrimaryColor(ScheduleActivityVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(ScheduleActivityVM instance,
      Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(ScheduleActivityVM instance, Styles.Style style) {
    instance.style = style;
  }
}
