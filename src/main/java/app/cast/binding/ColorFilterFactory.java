/*
 * Wraps construction of a BlendModeColorFilter from a color int and a blend mode.
 */
package app.cast.binding;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class ColorFilterFactory {

  public static BlendModeColorFilter createBlendColorFilter(int color, BlendMode mode) {
    return new BlendModeColorFilter(color, mode);
  }
}
