/*
 * Fills style, strings and primary colour on an AlarmViewModel that already exists, pulling each
 * value from its provider on every injectMembers call. Each static inject method writes one field,
 * and StringsColorFactory.get also calls them, so both paths set the same three fields.
 */
package app.alarm;

import alarm.AlarmViewModel;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Provider;
import dagger.MembersInjector;

public final class StringsColorMembersInjector implements MembersInjector<AlarmViewModel> {
  private final Provider<Styles.Style> style;

  private final Provider<Languages.Language.Strings> strings;

  private final Provider<PrimaryColor> primaryColor;

  public StringsColorMembersInjector(Provider<Styles.Style> style,
      Provider<Languages.Language.Strings> strings, Provider<PrimaryColor> primaryColor) {
    this.style = style;
    this.strings = strings;
    this.primaryColor = primaryColor;
  }

  public static MembersInjector<AlarmViewModel> create(Provider<Styles.Style> style,
      Provider<Languages.Language.Strings> strings, Provider<PrimaryColor> primaryColor) {
    return new StringsColorMembersInjector(style, strings, primaryColor);
  }

  /**
   * Writes the field directly, so AlarmViewModel, which is in another package, must keep
   * primaryColor public; the value is not checked.
   */
  public static void injectPrimaryColor(AlarmViewModel instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(AlarmViewModel instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(AlarmViewModel instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(AlarmViewModel instance) {
    // Overwrites any earlier values. If a later provider throws, the fields set before it stay
    // changed on the instance.
    injectStyle(instance, style.get());
    injectStrings(instance, strings.get());
    injectPrimaryColor(instance, primaryColor.get());
  }
}
