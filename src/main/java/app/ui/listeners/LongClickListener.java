/*
 * Forwards a View long click to a shared LongClickCallback, together with the position fixed at
 * construction.
 */
package app.ui.listeners;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {

    // internal callback interface
    public interface LongClickCallback {
        boolean _internalCallbackOnLongClick(int position, View view);
    }

    final LongClickCallback callback;
    final int position;

    public LongClickListener(LongClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    final public boolean onLongClick(View v) {
        // Returns the callback's answer as is; under Android's contract, true marks the long click
        // as consumed.
        return callback._internalCallbackOnLongClick(position, v);
    }
}
