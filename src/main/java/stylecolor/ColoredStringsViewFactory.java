/*
 * Dagger factory that builds a ColoredStringsView in two steps: constructor injection with a Style
 * and Strings, then field injection of a PrimaryColor. Each get() creates a new view and pulls a
 * fresh value from all three providers, in the order style, strings, then primary color. The field
 * step reuses ColoredStringsViewMembersInjector.injectPrimaryColor so both injection paths set the
 * field identically.
 */
package stylecolor;

import app.color.PrimaryColor;

import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

public final class ColoredStringsViewFactory implements dagger.internal.Factory<ColoredStringsView> {
  private final dagger.internal.Provider<Style> styleProvider;

  private final dagger.internal.Provider<Strings> stringsProvider;

  private final dagger.internal.Provider<PrimaryColor> primaryColorProvider;

  public ColoredStringsViewFactory(dagger.internal.Provider<Style> styleProvider,
      dagger.internal.Provider<Strings> stringsProvider,
      dagger.internal.Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public ColoredStringsView get() {
    // Constructor arguments come first; the primaryColor field is unset until the next line writes
    // it.
    ColoredStringsView instance = newInstance(styleProvider.get(), stringsProvider.get());
    ColoredStringsViewMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static ColoredStringsViewFactory create(dagger.internal.Provider<Style> styleProvider,
      dagger.internal.Provider<Strings> stringsProvider,
      dagger.internal.Provider<PrimaryColor> primaryColorProvider) {
    return new ColoredStringsViewFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Creates the view without its field dependency; callers using this directly must set
   * primaryColor themselves or through the members injector.
   */
  public static ColoredStringsView newInstance(Style style, Strings strings) {
    return new ColoredStringsView(style, strings);
  }
}
