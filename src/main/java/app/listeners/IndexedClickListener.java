/*
 * Turns one ClickCallback into a view click listener that remembers an index. Many views can then
 * share one callback and still report which position was clicked, together with the clicked view.
 */
package app.listeners;

public final class IndexedClickListener implements android.view.View.OnClickListener {

    public interface ClickCallback {

        void _internalCallbackOnClick(int index, android.view.View view);
    }

    public IndexedClickListener(ClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    final ClickCallback callback;

    final int index;

    @Override
    public void onClick(android.view.View view) {
        callback._internalCallbackOnClick(index, view);
    }
}
