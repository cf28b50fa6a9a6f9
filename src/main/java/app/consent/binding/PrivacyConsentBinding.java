/*
 * Declares the typed binding for the fragment_privacy_policy layout. It exposes nine views as
 * final fields: a header image, a location icon, five text views and two link views. It holds a
 * bindable LegalLinksViewModel in mViewModel. The shorter inflate and bind overloads supply
 * DataBindingUtil's default component and delegate to the longer ones, which pass the layout id to
 * ViewDataBinding.inflateInternal or to the base bind call. setViewModel is abstract, so a
 * concrete subclass decides how the model is stored and when views rebind; getViewModel only
 * returns mViewModel.
 */
package app.consent.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;

import app.hilt.themed.LegalLinksViewModel;
import ui.ids.LayoutIds;

public abstract class PrivacyConsentBinding extends ViewDataBinding {
	@NonNull
	public final ImageView imgVwHeader;
	@NonNull
	public final AIMImageView imgVwLocationIcon;
	@NonNull
	public final AimTextView txtVwContentAccept;
	@NonNull
	public final AimTextView txtVwContentLocation;
	@NonNull
	public final AimTextView txtVwHeadingContent;
	@NonNull
	public final AimTextView txtVwHeadingData;
	@NonNull
	public final AimTextView txtVwHeadingLocation;
	/**
	 * Both link views are held as plain View, unlike the typed text views above, so any text or
	 * image behaviour needs a cast.
	 */
	@NonNull
	public final View txtVwPrivacyLink;
	@NonNull
	public final View txtVwTermsOfUseLink;
	/**
	 * Returned by getViewModel; it is null until something assigns it.
	 */
	@Bindable
	protected LegalLinksViewModel mViewModel;

	protected PrivacyConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView imgVwHeader, AIMImageView imgVwLocationIcon, AimTextView txtVwContentAccept,
			AimTextView txtVwContentLocation, AimTextView txtVwHeadingContent,
			AimTextView txtVwHeadingData, AimTextView txtVwHeadingLocation, View txtVwPrivacyLink,
			View txtVwTermsOfUseLink) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imgVwHeader = imgVwHeader;
		this.imgVwLocationIcon = imgVwLocationIcon;
		this.txtVwContentAccept = txtVwContentAccept;
		this.txtVwContentLocation = txtVwContentLocation;
		this.txtVwHeadingContent = txtVwHeadingContent;
		this.txtVwHeadingData = txtVwHeadingData;
		this.txtVwHeadingLocation = txtVwHeadingLocation;
		this.txtVwPrivacyLink = txtVwPrivacyLink;
		this.txtVwTermsOfUseLink = txtVwTermsOfUseLink;
	}

	/**
	 * An implementation must store the model in mViewModel for getViewModel to reflect it.
	 */
	public abstract void setViewModel(@Nullable LegalLinksViewModel viewModel);

	@Nullable
	public LegalLinksViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static PrivacyConsentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static PrivacyConsentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PrivacyConsentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// Supplying root with attachToRoot true adds the inflated view to that parent; with false
		// the parent only shapes layout parameters.
		return (PrivacyConsentBinding)ViewDataBinding.<PrivacyConsentBinding>inflateInternal(inflater, LayoutIds.fragment_privacy_policy, root, attachToRoot, bindingComponent);
	}

	@Deprecated
	@NonNull
	public static PrivacyConsentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// Inflates detached, with a null parent and attachToRoot false, so the caller must attach
		// the root view itself.
		return (PrivacyConsentBinding)ViewDataBinding.<PrivacyConsentBinding>inflateInternal(inflater, LayoutIds.fragment_privacy_policy, null, false, bindingComponent);
	}

	public static PrivacyConsentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PrivacyConsentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Expects a view inflated from fragment_privacy_policy; the cast assumes the base call
		// produced this binding type.
		return (PrivacyConsentBinding)bind(bindingComponent, view, LayoutIds.fragment_privacy_policy);
	}
}
