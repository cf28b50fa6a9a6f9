/*
 * Binds a social profile view model to a layout whose only view is an ImageView. It shows the
 * profile's icon and content description and passes clicks to onSocialProfileSelected. Nothing is
 * observed, so only setViewModel (bit 0x1) and invalidateAll (bit 0x2) mark work. executeBindings
 * takes and clears those bits under the object's lock before updating the image.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.model.socialprofile.SocialProfile;

import callback.ItemClickListener;
import app.resources4.AttrIds;
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.socialprofiles.ContentBeltSocialProfilesVM;

public class SocialProfileBindingImpl extends SocialProfilesBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private final ImageView iconView;
    private long mDirtyFlags;

    public SocialProfileBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Exactly one view is mapped; index 0 is the ImageView that the private constructor keeps
        // as iconView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, SocialProfileBindingImpl.includedLayouts, SocialProfileBindingImpl.viewIdMap));
    }

    private SocialProfileBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // 0 observable slots are reserved, which is why onFieldChange always returns false.
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        (this.iconView = (ImageView) array[0]).setTag(null);
        this.setRootTag(view);
        // The callback id is 1, and _internalCallbackOnClick does not look at it because the icon
        // is the only click source.
        this.clickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // The model is read at click time; a click with no model does nothing.
        final ContentBeltSocialProfilesVM viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onSocialProfileSelected();
        }
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        // The flags are copied and reset under the lock, so a model set during the update stays
        // pending for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ContentBeltSocialProfilesVM viewModel = this.mViewModel;
        // Bits 0x1 and 0x2 both refresh the icon and the description.
        final long n = 0x3L & mDirtyFlags;
        String contentDescription = null;
        // A missing model or profile leaves icon at 0 and contentDescription null, and both are
        // applied as they are.
        int icon = 0;
        if (n != 0L) {
            SocialProfile socialProfile;
            if (viewModel != null) {
                socialProfile = viewModel.getSocialProfile();
            }
            else {
                socialProfile = null;
            }
            if (socialProfile != null) {
                icon = socialProfile.getIcon();
                contentDescription = socialProfile.getContentDescription();
            }
        }
        if (n != 0L) {
            // The description is set only when the build reports SDK level 4 or higher; the icon
            // is set regardless.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(contentDescription);
            }
            this.iconView.setImageResource(icon);
        }
        // Bit 0x2 comes only from invalidateAll, so the listener is attached on full
        // invalidations, not on each model change.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.iconView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed; 0x2 alone passes both masks in
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        if (AttrIds.viewModel == n) {
            this.setViewModel((ContentBeltSocialProfilesVM) o);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final ContentBeltSocialProfilesVM viewModel) {
        // The model is stored before the bit is set, so the scheduled pass reads the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }
}
