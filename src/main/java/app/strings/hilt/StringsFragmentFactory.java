/*
 * Builds ContentBeltODItemVM instances for Dagger. get creates one with newInstance, then reads
 * stringsProvider0 and assigns the result through StringsFragmentMembersInjector.injectStrings.
 */
package app.strings.hilt;

import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.ContentBeltODItemVM;

import com.renvolia.templateapp.core.languages.Languages;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a {@link ContentBeltODItemVM} and injects its strings.
 */
public final class StringsFragmentFactory implements Factory<ContentBeltODItemVM> {
  private final Provider<Languages.Language.Strings> stringsProvider0;

  public StringsFragmentFactory(Provider<Languages.Language.Strings> stringsProvider0) {
    this.stringsProvider0 = stringsProvider0;
  }

  public static StringsFragmentFactory create(
      Provider<Languages.Language.Strings> stringsProvider0) {
    return new StringsFragmentFactory(stringsProvider0);
  }

  public static ContentBeltODItemVM newInstance() {
    return new ContentBeltODItemVM();
  }

  @Override
  public ContentBeltODItemVM get() {
    ContentBeltODItemVM instance = newInstance();
    // A fresh value is read from the provider on each get, so every returned instance gets
    // whatever the provider yields at that moment.
    StringsFragmentMembersInjector.injectStrings(instance, stringsProvider0.get());
    return instance;
  }
}
