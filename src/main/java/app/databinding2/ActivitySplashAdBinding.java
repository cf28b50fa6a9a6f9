/*
 * Binds a SplashAdViewModel to the splash advert screen. The advert config and listener go to the
 * advert view, the version LiveData goes to the version text, and the showAdvert LiveData sets the
 * visibility of the advert container. setViewModel and the LiveData callbacks in onFieldChange
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits and
 * re-reads only the values they cover. Bit 0x1 marks a version change, 0x2 a showAdvert change,
 * 0x4 a new view model and 0x8 a full rebind, so the masks 0xc, 0xd and 0xe each add one input bit
 * to the two bits that refresh everything.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.advert.AdvertConfig;
import advert2.AdvertBindings;
import advert2.AdvertListener;
import app.BR;
import app.R;
import app.splash.SplashAdViewModel;

public class ActivitySplashAdBinding extends SplashAdActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        // Maps the progress bar's id to slot 4 of the array that mapBindings fills, which the
        // private constructor then passes to the base class as the ProgressBar.
        sViewIds.put(R.id.progress, 4);
    }
    // views
    @NonNull
    private final com.renvolia.framework.adverts.view.AIMAdView advertView;
    @NonNull
    private final android.widget.RelativeLayout lytAdvertRoot;
    public ActivitySplashAdBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views into a five-element array, slots 0 to 4, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewIds));
    }
    private ActivitySplashAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the version LiveData and slot 1
        // for showAdvert, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.lytRoot.setTag(null);
        this.advertView = (com.renvolia.framework.adverts.view.AIMAdView) bindings[1];
        this.advertView.setTag(null);
        this.lytAdvertRoot = (android.widget.RelativeLayout) bindings[2];
        this.lytAdvertRoot.setTag(null);
        this.txtVersion.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, and replaces the all-ones field initializer
        // with only the full-rebind bit 0x8.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone satisfies masks 0xc, 0xd and 0xe, so
                // every output is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True from any change until the executeBindings pass that clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.viewModel; any other id changes nothing and returns false.
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((SplashAdViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SplashAdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xc, 0xd and 0xe, so a new view model refreshes the advert config,
            // the version text and the advert visibility, and re-registers both LiveData
            // observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for version and 1 for
        // showAdvert; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onVersionChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onShowAdvertChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onVersionChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        // Only the whole-object id BR._all marks the version bit; any other fieldId returns false
        // and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowAdvertChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        // Same rule, but sets 0x2, which only the visibility mask 0xe includes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views are
        // updating sets new bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.version.getValue()
        java.lang.String versionAndroidxLifecycleMutableLiveDataGetValueJavaLangString = null;
        // viewModel.advertListener
        AdvertListener viewModelAdvertListener = null;
        // viewModel.advertConfig
        AdvertConfig viewModelAdvertConfig = null;
        // viewModel
        SplashAdViewModel viewModel = mViewModel;
        // viewModel.showAdvert.getValue() unboxed
        boolean androidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed = false;
        // viewModel.version
        androidx.lifecycle.LiveData<java.lang.String> viewModelVersion = null;
        // viewModel.showAdvert.getValue()
        java.lang.Boolean androidxLifecycleMutableLiveDataGetValueJavaLangBoolean = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.showAdvert.getValue() ? View.GONE : View.VISIBLE
        int androidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxedViewGONEViewVISIBLE = 0;
        // viewModel.showAdvert
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowAdvert = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The advert config and listener come from plain getters, not LiveData, so only the
            // view-model bit and the full-rebind bit can change them.
            if ((dirtyFlags & 0xcL) != 0) {



                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                        // read viewModel.advertConfig
                        viewModelAdvertConfig = viewModel.getAdvertConfig();
                        // read viewModel.advertListener
                        viewModelAdvertListener = viewModel.getAdvertListener();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        // read viewModel.version
                        viewModelVersion = viewModel.getVersion();
                }


                        // Runs even with a null view model and then registers null, so slot 0
                        // always follows the current view model's version LiveData.
                        updateLiveDataRegistration(0, viewModelVersion);


                if (viewModelVersion != null) {
                        // read viewModel.version.getValue()
                        versionAndroidxLifecycleMutableLiveDataGetValueJavaLangString = viewModelVersion.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        // read viewModel.showAdvert
                        viewModelShowAdvert = viewModel.getShowAdvert();
                }


                        updateLiveDataRegistration(1, viewModelShowAdvert);


                if (viewModelShowAdvert != null) {
                        // read viewModel.showAdvert.getValue()
                        androidxLifecycleMutableLiveDataGetValueJavaLangBoolean = viewModelShowAdvert.getValue();
                }


                    // safeUnbox turns a null Boolean into false, so a missing view model or an
                    // unset showAdvert leaves the advert root VISIBLE, and true hides it.
                    androidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleMutableLiveDataGetValueJavaLangBoolean);
            // 0x20 and 0x10 only record in the local copy which branch was taken; nothing below
            // tests them.
            if((dirtyFlags & 0xeL) != 0) {
                if(androidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    // read viewModel.showAdvert.getValue() ? View.GONE : View.VISIBLE
                    androidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxedViewGONEViewVISIBLE = (androidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With no view model, both config and listener are passed as null.
            AdvertBindings.setAdvertConfig(this.advertView, viewModelAdvertConfig, viewModelAdvertListener);
        }
        // Example: a showAdvert update sets only 0x2. 0x2 & 0xe is nonzero, but 0x2 & 0xc and 0x2
        // & 0xd are zero, so only this visibility call runs.
        if ((dirtyFlags & 0xeL) != 0) {

            this.lytAdvertRoot.setVisibility(androidxLifecycleMutableLiveDataGetValueJavaLangBooleanUnboxedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVersion, versionAndroidxLifecycleMutableLiveDataGetValueJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
