package app.hilt.stylepresets;

import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.web.WebItemVM;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * A {@link MembersInjector} for {@link app.hilt.stylepresets.WebItemViewModel}.
 */
public final class StylePresetsMembersInjector implements MembersInjector<WebItemVM> {

  private final Provider<Styles.Style> styleProvider;
  private final Provider<Languages.Language.Strings> stringsProvider;
  private final Provider<PrimaryColor> primaryColorProvider;

  /**
   * @param styleProvider The {@link #styleProvider} value to be used by {@link #injectMembers}
   * @param stringsProvider The {@link #stringsProvider} value to be used by {@link #injectMembers}
   * @param primaryColorProvider The {@link #primaryColorProvider} value to be used by {@link #injectMembers}
   */
  public StylePresetsMembersInjector(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Overwrites all three fields with newly fetched values on each call.
   */
  @Override
  public void injectMembers(WebItemVM fragment) {
    injectStyle(fragment, styleProvider.get());
    injectStrings(fragment, stringsProvider.get());
    injectPrimaryColor(fragment, primaryColorProvider.get());
  }

  /**
   * @param styleProvider An implementation of the dependency that should be injected
   * @param stringsProvider An implementation of the dependency that should be injected
   * @param primaryColorProvider An implementation of the dependency that should be injected
   */
  public static MembersInjector<WebItemVM> create(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new app.hilt.stylepresets.StylePresetsMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * @param instance An implementation of the object that should be injected
   * @param primaryColor An implementation of the dependency that should be injected
   */
  public static void injectPrimaryColor(WebItemVM instance, PrimaryColor primaryColor) {
    // Direct field assignment; the field must be accessible from this package.
    instance.primaryColor = primaryColor;
  }

  /**
   * @param instance An implementation of the object that should be injected
   * @param strings An implementation of the dependency that should be injected
   */
  public static void injectStrings(WebItemVM instance, Languages.Language.Strings strings) {
    // Direct assignment with no null check.
    instance.strings = strings;
  }

  /**
   * @param instance An implementation of the object that should be injected
   * @param style An implementation of the dependency that should be injected
   */
  public static void injectStyle(WebItemVM instance, Styles.Style style) {
    // Direct assignment with no null check.
    instance.style = style;
  }
}
