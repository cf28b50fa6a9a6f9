/*
 * Wraps a Kotlin no-argument function so that invoking it calls the shared InvokeCallback with the
 * index fixed at construction and returns the callback's Unit.
 */
package ui.callbacks;

import kotlin.Unit;

public final class IndexedInvoker implements kotlin.jvm.functions.Function0<Unit> {
    final InvokeCallback callback;
    final int index;

    public IndexedInvoker(InvokeCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        return callback._internalCallbackInvoke(index);
    }

    public interface InvokeCallback {
        Unit _internalCallbackInvoke(int index);
    }
}
