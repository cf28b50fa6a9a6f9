/*
 * Binds a web list row (art image, title, next indicator and divider) from a
 * WebDetailListItemViewVM, and forwards row clicks to it. The view model is the only input. Its
 * setter sets bit 0x1 and requests a rebind, and executeBindings then reads the item view model,
 * its style and its colour through null-checked steps before writing all the dependent views at
 * once. No observable fields are registered, so changes inside the view model reach the views only
 * when setViewModel or invalidateAll is called again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.IconBindingAdapter;
import app.binding.adapters.TextViewBindings;
import app.binding.BindingAdapters;
import callback.ItemClickListener;
import app.color.PrimaryColor;
import app.binding.images.ImageBindings;
import app.BR;
import app.resources4.ViewIds;
import app.view3.RoundedCornersBindingAdapter;
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailItemViewVM;
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.styles.Styles;

public class WebItemThemeOneBinding2 extends WebItemThemeOneBinding implements ItemClickListener.ItemClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// lytWebRowWrapper is located by its view id and placed at index 6 of the bindings array.
		sViewsWithIds.put(ViewIds.lytWebRowWrapper, 6);
	}

	// views
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final FrameLayout artContainer;
	// listeners
	@Nullable
	private final View.OnClickListener mCallback;
	// dirty flag: 0x1 viewModel, 0x2 full rebind
	private long dirtyFlags = -1;

	public WebItemThemeOneBinding2(@Nullable DataBindingComponent bindingComponent,
								   @NonNull View root) {
		// There are seven slots, 0 to 6: indices 2 to 6 go to superclass views, and 0 and 1 to the
		// root layout and art container kept in this class.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private WebItemThemeOneBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 tells the base class there are no observed fields, which is why onFieldChange can
		// return false for every call.
		super(bindingComponent, root, 0, (AIMImageView) bindings[2]
				, (AIMImageView) bindings[4]
				, (FrameLayout) bindings[5]
				, (LinearLayout) bindings[6]
				, (AimTextView) bindings[3]
		);
		this.imgVwArt.setTag(null);
		this.imgVwNextIndicator.setTag(null);
		this.listDivider.setTag(null);
		// The root layout and art container are not superclass fields, so this class keeps them in
		// order to attach the click listener and the rounded corners.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.artContainer = (FrameLayout) bindings[1];
		this.artContainer.setTag(null);

		this.txtVwTitle.setTag(null);

		setRootTag(root);
		// listeners
		mCallback = new ItemClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x2 alone triggers both tests in executeBindings (0x3 and 0x2), so the first
			// pass writes every view.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			setViewModel((WebDetailListItemViewVM) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable WebDetailListItemViewVM ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// this.dirtyFlags is the field, and the local of the same name holds its snapshot,
			// taken and cleared under the lock, so flags set during binding wait for the next
			// pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		WebDetailListItemViewVM viewModel = this.viewModel;
		WebDetailItemViewVM viewModelItemViewVM = null;
		Styles.Style viewModelItemViewVMStyle = null;
		java.lang.String viewModelItemViewVMTitle = null;
		java.lang.String viewModelItemViewVMImageUrl = null;
		java.lang.Integer viewModelItemViewVMDefaultImageRes = null;
		PrimaryColor viewModelItemViewVMPrimaryColor = null;
		java.lang.String styleListTitleTextColor = null;
		java.lang.Float styleListTitleFontSize = null;
		java.lang.String styleListSeparatorColor = null;
		java.lang.String primaryColorColor = null;

		// All values hang off getItemViewVM(); a null view model or null item leaves them all
		// null, and those nulls are still passed to the views below.
		if ((dirtyFlags & 0x3L) != 0) {
			if (viewModel != null) {
				// read viewModel.itemViewVM
				viewModelItemViewVM = viewModel.getItemViewVM();
			}
			if (viewModelItemViewVM != null) {
				viewModelItemViewVMStyle = viewModelItemViewVM.getStyle();
				viewModelItemViewVMTitle = viewModelItemViewVM.getTitle();
				viewModelItemViewVMImageUrl = viewModelItemViewVM.getImageUrl();
				viewModelItemViewVMDefaultImageRes = viewModelItemViewVM.getDefaultImageRes();
				viewModelItemViewVMPrimaryColor = viewModelItemViewVM.getPrimaryColor();
			}
			if (viewModelItemViewVMStyle != null) {
				styleListTitleTextColor = viewModelItemViewVMStyle.getListTitleTextColor();
				styleListTitleFontSize = viewModelItemViewVMStyle.getListTitleFontSize();
				styleListSeparatorColor = viewModelItemViewVMStyle.getListSeparatorColor();
			}
			if (viewModelItemViewVMPrimaryColor != null) {
				primaryColorColor = viewModelItemViewVMPrimaryColor.getColor();
			}
		}

		if ((dirtyFlags & 0x3L) != 0) {
			// Only the image URL and the default image resource are supplied; the other options
			// are null.
			ImageBindings.setImageUrl(this.imgVwArt, viewModelItemViewVMImageUrl, null, viewModelItemViewVMDefaultImageRes,
					null, null, null, null, null, null, null);
			IconBindingAdapter.setImageIconColor(this.imgVwNextIndicator, primaryColorColor);
			BindingAdapters.setBackgroundColor(this.listDivider, styleListSeparatorColor);
			TextViewBindingAdapter.setText(this.txtVwTitle, viewModelItemViewVMTitle);
			TextViewBindings.setTextSizeSP(this.txtVwTitle, styleListTitleFontSize);
			BindingAdapters.setTextColor(this.txtVwTitle, styleListTitleTextColor);
		}
		// The click listener and the rounded art corners do not depend on the view model, so they
		// are set only on a full rebind.
		if ((dirtyFlags & 0x2L) != 0) {
			this.rootLayout.setOnClickListener(mCallback);
			RoundedCornersBindingAdapter.setRoundedCorners(this.artContainer, true, null, null, null);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		WebDetailListItemViewVM viewModel = this.viewModel;

		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			// The view model is looked up at click time; with none set, the click is ignored.
			viewModel.onSelected();
		}
	}
}
