/*
 * Builds ODListItemVM instances for Dagger. get creates one with newInstance and sets its strings
 * through StringsScreenMembersInjector.injectStrings, reading the stored provider once per call.
 */
package app.player.hilt;

import com.renvolia.templateapp.core.languages.Languages;

import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates an {@link OnDemandItemViewModel} and injects its strings.
 */
public final class StringsScreenFactory implements Factory<ODListItemVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public StringsScreenFactory(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  public static StringsScreenFactory create(
      Provider<Languages.Language.Strings> stringsProvider) {
    return new StringsScreenFactory(stringsProvider);
  }

  public static ODListItemVM newInstance() {
    return new ODListItemVM();
  }

  @Override
  public ODListItemVM get() {
    ODListItemVM instance = newInstance();
    // Without this step, the returned view model would keep whatever strings value its constructor
    // gave it.
    StringsScreenMembersInjector.injectStrings(instance, stringsProvider.get());
    return instance;
  }
}
