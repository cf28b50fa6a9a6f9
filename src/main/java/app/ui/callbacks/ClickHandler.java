package app.ui.callbacks;

import android.view.View;

/**
 * Forwards a click to the listener together with the id this handler was created for.
 */
public final class ClickHandler implements View.OnClickListener {
  public interface BindingClickListener{

    void _internalCallbackOnClick(int index,
                               View callbackArg_0);
  }

  final ClickHandler.BindingClickListener callback;

  final int index;

  public ClickHandler(ClickHandler.BindingClickListener callback, int index) {
    this.callback = callback;
    this.index = index;
  }

  @Override
  public void onClick(View arg0) {
		// The clicked view is passed through as is. The stored id tells a shared listener which
		// handler fired.
		callback._internalCallbackOnClick(index, arg0);
  }
}
