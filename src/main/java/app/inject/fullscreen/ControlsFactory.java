/*
 * Builds a fresh ScheduleDayViewModel on each get() and sets only its style. The style is taken
 * from the provider once per call through ControlsMembersInjector.injectStyle.
 */
package app.inject.fullscreen;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ControlsFactory implements Factory<ScheduleDayViewModel> {
  private final Provider<Styles.Style> style;

  public ControlsFactory(Provider<Styles.Style> style) {
    this.style = style;
  }

  public static ControlsFactory create(Provider<Styles.Style> style) {
    return new ControlsFactory(style);
  }

  /**
   * Leaves style unset, so a caller using this alone must inject it afterwards.
   */
  public static ScheduleDayViewModel newInstance() {
    return new ScheduleDayViewModel();
  }

  @Override
  public ScheduleDayViewModel get() {
    ScheduleDayViewModel instance = newInstance();
    ControlsMembersInjector.injectStyle(instance, style.get());
    return instance;
  }
}
