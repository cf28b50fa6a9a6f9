package ui.callbacks;

import kotlin.y_2;

/**
 * Adapts a shared InvokeCallback to a no-argument invoke() by fixing the index at construction, so
 * one callback can serve many slots.
 */
public final class IndexedInvoker implements functions.Provider {
    final InvokeCallback callback;
    final int index;

    public IndexedInvoker(InvokeCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public y_2 invoke() {
        // Passes the stored index and returns the callback's result as it is.
        return callback._internalCallbackInvoke(index);
    }

    public interface InvokeCallback {
        y_2 _internalCallbackInvoke(int index);
    }
}
