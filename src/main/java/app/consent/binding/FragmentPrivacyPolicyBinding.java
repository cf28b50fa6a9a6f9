package app.consent.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.hilt.themed.LegalLinksViewModel;
import ui.ids.AttributeIds;
import ui.ids.LayoutIds;

/**
 * Binding for the fragment_privacy_policy layout; its one variable is the screen's view model.
 */
public class FragmentPrivacyPolicyBinding extends ViewDataBinding {
	@Bindable
	protected LegalLinksViewModel viewModel;

	public FragmentPrivacyPolicyBinding(@Nullable Object bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
	}

	public void setViewModel(@Nullable LegalLinksViewModel viewModel) {
		this.viewModel = viewModel;
		notifyPropertyChanged(AttributeIds.viewModel);
		super.requestRebind();
	}

	@Nullable
	public LegalLinksViewModel getViewModel() {
		return viewModel;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		if (AttributeIds.viewModel != variableId) return false;
		setViewModel((LegalLinksViewModel) variable);
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		return false;
	}

	@Override
	public void invalidateAll() {
		requestRebind();
	}

	@Override
	protected void executeBindings() {
	}

	public static FragmentPrivacyPolicyBinding bind(@NonNull View view) {
		return (FragmentPrivacyPolicyBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.fragment_privacy_policy);
	}
}
