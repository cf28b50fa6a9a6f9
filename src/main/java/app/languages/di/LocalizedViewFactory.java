/*
 * Builds WebLink1VM objects for Dagger: get() makes one through newInstance() and then sets its
 * strings field via LocalizedViewMembersInjector.injectStrings. The static create and newInstance
 * methods build the factory, or a bare instance without injection, without calling the
 * constructors directly.
 */
package app.languages.di;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;
import dagger.internal.Provider;
import com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1.WebLink1VM;

public final class LocalizedViewFactory implements Factory<WebLink1VM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public LocalizedViewFactory(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public WebLink1VM get() {
    WebLink1VM instance = newInstance();
    LocalizedViewMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }

  public static LocalizedViewFactory create(
      Provider<Languages.Language.Strings> stringsProvider) {
    return new LocalizedViewFactory(stringsProvider);
  }

  public static WebLink1VM newInstance() {
    return new WebLink1VM();
  }
}
