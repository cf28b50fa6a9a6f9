/*
 * Builds a new AlarmViewModel on each get() call and fills its style, strings and primary colour
 * from three providers. It does this through the static setters of StringsColorMembersInjector, so
 * both classes write the same fields.
 */
package app.alarm;

import alarm.AlarmViewModel;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StringsColorFactory implements Factory<AlarmViewModel> {
  private final Provider<Styles.Style> style;

  private final Provider<Languages.Language.Strings> strings;

  private final Provider<PrimaryColor> primaryColor;

  public StringsColorFactory(Provider<Styles.Style> style,
      Provider<Languages.Language.Strings> strings, Provider<PrimaryColor> primaryColor) {
    this.style = style;
    this.strings = strings;
    this.primaryColor = primaryColor;
  }

  public static StringsColorFactory create(Provider<Styles.Style> style,
      Provider<Languages.Language.Strings> strings, Provider<PrimaryColor> primaryColor) {
    return new StringsColorFactory(style, strings, primaryColor);
  }

  /**
   * Uses only the no-argument constructor, so the three fields stay unset until get() or an
   * injector fills them.
   */
  public static AlarmViewModel newInstance() {
    return new AlarmViewModel();
  }

  @Override
  public AlarmViewModel get() {
    // Each provider is asked once per call, in the order style, strings, colour. If one throws,
    // the half-built instance is dropped and never returned.
    AlarmViewModel instance = newInstance();
    StringsColorMembersInjector.injectStyle(instance, style.get());
    StringsColorMembersInjector.injectStrings(instance, strings.get());
    StringsColorMembersInjector.injectPrimaryColor(instance, primaryColor.get());
    return instance;
  }
}
