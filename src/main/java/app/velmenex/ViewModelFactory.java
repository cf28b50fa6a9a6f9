/*
 * Builds VelmeNexPresenter instances by holding three providers and passing each provided value to
 * ViewModelMembersInjector's static setters. Field writes therefore go through one place, whether
 * a presenter comes from here or is injected after it exists.
 */
package app.velmenex;

import app.color.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() builds a new VelmeNexPresenter with its no-arg constructor, then sets its fields.
 * Each provider is called exactly once per instance.
 */
public final class ViewModelFactory implements Factory<VelmeNexPresenter> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ViewModelFactory(
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same three providers.
   */
  public static ViewModelFactory create(
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ViewModelFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * The presenter comes back without injected members, and callers must set strings, style and
   * primaryColor themselves.
   */
  public static VelmeNexPresenter newInstance() {
    return new VelmeNexPresenter();
  }

  @Override
  public VelmeNexPresenter get() {
    VelmeNexPresenter instance = newInstance();
    // Providers are called in the order strings, style, primaryColor. If one throws, the partly
    // filled instance is never returned.
    ViewModelMembersInjector.injectStrings(instance, stringsProvider.get());
    ViewModelMembersInjector.injectStyle(instance, styleProvider.get());
    ViewModelMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
