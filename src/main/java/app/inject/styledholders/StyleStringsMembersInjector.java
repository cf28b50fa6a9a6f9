/*
 * Writes the style and strings fields of a ScheduleEpisodeListItemVM after it is built. The
 * instance keeps one provider per field, and injectMembers reads style first. The static setters
 * do the single assignments and are shared with StyleStringsFactory, which calls them directly
 * instead of creating an injector.
 */
package app.inject.styledholders;

import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StyleStringsMembersInjector implements MembersInjector<ScheduleEpisodeListItemVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public StyleStringsMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public void injectMembers(ScheduleEpisodeListItemVM instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
  }

  public static MembersInjector<ScheduleEpisodeListItemVM> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider) {
    return new StyleStringsMembersInjector(styleProvider, stringsProvider);
  }

  /**
   * Direct assignment with no check; a null style is stored as is.
   */
  public static void injectStyle(ScheduleEpisodeListItemVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(ScheduleEpisodeListItemVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}
