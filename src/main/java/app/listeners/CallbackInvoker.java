/*
 * Binds a fixed index to a shared callback so it can be passed where a Kotlin Function0 is
 * expected; invoke forwards that index and returns the callback's Unit.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {

    public interface Callback {

        Unit _internalCallbackInvoke(int index);
    }

    public CallbackInvoker(Callback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    final Callback callback;

    final int index;

    @Override
    public Unit invoke() {
        return callback._internalCallbackInvoke(index);
    }
}
