package callbacks;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Forwards an invocation to its host, passing the index this callback was created with.
 */
public final class InternalCallback implements Function0<Unit> {
    final CallbackHost host;
    /**
     * Fixed at construction; lets one host tell apart several callbacks that share the same invoke
     * entry point.
     */
    final int index;

    public InternalCallback(CallbackHost host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        return host._internalCallbackInvoke(index);
    }

    /** Interface to be implemented by callback holders */
    public interface CallbackHost {
        Unit _internalCallbackInvoke(int trackerId);
    }
}
