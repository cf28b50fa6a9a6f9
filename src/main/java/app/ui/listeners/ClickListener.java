/*
 * Turns a View click into a call on a shared ClickCallback, adding the int position captured at
 * construction so the callback can tell which bound view was clicked.
 */
package app.ui.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    // internal callback interface
    public interface ClickCallback {
        void _internalCallbackOnClick(int position, View view);
    }

    final ClickCallback callback;
    final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    final public void onClick(View v) {
        callback._internalCallbackOnClick(position, v);
    }
}
