/*
 * Wraps the back_to_start layout in a binding whose only input is the startText string, with no
 * view references exposed. Views reach it through bind on an existing view or through inflate.
 * Each overload funnels into the base class with the back_to_start id and uses DataBindingUtil's
 * default component when none is given. A concrete subclass implements setStartText to store the
 * text and schedule the update, while getStartText only reads the field back.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources4.LayoutIds;

public abstract class BackToStartBinding2 extends ViewDataBinding {

	@Bindable
	protected String startText;

	/**
	 * No view fields are passed on, so only the component, the root and the observed-field count
	 * reach the base class.
	 */
	protected BackToStartBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public static BackToStartBinding2 bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static BackToStartBinding2 bind(@NonNull View view, @Nullable Object component) {
		return (BackToStartBinding2) bind(component, view, LayoutIds.back_to_start);
	}

	@NonNull
	public static BackToStartBinding2 inflate(@NonNull LayoutInflater inflater,
											  @Nullable ViewGroup root,
											  boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static BackToStartBinding2 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static BackToStartBinding2 inflate(@NonNull LayoutInflater inflater,
											  @Nullable Object component) {
		return inflateInternal(inflater, LayoutIds.back_to_start, null, false, component);
	}

	@NonNull
	@Deprecated
	public static BackToStartBinding2 inflate(@NonNull LayoutInflater inflater,
											  @Nullable ViewGroup root,
											  boolean attachToRoot,
											  @Nullable Object component) {
		return inflateInternal(inflater, LayoutIds.back_to_start, root, attachToRoot, component);
	}

	public abstract void setStartText(@Nullable String StartText);

	@Nullable
	public String getStartText() {
		return this.startText;
	}
}
