package app.view2;

import android.view.View;

/**
 * Click listener that forwards clicks to a callback together with a fixed id.
 */
public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Not null-checked here, so a null callback only fails with a NullPointerException at the
     * first click, not at construction.
     */
    final ClickCallback callback;
    /**
     * Captured once and never changed, so every click reports the same position even if the item
     * it was built for has since moved.
     */
    final int position;

    public IndexedClickListener(final ClickCallback callback, final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // Passes the view that was clicked, so one callback can serve many listeners and tell them
        // apart by position and view.
        callback._internalCallbackOnClick(position, view);
    }


    /**
     * The same callback instance may be shared by many listeners, each with its own position.
     */
    public interface ClickCallback {
        void _internalCallbackOnClick(final int position, final View view);
    }
}
