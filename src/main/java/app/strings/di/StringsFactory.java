/*
 * Produces Video1VM instances. get() builds one with the no-arg constructor, then sets its strings
 * field from a fresh provider lookup through StringsMembersInjector.injectStrings before returning
 * it. create() simply wraps the constructor.
 */
package app.strings.di;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;
import dagger.internal.Provider;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM;

public final class StringsFactory implements Factory<Video1VM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public StringsFactory(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public Video1VM get() {
    Video1VM instance = newInstance();
    StringsMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static StringsFactory create(Provider<Languages.Language.Strings> stringsProvider) {
    return new StringsFactory(stringsProvider);
  }

  public static Video1VM newInstance() {
    return new Video1VM();
  }
}
