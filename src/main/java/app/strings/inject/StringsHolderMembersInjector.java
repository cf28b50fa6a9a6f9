/*
 * Members injector that writes the strings field of an OnDemandToolbarViewVM directly.
 * injectMembers resolves the held provider each time it runs; the static injectStrings takes a
 * ready value and is the same setter StringsHolderFactory.get uses.
 */
package app.strings.inject;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.MembersInjector;

import dagger.internal.Provider;
import com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar.OnDemandToolbarViewVM;

public final class StringsHolderMembersInjector implements MembersInjector<OnDemandToolbarViewVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public StringsHolderMembersInjector(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<OnDemandToolbarViewVM> create(
      Provider<Languages.Language.Strings> stringsProvider) {
    return new StringsHolderMembersInjector(stringsProvider);
  }

  /**
   * Assigns unconditionally, so null or a second call overwrites the previous value.
   */
  public static void injectStrings(OnDemandToolbarViewVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  @Override
  public void injectMembers(OnDemandToolbarViewVM instance) {
    injectStrings(instance, stringsProvider.get());
  }
}
