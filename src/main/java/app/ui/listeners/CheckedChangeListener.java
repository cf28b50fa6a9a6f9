/*
 * Adapts a CompoundButton checked-change event into a call on a shared CheckedChangeCallback. It
 * adds the position fixed at construction, so one callback can serve many bound buttons.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    // internal callback interface
    public interface CheckedChangeCallback {
        void _internalCallbackOnCheckedChanged(int position, CompoundButton compoundButton, boolean b);
    }

    final CheckedChangeCallback callback;
    final int position;

    public CheckedChangeListener(CheckedChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    final public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Passes the button and its new checked state through unchanged.
        callback._internalCallbackOnCheckedChanged(position, compoundButton, b);
    }
}
