/*
 * Dagger factory producing VelmeNexPresenter objects by constructing one and then writing its
 * Strings, Style and PrimaryColor fields through the static setters of
 * StringsStyleColorMembersInjector, so the field assignment code lives in one place.
 */
package alarmsettings.factory;

import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import app.color.PrimaryColor;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds an VelmeNexPresenter and fills its three fields; each get() makes a new instance.
 */
public final class StringsStyleColorFactory implements Factory<VelmeNexPresenter> {
  private final Provider<Strings> stringsProvider;

  private final Provider<Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StringsStyleColorFactory(Provider<Strings> stringsProvider,
      Provider<Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public VelmeNexPresenter get() {
    // Pulls one value from each provider per call, in the order strings, style, primary color, so
    // each instance gets whatever each provider returns at that moment.
    VelmeNexPresenter instance = newInstance();
    StringsStyleColorMembersInjector.injectStrings(instance, stringsProvider.get());
    StringsStyleColorMembersInjector.injectStyle(instance, styleProvider.get());
    StringsStyleColorMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static StringsStyleColorFactory create(Provider<Strings> stringsProvider,
      Provider<Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new StringsStyleColorFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Plain construction with none of the three fields written here; callers that need them must go
   * through get or the members injector.
   */
  public static VelmeNexPresenter newInstance() {
    return new VelmeNexPresenter();
  }
}
