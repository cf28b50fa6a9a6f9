/*
 * Turns a view click into a call on a shared ClickCallback, passing the fixed index so that one
 * callback can serve many listeners.
 */
package ui.callbacks;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    final ClickCallback owner;
    final int index;

    public IndexedClickListener(ClickCallback callback, int index) {
        this.owner = callback;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        owner._internalCallbackOnClick(index, view);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int index, View view);
    }

}
