package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import almostdone.AlmostDoneViewModel;

/**
 * Binding of fragment_welsazo_almost_done: one variable, viewModel; subclasses implement the
 * setter.
 */
public abstract class AlmostDoneBinding2 extends ViewDataBinding {
  @Bindable
  protected AlmostDoneViewModel viewModel;

  protected AlmostDoneBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AlmostDoneViewModel viewModel);

  @Nullable
  public AlmostDoneViewModel getViewModel() {
    return viewModel;
  }
}
