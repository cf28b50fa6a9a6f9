/*
 * Sets the strings field of an existing ODListItemVM from the stored provider. injectStrings is
 * the shared static setter that StringsScreenFactory also calls, so creation and later injection
 * assign the field the same way. Repeated injectMembers calls read the provider again and
 * overwrite the field.
 */
package app.player.hilt;

import com.renvolia.templateapp.core.languages.Languages;

import com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StringsScreenMembersInjector implements MembersInjector<ODListItemVM> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  public StringsScreenMembersInjector(Provider<Languages.Language.Strings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<ODListItemVM> create(
      Provider<Languages.Language.Strings> stringsProvider) {
    return new StringsScreenMembersInjector(stringsProvider);
  }

  public static void injectStrings(ODListItemVM instance,
      Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  @Override
  public void injectMembers(ODListItemVM instance) {
    injectStrings(instance, stringsProvider.get());
  }
}
