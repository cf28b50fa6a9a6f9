/*
 * Sets the strings field of an existing Video1VM. injectMembers() reads the stored provider once
 * per call and delegates to the static injectStrings(). StringsFactory also calls that setter
 * directly after constructing a view model, and the setter assigns whatever value it receives.
 */
package app.strings.di;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.MembersInjector;
import dagger.internal.Provider;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM;

public final class StringsMembersInjector implements MembersInjector<Video1VM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public StringsMembersInjector(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<Video1VM> create(
      Provider<Languages.Language.Strings> stringsProvider) {
    return new StringsMembersInjector(stringsProvider);
  }

  @Override
  public void injectMembers(Video1VM instance) {
    injectStrings(instance, stringsProvider.get());
  }

  public static void injectStrings(Video1VM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}
