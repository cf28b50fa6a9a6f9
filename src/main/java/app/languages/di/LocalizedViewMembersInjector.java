/*
 * Fills the strings field of an existing WebLink1VM. injectMembers takes a value from the stored
 * provider on each call and hands it to injectStrings. LocalizedViewFactory also calls
 * injectStrings directly after construction, so both paths write the field the same way.
 */
package app.languages.di;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.MembersInjector;
import dagger.internal.Provider;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1.WebLink1VM;

public final class LocalizedViewMembersInjector implements MembersInjector<WebLink1VM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public LocalizedViewMembersInjector(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<WebLink1VM> create(
      Provider<Languages.Language.Strings> stringsProvider) {
    return new LocalizedViewMembersInjector(stringsProvider);
  }

  @Override
  public void injectMembers(WebLink1VM instance) {
    injectStrings(instance, stringsProvider.get());
  }

  /**
   * Assigns the field as given, with no null check, and overwrites any earlier value.
   */
  public static void injectStrings(WebLink1VM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}
