/*
 * Creates ScheduleActivityVM instances for Dagger. get() calls the no-arg constructor, then
 * fetches a style, a strings bundle and a primary color from the three providers and writes each
 * into the view model through ThemedComponentMembersInjector's static setters. Every get() queries
 * the providers again and returns a new instance, so any sharing of values depends on the
 * providers themselves.
 */
package app.di.injection;

import com.renvolia.templateapp.viewmodel.activity.schedule.ScheduleActivityVM;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThemedComponentFactory implements Factory<ScheduleActivityVM> {
  private final Provider<Styles.Style> stylesProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ThemedComponentFactory(Provider<Styles.Style> stylesProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.stylesProvider = stylesProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public ScheduleActivityVM get() {
    // Values go in through field writes after construction, so the view model is complete only
    // once all three injections below have run.
    ScheduleActivityVM instance = newInstance();
    ThemedComponentMembersInjector.injectStyle(instance, stylesProvider.get());
    ThemedComponentMembersInjector.injectStrings(instance, stringsProvider.get());
    ThemedComponentMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static ThemedComponentFactory create(Provider<Styles.Style> stylesProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ThemedComponentFactory(stylesProvider, stringsProvider, primaryColorProvider);
  }

  public static ScheduleActivityVM newInstance() {
    return new ScheduleActivityVM();
  }
}
