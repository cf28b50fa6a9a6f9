/*
 * Fills the style, strings and primary color fields of an existing SearchFragmentVM. injectMembers
 * pulls one value from each provider and assigns it through static setters. The factory also calls
 * those setters directly, so both paths set the same fields in the same order.
 */
package com.renvolia.templateapp.viewmodel.fragment.search;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class SearchFragmentVMMembersInjector implements MembersInjector<SearchFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public SearchFragmentVMMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<SearchFragmentVM> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new SearchFragmentVMMembersInjector(styleProvider, stringsProvider, primaryColorProvider
        );
  }

  /**
   * Writes the field directly, so it must be visible to this package on SearchFragmentVM; no null
   * check is made.
   */
  public static void injectPrimaryColor(SearchFragmentVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(SearchFragmentVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(SearchFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }

  /**
   * Overwrites any values already present, so calling it twice replaces all three fields.
   */
  @Override
  public void injectMembers(SearchFragmentVM instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }
}
