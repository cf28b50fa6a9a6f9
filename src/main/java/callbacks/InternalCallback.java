package callbacks;

import functions.Provider;

import kotlin.y_2;

/**
 * Forwards an invocation to its host, passing the index this callback was created with.
 */
public final class InternalCallback implements Provider {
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
    public y_2 invoke() {
        return host._internalCallbackInvoke(index);
    }

    /** Interface to be implemented by callback holders */
    public interface CallbackHost {
        y_2 _internalCallbackInvoke(int trackerId);
    }
}
