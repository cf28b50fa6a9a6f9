/*
 * Dagger factory that creates an OnDemandToolbarViewVM with its no-arg constructor and sets its
 * strings field through StringsHolderMembersInjector, calling the strings provider again on every
 * get().
 */
package app.strings.inject;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;
import dagger.internal.Provider;
import com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar.OnDemandToolbarViewVM;

public final class StringsHolderFactory implements Factory<OnDemandToolbarViewVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public StringsHolderFactory(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  public static StringsHolderFactory create(Provider<Languages.Language.Strings> stringsProvider) {
    return new StringsHolderFactory(stringsProvider);
  }

  /**
   * Returns the view model with strings not yet injected; get() is the path that injects it.
   */
  public static OnDemandToolbarViewVM newInstance() {
    return new OnDemandToolbarViewVM();
  }

  @Override
  public OnDemandToolbarViewVM get() {
    OnDemandToolbarViewVM instance = newInstance();
    StringsHolderMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }
}
