/*
 * Binds an OtherAppVM to an app grid cell: artwork image, title text, background colour, and a
 * click handler on the inner layout that calls select on the view model. Nothing is observed, so
 * the only triggers are setViewModel (bit 0x1) and invalidateAll (bit 0x2). executeBindings reads
 * the style and app from the view model once per pass and pushes their values to the views. The
 * aspect ratio and click listener are set only on a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;

import app.binding.BindingAdapters;
import com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVM;
import app.ui.listeners.ClickListener;
import app.BR;
import app.binding.images.ImageBindings;
import app.binding.adapters.TextViewBindings;

public class OtherAppsGridCellBinding2 extends OtherAppsGridCellBinding  implements ClickListener.ClickCallback {

    /**
     * No included layouts and no id-only views, so both lookup tables are null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final AIMAspectRatioFrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback5;

    public OtherAppsGridCellBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the aspect-ratio root at 0, the relative layout at 1, the image
        // at 2 and the title at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OtherAppsGridCellBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so no LiveData registration happens and onFieldChange never
        // reports a change.
        super(bindingComponent, root, 0
            , (AIMImageView) bindings[2]
            , (AimTextView) bindings[3]
            );
        this.imgVwArt.setTag(null);
        // Both container views are held here because the parent binding exposes only the image and
        // the title.
        this.mboundView0 = (AIMAspectRatioFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is in mask 0x3 and also gates the constant aspect ratio and click
                // listener, so the first pass sets everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OtherAppVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OtherAppVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x3, so a new view model refreshes image, text and colours
            // while the listener stays attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock keeps changes made during binding for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OtherAppVM viewModel = this.mViewModel;
        String viewModelAppGetImageUrl = null;
        String viewModelAppGetTitle = null;
        Float stylesTrackArtistFontSize = null;
        String stylesPrimaryBackgroundColor = null;
        Styles.Style viewModelStyle = null;
        Startup.Station.App viewModelApp = null;
        String stylesTrackArtistTextColor = null;

        // Style and app are plain reads rather than observed values, so changes inside them appear
        // only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.style
                        viewModelStyle = viewModel.getStyle();
                        // read viewModel.app
                        viewModelApp = viewModel.getApp();
                    }


                    if (viewModelStyle != null) {
                        // read viewModel.style.trackArtistTextColor
                        stylesTrackArtistTextColor = viewModelStyle.getTrackArtistTextColor();
                        // read viewModel.style.primaryBackgroundColor
                        stylesPrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                        // read viewModel.style.trackArtistFontSize
                        stylesTrackArtistFontSize = viewModelStyle.getTrackArtistFontSize();
                    }


                    if (viewModelApp != null) {
                        // read viewModel.app.imageUrl
                        viewModelAppGetImageUrl = viewModelApp.getImageUrl();
                        // read viewModel.app.title
                        viewModelAppGetTitle = viewModelApp.getTitle();
                    }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The constant 1f aspect ratio and the click listener depend on nothing in the view
            // model, so they are applied only on a full pass.
            this.mboundView0.setAspectRatio(1f);
            this.mboundView1.setOnClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the URL is given to the image adapter; a null app passes a null URL.
            ImageBindings.setImageUrl(this.imgVwArt, viewModelAppGetImageUrl, null, null, null, null, null, null, null, null, null);
            BindingAdapters.setBackgroundColor(this.mboundView0, stylesPrimaryBackgroundColor);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelAppGetTitle);
            BindingAdapters.setTextColor(this.txtVwTitle, stylesTrackArtistTextColor);
            TextViewBindings.setTextSizeSP(this.txtVwTitle, stylesTrackArtistFontSize);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        OtherAppVM viewModel = this.mViewModel;

        // A click made while no view model is bound is ignored.
        if (viewModel != null) {
            // viewModel.select()
            viewModel.select();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
