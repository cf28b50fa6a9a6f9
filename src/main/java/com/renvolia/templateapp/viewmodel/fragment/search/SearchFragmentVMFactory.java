/*
 * Builds SearchFragmentVM instances for Dagger: get creates a bare instance, then fills style,
 * strings and primary color from the three providers through the members injector's static
 * setters.
 */
package com.renvolia.templateapp.viewmodel.fragment.search;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchFragmentVMFactory implements Factory<SearchFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public SearchFragmentVMFactory(Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Static form of the constructor, taking the providers in the same order.
   */
  public static SearchFragmentVMFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new SearchFragmentVMFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Bare instance with no fields injected; callers must inject before use.
   */
  public static SearchFragmentVM newInstance() {
    return new SearchFragmentVM();
  }

  @Override
  public SearchFragmentVM get() {
    // Each call builds a new ViewModel and asks every provider again, so style, strings and color
    // follow whatever scoping those providers have.
    SearchFragmentVM instance = newInstance();
    SearchFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    SearchFragmentVMMembersInjector.injectStrings(instance, stringsProvider.get());
    SearchFragmentVMMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
