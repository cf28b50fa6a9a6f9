package app.ui.callbacks;

import kotlin.Unit;

/**
 * Forwards an invocation to the listener together with the id this callback was created for.
 */
public final class IndexedCallbackInvoker implements kotlin.jvm.functions.Function0<Unit> {
  public interface BindingInvokeListener{

    Unit _internalCallbackInvoke(int index);
  }

  final IndexedCallbackInvoker.BindingInvokeListener callback;

  /**
   * Id handed back on every invoke, so one listener can serve many invokers and tell them apart.
   */
  final int index;

  public IndexedCallbackInvoker(IndexedCallbackInvoker.BindingInvokeListener callback, int index) {
    this.callback = callback;
    this.index = index;
  }

  @Override
  public Unit invoke() {
		// Returns whatever the listener returns, unchanged.
		return callback._internalCallbackInvoke(index);
  }
}
