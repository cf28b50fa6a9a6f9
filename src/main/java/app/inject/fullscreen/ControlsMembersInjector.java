/*
 * Sets the style field on an existing ScheduleDayViewModel, reading a fresh value from the
 * provider each time injectMembers runs. ControlsFactory reuses the static setter.
 */
package app.inject.fullscreen;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class ControlsMembersInjector implements MembersInjector<ScheduleDayViewModel> {
  private final Provider<Styles.Style> style;

  public ControlsMembersInjector(Provider<Styles.Style> style) {
    this.style = style;
  }

  public static MembersInjector<ScheduleDayViewModel> create(Provider<Styles.Style> style) {
    return new ControlsMembersInjector(style);
  }

  /**
   * Writes the field directly, which needs style to be visible within this package; repeat calls
   * overwrite the previous value.
   */
  public static void injectStyle(ScheduleDayViewModel instance, Styles.Style style) {
    instance.style = style;
  }

  @Override
  public void injectMembers(ScheduleDayViewModel instance) {
    injectStyle(instance, style.get());
  }
}
