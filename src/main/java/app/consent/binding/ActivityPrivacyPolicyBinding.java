/*
 * Declares the typed binding for the activity_privacy_policy layout. It exposes the negative and
 * positive buttons and the content frame as final fields, and holds a bindable
 * PrivacyPolicyViewModel. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and each bind overload ends in the base bind call; the shorter overloads supply
 * DataBindingUtil's default component. setViewModel is left to subclasses, which must store the
 * value in viewModel for getViewModel to return it.
 */
package app.consent.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.privacy2.PrivacyPolicyViewModel;
import ui.ids.LayoutIds;

public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
	@NonNull
	public final View btnNegative;
	@NonNull
	public final View btnPositive;
	@NonNull
	public final FrameLayout lytContentFrame;
	/**
	 * Bindable so that notifyPropertyChanged with the viewModel attribute id reaches observers; it
	 * stays null until a subclass assigns it.
	 */
	@Bindable
	protected PrivacyPolicyViewModel viewModel;

	/**
	 * Receives views already located by a subclass; _localFieldCount is the number of observable
	 * slots that subclass will register.
	 */
	protected ActivityPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
			View btnNegative, View btnPositive, FrameLayout lytContentFrame) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnNegative = btnNegative;
		this.btnPositive = btnPositive;
		this.lytContentFrame = lytContentFrame;
	}

	public abstract void setViewModel(@Nullable PrivacyPolicyViewModel viewModel);

	@Nullable
	public PrivacyPolicyViewModel getViewModel() {
		return viewModel;
	}

	@NonNull
	public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// The cast relies on this layout id yielding a binding of this type; root and attachToRoot
		// pass straight through to inflation.
		return (ActivityPrivacyPolicyBinding)ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, LayoutIds.activity_privacy_policy, root, attachToRoot, bindingComponent);
	}

	@Deprecated
	@NonNull
	public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		return (ActivityPrivacyPolicyBinding)ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, LayoutIds.activity_privacy_policy, null, false, bindingComponent);
	}

	public static ActivityPrivacyPolicyBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityPrivacyPolicyBinding bind(@NonNull View view,
			@Nullable Object bindingComponent) {
		return (ActivityPrivacyPolicyBinding)bind(bindingComponent, view, LayoutIds.activity_privacy_policy);
	}
}
