/*
 * Injects strings, style and primaryColor into a presenter that already exists. It can do this
 * through injectMembers with its stored providers, or through the static setters that
 * ViewModelFactory also calls. The setters assign the presenter's fields directly.
 */
package app.velmenex;

import app.color.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import dagger.internal.Provider;
import dagger.MembersInjector;

/**
 * Sets strings, style and primaryColor directly on an existing VelmeNexPresenter. Those fields
 * must be reachable from this package.
 */
public final class ViewModelMembersInjector implements MembersInjector<VelmeNexPresenter> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ViewModelMembersInjector(
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<VelmeNexPresenter> create(
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ViewModelMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  public static void injectPrimaryColor(
      VelmeNexPresenter instance, PrimaryColor primaryColor) {
    // This is a plain field assignment with no null check, and it overwrites any earlier value.
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(VelmeNexPresenter instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(VelmeNexPresenter instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(VelmeNexPresenter instance) {
    // Each call fetches a fresh value from every provider, so injecting twice replaces all three
    // fields with the providers' latest results.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }
}
