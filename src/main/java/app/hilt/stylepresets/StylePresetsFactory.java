package app.hilt.stylepresets;

import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.web.WebItemVM;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

/** A creation functor for instances of {@link WebItemViewModel}. */
public final class StylePresetsFactory implements Factory<WebItemVM> {

  private final Provider<Styles.Style> styleProvider;
  private final Provider<Languages.Language.Strings> stringsProvider;
  private final Provider<PrimaryColor> primaryColorProvider;

  /**
   * @param styleProvider The {@link #styleProvider} value to be used by {@link #get}
   * @param stringsProvider The {@link #stringsProvider} value to be used by {@link #get}
   * @param primaryColorProvider The {@link #primaryColorProvider} value to be used by {@link #get}
   */
  public StylePresetsFactory(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public WebItemVM get() {
    // Fields are filled after construction in order style, strings, primary color.
    WebItemVM instance = newInstance();
    StylePresetsMembersInjector.injectStyle(instance, styleProvider.get());
    StylePresetsMembersInjector.injectStrings(instance, stringsProvider.get());
    StylePresetsMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  /**
   * @param styleProvider An implementation of the dependency that should be injected
   * @param stringsProvider An implementation of the dependency that should be injected
   * @param primaryColorProvider An implementation of the dependency that should be injected
   * @return The newly generated instance (i.e., provider) of {@link WebItemViewModel}
   */
  public static StylePresetsFactory create(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    // Stores providers only; values are pulled on each get.
    return new StylePresetsFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  /** @return The newly instantiated instance of {@link WebItemViewModel} */
  public static WebItemVM newInstance() {
    // Plain no-argument construction; dependencies are set by field injection.
    return new WebItemVM();
  }
}
