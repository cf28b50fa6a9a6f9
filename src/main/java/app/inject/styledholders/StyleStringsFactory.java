/*
 * Makes ScheduleEpisodeListItemVM instances. get() calls the no-argument constructor, then sets
 * style and then strings through StyleStringsMembersInjector's static methods, taking each value
 * from its provider.
 */
package app.inject.styledholders;

import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StyleStringsFactory implements Factory<ScheduleEpisodeListItemVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public StyleStringsFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * Nothing is cached here: each call yields a new view model and asks the providers again.
   * Whether style or strings objects are shared depends on how those providers behave.
   */
  @Override
  public ScheduleEpisodeListItemVM get() {
    ScheduleEpisodeListItemVM instance = newInstance();
    StyleStringsMembersInjector.injectStyle(instance, styleProvider.get());
    StyleStringsMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static StyleStringsFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new StyleStringsFactory(styleProvider, stringsProvider);
  }

  public static ScheduleEpisodeListItemVM newInstance() {
    return new ScheduleEpisodeListItemVM();
  }
}
