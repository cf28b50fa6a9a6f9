package app.resources4;

import com.renvolia.templateapp.R;

/**
 * Animation resource ids, taken from the generated R class.
 */
public final class AnimIds {
    public static final int fade_in = R.anim.fade_in;
    public static final int fade_out = R.anim.fade_out;
}
