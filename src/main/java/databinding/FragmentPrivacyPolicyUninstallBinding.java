package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import terms.TermsViewModel;
import ui.ids.AttributeIds;
import ui.ids.LayoutIds;

/**
 * Binding for the fragment_privacy_policy_uninstall layout; its one variable is the screen's view model.
 */
public class FragmentPrivacyPolicyUninstallBinding extends ViewDataBinding {
	@Bindable
	protected TermsViewModel viewModel;

	public FragmentPrivacyPolicyUninstallBinding(@Nullable Object bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
	}

	public void setViewModel(@Nullable TermsViewModel viewModel) {
		this.viewModel = viewModel;
		notifyPropertyChanged(AttributeIds.viewModel);
		super.requestRebind();
	}

	@Nullable
	public TermsViewModel getViewModel() {
		return viewModel;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		if (AttributeIds.viewModel != variableId) return false;
		setViewModel((TermsViewModel) variable);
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

	public static FragmentPrivacyPolicyUninstallBinding bind(@NonNull View view) {
		return (FragmentPrivacyPolicyUninstallBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.fragment_privacy_policy_uninstall);
	}
}
